/*
 * Holds the mutable static game state shared across layers: animal and illness-level IDs, round
 * counters, tool-use flags, per-animal speech-finished flags and per-level values. Any class can
 * read and overwrite these fields at any time, so each value lasts as long as the process unless
 * some code resets it.
 */
package com.ralbetec.jalnoren.babyhospital;

import java.util.ArrayList;

/**
 * 游戏公共类
 *
 */
public class CommentConst {
	//动物的ID
	public static final int LION = 1;
	/**
	 * Animal IDs run from 1 to 5 and are compared against WHICH_ANIMALS and
	 * WHICH_ANIMAL_INLASTTIME.
	 */
	public static final int MOUSE = 2;
	public static final int PANDA = 3;
	public static final int GOOSE = 4;
	public static final int DINOSAUR = 5;

	//病症关卡的ID
	public static final int STOMACHACHE = 1;
	/**
	 * Illness-level IDs reuse the values 1 to 4, which overlap the animal IDs, so an int alone
	 * does not show which set it belongs to.
	 */
	public static final int FRACTURES = 2;
	public static final int SCRATCH = 3;
	public static final int FEVER = 4;

	public static boolean IS_FIRSTGAME = true;		//	是否是第一次做游戏
	public static ArrayList<Integer> randomLevelList = new ArrayList<Integer>();	//保存当前已经使用过的随机到的关卡
	public static int INTROUBLES_TIMES = 0;		//	游戏中的游戏进度条，用于记录游戏中游戏的次数，即进度条个数。INTROUBLES_TIMES = 0 表示第一次玩
	public static int ALL_TROUBLES = 4;		//	游戏固定的一个游戏循环周期的总次数
	public static int WHICH_TROUBLES = 0;	//	第几次，即是几个小关卡

	//随机
	public static int WHICH_ANIMAL_INLASTTIME = 0;	//上次遇到的是哪个小动物
	/**
	 * The starting value 0 matches none of the animal IDs above.
	 */
	public static int WHICH_ANIMALS = 0;	//当前遇到的是哪个小动物

	//工具的使用状态
	public static boolean IS_MAGNIFIER = false;
	public static boolean IS_PILL = false;
	public static boolean IS_THERMOERTER = false;
	public static boolean IS_XRAY = false;
	//动物是否说完话
	public static boolean Lion_END = false;
	public static boolean MOUSE_END = false;
	public static boolean PANDA_END = false;
	public static boolean GOOSE_END = false;
	public static boolean DINOSAUR_END = false;

	//肚子痛关卡背景
	public static int STOMACHACHELAYER_BG = 1;
	//肚子痛关卡细菌ID
	public static int STOMACHACHELAYER_VIRUS = 1;
	//随机生成水果的ID，用来显示的水果
	public static int STOMACHACHELAYER_ID = 0;
	//随机生成水果的ID，放到怪兽嘴里的水果
	public static int STOMACHACHELAYER_MONSTERID = 0;

	//肚子痛关卡 是否是第一次抛水果 	是第一次抛为true，不是为false
	public static boolean FIRST = true;
	//拖水果，爱吃怪兽的表情变换
	public static int EAT_MONSTERS = 0;
	//子弹打中细菌
	public static boolean ISHIT = false;
	//子弹可以再次发射
	public static boolean ISTOUCH = true;

	//背痛 骨头个数
	public static int BONE_COUNT=0;

	//伤口包扎完成
	public static boolean WIPE_OVER=false;

	//手臂缝合
	public static boolean IS_SUTURE=false;
	//缝合完成
	public static boolean SUTURE_OVER=false;

	//是否使用打气筒
	public static boolean IS_PUMP=true;

	//是否已经打过一次针筒
	public static boolean IS_INJECT=false;
}
