package com.ralbetec.jalnoren.babyhospital;

/**
 * 关卡特殊控件ID
 *
 */
public class LevelConst {
	//完成画图的百分比
	public static float COMPLETE_PERCENT = 0.25f;
	//画线宽度
	public static int LINE_WIDTH = 16;
	
	//画图：当前画图项
	public static int DRAWING_ITEM = 1;
	
	//画图：叉子
	public static int DRAWING_ITEM_FORK = 1;
	
	//画图：电脑
	public static int DRAWING_ITEM_COMPUTER = 2;
	
	//画图：风扇
	public static int DRAWING_ITEM_FAN = 3;
	
	//画图：钢琴
	public static int DRAWING_ITEM_PIANO = 4;
	
	//画图：戒指
	public static int DRAWING_ITEM_RING = 5;
	
	//画图：镜子
	public static int DRAWING_ITEM_MIRROR = 6;
	
	//画图：邓克
	public static int DRAWING_ITEM_TUNK = 7;
	
	//画图：闹铃
	public static int DRAWING_ITEM_ALARM = 8;
	
	//画图：气球
	public static int DRAWING_ITEM_BALLOON = 9;
	
	//画图：梳子
	public static int DRAWING_ITEM_COMB = 10;
	
	//画图：竖琴
	public static int DRAWING_ITEM_HARP = 11;
	
	//画图：拖鞋
	public static int DRAWING_ITEM_SLIPPERS = 12;
	
	//画图：网球
	public static int DRAWING_ITEM_TENNIS = 13;
	
	//画图：衣服
	public static int DRAWING_ITEM_CLOTHING = 14;
	
	//画图：椅子
	public static int DRAWING_ITEM_CHAIR = 15;
	
	//画图：自行车
	public static int DRAWING_ITEM_BIKE = 16;
}
