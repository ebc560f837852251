/*
 * Builds a rest screen whose content depends on the current hour, and asks for confirmation before
 * quitting on Back. Hours 0 through 7 and 18 through 23 get a twinkling star backdrop, the title,
 * a moon and the night panda. Other hours get the day panda and the title. Both cases add the back
 * sprite, which receives this layer. The Back handler pauses the UI and shows a yes/no dialog on
 * the Android UI thread.
 */
package com.ralbetec.jalnoren.box;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.DateUtil;
import com.ralbetec.jalnoren.base.util.SDCardUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.box.bo.CollectDataBo;
import com.ralbetec.jalnoren.box.sprite.BoxRestLayer_Back;
import com.ralbetec.jalnoren.box.sprite.BoxRestLayer_Day_Panda;
import com.ralbetec.jalnoren.box.sprite.BoxRestLayer_Night_Panda;
import com.ralbetec.jalnoren.box.sprite.BoxRestLayer_Title;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

public class RestLayer extends SYLayerAd{

	public RestLayer(){

	    AudioManager.setEffectVolume(1.0f);

		//拼接背景
		SYBo bo = new SYBo();
		bo.addBackground(Textures.box_rest_bg, this);
	
		// "HH" gives the 24-hour hour as text, so 07 parses to 7 and counts as night, while 08
		// gives 8 and falls to the day branch.
		long nowTime = Long.parseLong(DateUtil.getFormatDate("HH"));
		if(	(nowTime >= 0 && nowTime <= 7
			)||(nowTime >= 18
				&& nowTime <= 23)
		){
			//夜间
			SYSprite star = new SYSprite(Textures.box_rest_star1, Const.BASE_WIDTH/2,Const.BASE_HEIGHT/2);
			// Alternates the two star textures every 0.6 s in a loop, centred on the base screen
			// size.
			star.playAnimate(0.6F, 
				new Texture2D[]{
					Textures.box_rest_star1,
					Textures.box_rest_star2	
				}, 
			true);
			addChild(star);
			//title
			addChild(new BoxRestLayer_Title());
			//月亮
			SYSprite moon = new SYSprite(Textures.box_rest_item,
					SYZwoptexManager.getFrameRect("box/rest/night_item.plist", "moon.png"),
					Const.BASE_WIDTH * 46/100,Const.BASE_HEIGHT * 44/100);
			// The moon is cut from the night item texture by its frame rect in the plist and
			// placed at 46% of the base width and 44% of the base height.
			addChild(moon);
			//熊猫
			addChild(new BoxRestLayer_Night_Panda());
			//back
			addChild(new BoxRestLayer_Back(this));
		}else{
			//熊猫
			addChild(new BoxRestLayer_Day_Panda());
			//title
			addChild(new BoxRestLayer_Title());
			//back
			addChild(new BoxRestLayer_Back(this));
		}
	
	}


	@Override
	public int set1280ADSize() {
		return AD_SIZE_NORMAL;
	}


	@Override
	public int setADLayoutParams() {
		return TOP_RIGHT;
	}
	
    protected boolean onBackButton() {
    	// This pauseUI is matched by resumeUI in the No and cancel handlers; Yes never resumes,
    	// because it ends the process.
    	Director.getInstance().pauseUI();
    	((Activity)Director.getInstance().getContext()).runOnUiThread(new  Runnable() {
    	    public  void run() {
    	        // Every text in the dialog is read from the activity's string resources, and the
    	        // builder runs inside runOnUiThread because Android dialogs must be created on the
    	        // UI thread.
    	        new AlertDialog.Builder((Activity)Director.getInstance().getContext())
    	                .setMessage(((Activity)Director.getInstance().getContext()).getString(R.string.quitOrReturn))
    	                .setNegativeButton(((Activity)Director.getInstance().getContext()).getString(R.string.no),  
    	                        new  DialogInterface.OnClickListener() {
    	                    public  void onClick(DialogInterface dialog,  int  whichButton) {
    	                    	Director.getInstance().resumeUI();
    	                    }
    	                 })
    	                .setPositiveButton(((Activity)Director.getInstance().getContext()).getString(R.string.yes), 
    	                        new  DialogInterface.OnClickListener() {
    	                    // The play-time record is deleted and data collection ended before the
    	                    // activity finishes. killProcess comes last because nothing after it
    	                    // runs.
    	                    public  void onClick(DialogInterface dialog,  int  whichButton) {
    	 						//删除SDCard上的游戏时间记录，结束数据收集后退出
    	                		SDCardUtil.deleteFile4SDCard(BoxConst.SDCARD_ROOT_PATH, "playtime.ini");
    	                    	CollectDataBo cdBo = new CollectDataBo();
    	                    	cdBo.endCollection();
    	                        ((Activity)Director.getInstance().getContext()).finish();
    							android.os.Process.killProcess(android.os.Process.myPid());
    	                    }
    	                 })
    	                .setOnCancelListener( new DialogInterface.OnCancelListener() {
    						public void onCancel(DialogInterface dialog) {
    							Director.getInstance().resumeUI();
    						}
                        })
                    .show();
    	    }
    	});
    	return false;
    }	
}
