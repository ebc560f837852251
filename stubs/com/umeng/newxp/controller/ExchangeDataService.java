// Stand-in for the Umeng exchange SDK: the data service a recommendation wall is built on; holds nothing.
package com.umeng.newxp.controller;

public class ExchangeDataService {
}
