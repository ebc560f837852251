/*
 * Declares an empty class with no members or behaviour.
 */
package com.ralbetec.jalnoren.babyhospital.particle;

public class Test {
}
