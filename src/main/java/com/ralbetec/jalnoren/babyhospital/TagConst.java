package com.ralbetec.jalnoren.babyhospital;

/**
 * 公共标签
 *
 */
public class TagConst {

	/********************欢迎场景及相关**********************/
	//欢迎场景 PEN标签 ----> 笔
	public static int WELCOME_PEN = 10;
	
	//欢迎场景 KIKI标签 ----> 女孩
	public static int WELCOME_KIKI = 20;
	
	/********************游戏场景及相关**********************/
	//声音按钮和主页按钮的Tag标签
	public static int GAME_SOUNDBTN = 1;
	/**
	 * Tags 1 and 2 tell the sound and home buttons apart among a node's children, so no other
	 * child of the same node may use them.
	 */
	public static int GAME_HOMEBTN = 2;
}
