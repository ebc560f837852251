/*
 * Makes one of four draggable bone pieces for the mouse or panda fracture scene. Touching a piece
 * locks every other bone in the bo's list, raises this piece to z 100 and swaps it to its "_1"
 * frame. On release, if the piece's world box holds its own target point, it eases there and
 * counts itself once in the shared CommentConst.BONE_COUNT. Otherwise it eases back and gives up
 * any count it held. When the count reaches 4, the move gets a ChangeToBigBoneCallback.
 * moveBackToPosition undoes the lock and restores the plain frame.
 */
package com.ralbetec.jalnoren.babyhospital.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.business.FracturesLayerBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.callback.BoneSetEnableCallback;
import com.ralbetec.jalnoren.base.callback.ChangeToBigBoneCallback;
import com.ralbetec.jalnoren.base.callback.MoveBackToPosition;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ease.EaseSineInOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class FracturesLayer_Bone extends SYSprite{   
	//中心点
	float disX = 0;
	/**
	 * disX and disY stay 0, so dragging puts the sprite's position at the finger.
	 */
	float disY = 0;
	float startX = 0;
	float startY = 0;
	
	/**
	 * An order outside 1 to 4 leaves endX and endY unchanged, 0 at first, since the switches have
	 * no default assignment.
	 */
	float endX;//结束
	float endY;
	
	//用来重置位置
	float x;
	float y;
	int order;//第几个骨头
	/**
	 * Set by a began event and cleared only in moveBackToPosition; while it is true, further began
	 * events are ignored and moves drag the piece.
	 */
	boolean isclick = false;
	/**
	 * Records whether this piece is currently counted in BONE_COUNT, so repeated drops can neither
	 * add it twice nor take it away twice.
	 */
	boolean thisIsOk = false;//是否放对了
	
	/**
	 * The bo's arrayBoneList is the set of pieces locked on touch and unlocked in
	 * moveBackToPosition.
	 */
	FracturesLayerBo fracturesLayerBo;

	/**
	 * order picks both the frame names and the target key; x and y are kept as the return point
	 * for a wrong drop.
	 */
	public FracturesLayer_Bone(FracturesLayerBo fracturesLayerBo,Texture2D tex,
			WYRect rect, float x, float y, int order) {
		super(tex, rect, x, y);
		this.fracturesLayerBo = fracturesLayerBo;
		this.order = order;
		this.x = x;
		this.y = y;
		
		this.setTouchEnabled(true);
		
	}
	
	/**
	 * Clears the drag flag, unlocks every bone in the list and restores the plain mouse_N or
	 * panda_N frame; it assumes the bo and its list are ready.
	 */
	public void moveBackToPosition(){//回到原来位置
		isclick = false;
		if (fracturesLayerBo.arrayBoneList!=null&&fracturesLayerBo.arrayBoneList.size()>0){
			for (int i = 0;i<fracturesLayerBo.arrayBoneList.size();i++){
				fracturesLayerBo.arrayBoneList.get(i).setTouchEnabled(true);
			}
		}
		// Any animal other than the mouse uses the panda sheet here and in the touch handlers.
		if(CommentConst.WHICH_ANIMALS==CommentConst.MOUSE){//老鼠
			switch (order) {
			case 1:
				setTextureRect(SYZwoptexManager.getFrameRect("game/fractures/mouseBones.plist", "mouse_1.png"));
				break;
			case 2:
				setTextureRect(SYZwoptexManager.getFrameRect("game/fractures/mouseBones.plist", "mouse_2.png"));
				break;
			case 3:
				setTextureRect(SYZwoptexManager.getFrameRect("game/fractures/mouseBones.plist", "mouse_3.png"));
				break;
			case 4:
				setTextureRect(SYZwoptexManager.getFrameRect("game/fractures/mouseBones.plist", "mouse_4.png"));
				break;
			default:
				break;
			}
		}else {//熊猫
			switch (order) {
			case 1:
				setTextureRect(SYZwoptexManager.getFrameRect("game/fractures/pandaBones.plist", "panda_1.png"));
				break;
			case 2:
				setTextureRect(SYZwoptexManager.getFrameRect("game/fractures/pandaBones.plist", "panda_2.png"));
				break;
			case 3:
				setTextureRect(SYZwoptexManager.getFrameRect("game/fractures/pandaBones.plist", "panda_3.png"));
				break;
			case 4:
				setTextureRect(SYZwoptexManager.getFrameRect("game/fractures/pandaBones.plist", "panda_4.png"));
				break;
			default:
				break;
			}
		}
		
		
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		TouchesBegan(event);
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		
		if (isclick){
			WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
			setPosition(point.x-disX, point.y-disY);
		}
		
		return true;
	}
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		TouchesEnded(event);
		return true;
	}
	
	@Override
	public boolean wyTouchesCancelled(MotionEvent event) {
		// A cancelled touch is handled like a release, so the piece still snaps to its target or
		// returns.
		TouchesEnded(event);
		return true;
	}
	
	@Override
	public boolean wyTouchesPointerEnded(MotionEvent event) {
		TouchesEnded(event);
		return true;
	}
	
	/**
	 * isclick and the reorder to z 100 happen before the hit test, so the flag is set even when
	 * the began point lies outside the sprite.
	 */
	public void TouchesBegan(MotionEvent event){
		if (isclick==false){
			isclick = true;
			WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
			this.getParent().reorderChild(this, 100);
			if (this.hitTest(point.x, point.y)){
				if (fracturesLayerBo.arrayBoneList!=null&&fracturesLayerBo.arrayBoneList.size()>0){
					for (int i = 0;i<fracturesLayerBo.arrayBoneList.size();i++){
						// Other bones are locked so only this piece reacts while it is held.
						fracturesLayerBo.arrayBoneList.get(i).setTouchEnabled(false);
					}
				}
				// Touch is switched back on for this piece, since the loop above also disabled it
				// if it is in the list.
				this.setTouchEnabled(true);
		
			if (CommentConst.WHICH_ANIMALS==CommentConst.MOUSE){//老鼠
				if (this.hitTest(point.x, point.y)&&this.getPositionX()>px("fractureslayer", "mouse_left_x")
						&&this.getPositionX()<px("fractureslayer", "mouse_right_x")
								&&this.getPositionY()>py("fractureslayer", "mouse_bottom_y")
										&&this.getPositionY()<py("fractureslayer", "mouse_top_y")){
				}
				// The "_1" frame stays until moveBackToPosition restores the plain one.
				switch (order) {
				case 1:
					setTextureRect(SYZwoptexManager.getFrameRect("game/fractures/mouseBones.plist", "mouse_1_1.png"));
					break;
				case 2:
					setTextureRect(SYZwoptexManager.getFrameRect("game/fractures/mouseBones.plist", "mouse_2_1.png"));
					break;
				case 3:
					setTextureRect(SYZwoptexManager.getFrameRect("game/fractures/mouseBones.plist", "mouse_3_1.png"));
					break;
				case 4:
					setTextureRect(SYZwoptexManager.getFrameRect("game/fractures/mouseBones.plist", "mouse_4_1.png"));
					break;
				default:
					break;
				}
					
			}else {
				if (this.hitTest(point.x, point.y)&&this.getPositionX()>px("fractureslayer", "panda_left_x")
						&&this.getPositionX()<px("fractureslayer", "panda_right_x")
								&&this.getPositionY()>py("fractureslayer", "panda_bottom_y")
										&&this.getPositionY()<py("fractureslayer", "panda_top_y")){
				}
				
				switch (order) {
				case 1:
					setTextureRect(SYZwoptexManager.getFrameRect("game/fractures/pandaBones.plist", "panda_1_1.png"));
					break;
				case 2:
					setTextureRect(SYZwoptexManager.getFrameRect("game/fractures/pandaBones.plist", "panda_2_1.png"));
					break;
				case 3:
					setTextureRect(SYZwoptexManager.getFrameRect("game/fractures/pandaBones.plist", "panda_3_1.png"));
					break;
				case 4:
					setTextureRect(SYZwoptexManager.getFrameRect("game/fractures/pandaBones.plist", "panda_4_1.png"));
					break;
				default:
					break;
				}
			}
			
		}
	}
	}
	
	/**
	 * Only a piece whose began event set isclick reacts; the release point also becomes the start
	 * of the settling move.
	 */
	public void TouchesEnded(MotionEvent event){
		if (isclick){
			WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
			if (CommentConst.WHICH_ANIMALS==CommentConst.MOUSE){//老鼠
				switch (order) {
				case 1:
					endX = px("fractureslayer", "mouse_bone1_right");
					endY = py("fractureslayer", "mouse_bone1_right");
					break;
				case 2:
					endX = px("fractureslayer", "mouse_bone2_right");
					endY = py("fractureslayer", "mouse_bone2_right");
					break;
				case 3:
					endX = px("fractureslayer", "mouse_bone3_right");
					endY = py("fractureslayer", "mouse_bone3_right");
					break;
				case 4:
					endX = px("fractureslayer", "mouse_bone4_right");
					endY = py("fractureslayer", "mouse_bone4_right");
					break;
				default:
					break;
				}
			}else {//熊猫
				switch (order) {
				case 1:
					endX = px("fractureslayer", "panda_bone1_right");
					endY = py("fractureslayer", "panda_bone1_right");
					break;
				case 2:
					endX = px("fractureslayer", "panda_bone2_right");
					endY = py("fractureslayer", "panda_bone2_right");
					break;
				case 3:
					endX = px("fractureslayer", "panda_bone3_right");
					endY = py("fractureslayer", "panda_bone3_right");
					break;
				case 4:
					endX = px("fractureslayer", "panda_bone4_right");
					endY = py("fractureslayer", "panda_bone4_right");
					break;
				default:
					break;
				}
			}
			
			//如果在区域内，就把骨头移过去
			if (this.getBoundingBoxRelativeToWorld().containsPoint(WYPoint.make(endX,endY))){
				// For example, if bone 2 is dropped correctly twice, the count rises by 1 only
				// once; a later wrong drop lowers it by 1 and clears the flag.
				if (thisIsOk==false){
					CommentConst.BONE_COUNT+=1;//放对了，就+1
					thisIsOk = true;
				}
				
				AudioManager.playEffect(R.raw.right_bone);
				// The move starts at the finger's GL point rather than at getPosition, because
				// disX and disY are 0 and the two coincide.
				MoveTo moveTo = (MoveTo) MoveTo.make(0.5f,point.x,point.y,endX,endY).autoRelease();
				runAction(EaseSineInOut.make(moveTo));
				
				// After a correct drop isclick stays true, since only moveBackToPosition clears
				// it.
				moveTo.setCallback(new BoneSetEnableCallback(fracturesLayerBo));
				
				// BONE_COUNT is shared across all pieces, so whichever piece brings it to 4 also
				// sets the big-bone callback on its move.
				if (CommentConst.BONE_COUNT==4){//全部放对了
					//移动结束后变大骨头
					moveTo.setCallback(new ChangeToBigBoneCallback(fracturesLayerBo));
				}
			}else{//返回
				AudioManager.playEffect(R.raw.wrong_bone);
				// A wrong drop returns to the creation point in 0.3s, quicker than the 0.5s
				// settle.
				MoveTo moveTo = (MoveTo) MoveTo.make(0.3f,point.x,point.y,x,y).autoRelease();
				runAction(EaseSineInOut.make(moveTo));
				//移动结束后返回，初始化判断
				moveTo.setCallback(new MoveBackToPosition(this));
				
				//如果之前放对过，现在又移开了，就应该让进度减1
				if (thisIsOk==true){
					// The count drops only if this piece was counted, which keeps the total within
					// 0 to 4 for four distinct pieces.
					CommentConst.BONE_COUNT-=1;
					thisIsOk = false;
				}
				
			}
			// After release the piece drops from z 100 back to 2, below a piece that is being
			// held.
			this.getParent().reorderChild(this, 2);
		}
	}
	
}
