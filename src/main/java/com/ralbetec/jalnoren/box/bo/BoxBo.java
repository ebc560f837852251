package com.ralbetec.jalnoren.box.bo;

import com.ralbetec.jalnoren.box.BoxConst;

/**
 * 盒子业务类的基类: 提供 BoxConst 的服务器地址和SD卡路径
 */
public class BoxBo implements BoxConst {

}
