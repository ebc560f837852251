/*
 * Runs the stomachache maze level, where a physics capsule is steered through a static maze body
 * to reach three monsters. The constructor rolls the maze and monster set into shared CommentConst
 * statics, and the add methods build the curtain, mode button, maze, capsule and monsters from
 * those values. addBankEdage sets the meter-to-pixel ratio that addCapsule's conversions use, so
 * it must run first. accelerometerChanged and setTouchBegin store a heading and force that
 * sonDoSomethingUpdate applies each frame outside touch mode; otherwise the mouse joint made in
 * syBox2DTouchesBegan and moved by syBox2DTouchesMoved drags the body. Each frame also counts
 * eaten monsters, freezes the capsule at three and rebuilds it when it leaves the screen.
 */
package com.ralbetec.jalnoren.babyhospital.business;

import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.MediaManager;
import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.layer.StomachacheLayer;
import com.ralbetec.jalnoren.babyhospital.particle.ParticleFingerTouchBreakOut;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_Curtain;
import com.ralbetec.jalnoren.babyhospital.sprite.StomachacheLayer_Capsule;
import com.ralbetec.jalnoren.babyhospital.sprite.StomachacheLayer_Monster;
import com.ralbetec.jalnoren.babyhospital.sprite.StomachacheLayer_TouchSelectBtn;
import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBox2DBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.Blink;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.box2d.PELoader;
import com.wiyun.engine.box2d.collision.CircleShape;
import com.wiyun.engine.box2d.common.Transform;
import com.wiyun.engine.box2d.controllers.TensorDampingController;
import com.wiyun.engine.box2d.controllers.TensorDampingControllerDef;
import com.wiyun.engine.box2d.dynamics.Body;
import com.wiyun.engine.box2d.dynamics.BodyDef;
import com.wiyun.engine.box2d.dynamics.Fixture;
import com.wiyun.engine.box2d.dynamics.FixtureDef;
import com.wiyun.engine.box2d.dynamics.joints.MouseJoint;
import com.wiyun.engine.box2d.dynamics.joints.MouseJointDef;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.Random;

/**
 * 胃疼关卡逻辑
 */
public class StomachacheLayerBo extends SYBox2DBo{
	float beginX;
	float beginY;
	public SYSprite bg;									//背景精灵
	Texture2D textGravity;								//重力模式按钮图
	Texture2D textTouch;								//触摸模式按钮图
	WYRect gravityRect;									//重力模式按钮框
	WYRect touchRect;									//触摸模式按钮框
	public StomachacheLayer stomachacheLayer;
	Random random = new Random();                        //随机数
	
	/*****怪兽****/
	StomachacheLayer_Monster spriteMonster1;
	StomachacheLayer_Monster spriteMonster2;
	StomachacheLayer_Monster spriteMonster3;
	/*****怪兽body变量***********/
	Body body_monster1;
	Body body_monster2;
	Body body_monster3;
	
	private float accessX;								//加速度x
	private float accessY;								//加速度y
	/**
	 * Heading in radians, shared by accelerometerChanged, setTouchBegin and sonDoSomethingUpdate;
	 * the last writer wins.
	 */
	float accessAngle;									//加速度角度
	/**
	 * Magnitude of the per-frame push; stays 0 after addCapsule until tilt or touch sets it.
	 */
	float HORSEPOWER;									//推力大小
	public Body body_capsule;                          //药丸body
	public StomachacheLayer_Capsule spriteCapsule;     //药丸精灵
	private PELoader m_bodyLoader;						//物理编辑器的Loader
	
	public static boolean touch = true; 				//触摸或者其他模式

	/***怪兽是否咬到药***/
	boolean ishit1 = false;
	boolean ishit2 = false;
	boolean ishit3 = false;
	public GameLayer_Curtain curtain;
	public MediaPlayer paintingMedia;                 //药丸移动声音
	
	/**
	 * Each new instance rerolls the shared static level state and resets FIRST and the eaten
	 * count, so a replay starts from zero; the looping sound is fetched here so the update and
	 * touch handlers can start it.
	 */
	public StomachacheLayerBo(StomachacheLayer layer){
		super(layer);
		layerName="StomachacheLayer";
		this.stomachacheLayer = layer;
		//随机关卡背景1-3
			CommentConst.STOMACHACHELAYER_ID = random.nextInt(3)+1;
		//随机哪三个怪兽0-2
			CommentConst.STOMACHACHELAYER_MONSTERID = random.nextInt(3);
		//第一次
			CommentConst.FIRST = true;
			CommentConst.EAT_MONSTERS = 0;
			paintingMedia = MediaManager.getLoopingMediaById(R.raw.drug_run_sound);
	}
	
	/****打开帘子****/
	public void addCurtain()
	{
		curtain =new GameLayer_Curtain(BASE_WIDTH / 2, BASE_HEIGHT / 2);
		curtain.open();
		// Z order 1000 keeps the curtain drawn over the maze, capsule and monsters, which are
		// added at default order.
		stomachacheLayer.addChild(curtain,1000);
	}
	
	/**
	 * 添加模式按钮
	 */
	public void addBtn() {
		StomachacheLayer_TouchSelectBtn btn = StomachacheLayer_TouchSelectBtn.make(
				Textures.btn, 
				SYZwoptexManager.getFrameRect("welcome/btn.plist", "touch.png"),		//触摸模式按钮图
				SYZwoptexManager.getFrameRect("welcome/btn.plist", "gravity.png"),		//重力模式按钮图
				px("touch"), 
				py("touch"),
				this);	//传入当前逻辑对象
		btn.setScale(1.05f);
		stomachacheLayer.addChild(btn);
	}
	
	/*****add 边界和背景*****/
	public void addBankEdage() {
		bg = new SYSprite(
				Texture2DUtil.makePNG("game/stomachache/maze"+CommentConst.STOMACHACHELAYER_ID+".png"),
				true);
		bg.setPosition(Const.BASE_WIDTH / 2,
				Const.BASE_HEIGHT / 2);
		layer.addChild(bg);
		// Only an exact 768×1280 base size gets the 1.25 scale; every other size draws the maze
		// unscaled.
		if(Const.BASE_WIDTH*Const.BASE_HEIGHT==768*1280)
		{
			bg.setScale(1.25f);
		}
		
		// The outline comes from the plist of the chosen maze, and its meter-to-pixel ratio
		// replaces the world's, so every later pixel2Meter and meter2Pixel call depends on this
		// running first.
		m_bodyLoader = PELoader.make(Texture2DUtil.reconfigPath("game/stomachache/maze"+CommentConst.STOMACHACHELAYER_ID+".plist"), false);
		mBox2D.setMeterPixels(m_bodyLoader.getMeterPixels());
		Body body = m_bodyLoader.createBodyByName(mBox2D, "maze0"+CommentConst.STOMACHACHELAYER_ID);
		// Type 0 is a Box2D static body, so the maze walls do not move when the capsule hits them.
		body.setType(0);
	}

	/**
	 * 加药丸
	 */
	public void addCapsule() {
		// A rebuilt capsule gets no push until accelerometerChanged or setTouchBegin sets 200 or
		// 300, even though accessAngle keeps its old value.
		HORSEPOWER = 0f;
		// Damping of 10 on both axes brakes the capsule's velocity against the steady push; a new
		// controller is created on every call, including each respawn.
		TensorDampingControllerDef cd = TensorDampingControllerDef.make();
		cd.setAxisAligned(10f, 10f);
		TensorDampingController tdc = TensorDampingController
				.from(mWorld.createController(cd));
		cd.destroy();

		// The update loop is stopped while the body is rebuilt and restarted two seconds later by
		// scheduleUpdate(2, spriteCapsule), so sonDoSomethingUpdate does not run against a
		// half-built capsule.
		unScheduleUpdate();

		BodyDef bd = BodyDef.make();
		// Type 2 is a dynamic body, the kind that forces and the mouse joint can move.
		bd.setType(2);
		
		// The start point comes from a per-maze key, e.g. medicine2 when STOMACHACHELAYER_ID is 2.
		bd.setPosition(
				pixel2Meter(px("medicine"+CommentConst.STOMACHACHELAYER_ID)),
				pixel2Meter(py("medicine"+CommentConst.STOMACHACHELAYER_ID)));

		body_capsule = mWorld.createBody(bd);
		bd.destroy();
		
		// 定义药丸形状
		CircleShape shape = CircleShape.make();
		shape.setRadius(pixel2Meter(px("shape")));

		FixtureDef fd = FixtureDef.make();
		fd.setShape(shape);
		fd.setRestitution(0.5f);
		tdc.addBody(body_capsule);

		fd.setDensity(1f);
		
		body_capsule.createFixture(fd);
		fd.destroy();

		// With sleeping disabled the body keeps reacting to applyForce after coming to rest.
		body_capsule.setSleepingAllowed(false);
		spriteCapsule = new StomachacheLayer_Capsule();
		spriteCapsule.setPosition(
				meter2Pixel(body_capsule.getPosition().x),
				meter2Pixel(body_capsule.getPosition().y));
		spriteCapsule.setScale(1.35f);
		layer.addChild(spriteCapsule);
		
		// FIRST is cleared only when the capsule leaves the screen, so the particle burst marks
		// the first spawn and each respawn blinks.
		if(CommentConst.FIRST)
		{
			//第一次则播放粒子效果
			ParticleSystem ps = new ParticleFingerTouchBreakOut();
			ps.setPosition(meter2Pixel(body_capsule.getPosition().x),meter2Pixel(body_capsule.getPosition().y));
			layer.addChild(ps);
		}
		else
		{
			//如果不是第一次,则炫动.
			IntervalAction blink = (IntervalAction)((Blink.make(1.5f,4)).autoRelease());
			spriteCapsule.runAction(blink);
		}
		
		// sonDoSomethingUpdate reads the sprite back from this user data each frame.
		body_capsule.setUserData(spriteCapsule);
		scheduleUpdate(2, spriteCapsule);
		// Layer touch is turned back on 3 seconds after the capsule is created, through
		// enableLayerTouch(float).
		stomachacheLayer.scheduleOnce
		(
			new TargetSelector(this, "enableLayerTouch(float)", new Object[] { 0.0f }), 3.0f
		);
	}
	/**
	 * The unused float parameter matches the enableLayerTouch(float) signature that addCapsule's
	 * TargetSelector looks up by name.
	 */
	public void enableLayerTouch(float t){
		setLayerTouchEnabled(true);
	}
	
	/**
	 * Runs a DelayTime then CallFunc sequence on the sprite; the CallFunc names "scheduleUpdate"
	 * as a string, which resolves to the no-argument method, not this two-argument overload.
	 */
	public void scheduleUpdate(float delay, Sprite spr) {
		CallFunc updatestart = CallFunc.make(this, "scheduleUpdate");
		spr.runAction((Sequence) Sequence.make(
				(DelayTime) DelayTime.make(delay).autoRelease(), updatestart)
				.autoRelease());
	}
	
	/**
	 * 添加怪兽
	 */
	public void addMonster() {
		// Monster ids are MONSTERID, +1 and +2, and position keys append ID then MONSTERID+1..+3;
		// e.g. ID 2 and MONSTERID 1 give ids 1, 2, 3 and keys monster22, monster23, monster24.
		spriteMonster1 = new StomachacheLayer_Monster(CommentConst.STOMACHACHELAYER_MONSTERID,this);
		spriteMonster1.setPosition(
				px("monster"+CommentConst.STOMACHACHELAYER_ID+(CommentConst.STOMACHACHELAYER_MONSTERID+1)),
				py("monster"+CommentConst.STOMACHACHELAYER_ID+(CommentConst.STOMACHACHELAYER_MONSTERID+1)));
		layer.addChild(spriteMonster1);
		
		spriteMonster2 = new StomachacheLayer_Monster(CommentConst.STOMACHACHELAYER_MONSTERID+1,this);
		spriteMonster2.setPosition(
				px("monster"+CommentConst.STOMACHACHELAYER_ID+(CommentConst.STOMACHACHELAYER_MONSTERID+2)),
				py("monster"+CommentConst.STOMACHACHELAYER_ID+(CommentConst.STOMACHACHELAYER_MONSTERID+2)));
		layer.addChild(spriteMonster2);
		
		spriteMonster3 = new StomachacheLayer_Monster(CommentConst.STOMACHACHELAYER_MONSTERID+2,this);
		spriteMonster3.setPosition(
				px("monster"+CommentConst.STOMACHACHELAYER_ID+(CommentConst.STOMACHACHELAYER_MONSTERID+3)),
				py("monster"+CommentConst.STOMACHACHELAYER_ID+(CommentConst.STOMACHACHELAYER_MONSTERID+3)));
		layer.addChild(spriteMonster3);
	}
	
	/**
	 * 加速度添加
	 */
	public void accelerometerChanged(float fx, float fy, float fz) {
		// Scaling both axes by 100 leaves atan2 unchanged, so only the tilt direction matters; the
		// force size comes from HORSEPOWER.
		accessY = fy * 100;
		accessX = fx * 100;
		accessAngle = (float) Math.atan2(accessY, accessX);
		// Screens under 480×1280 = 614400 pixels get 200, e.g. 480×800 = 384000; larger ones get
		// 300. This uses Const.WIDTH and HEIGHT, not the base size.
		if(Const.WIDTH*Const.HEIGHT<480*1280)
		{
			HORSEPOWER = 200f;
		}
		else
		{
			HORSEPOWER = 300f;
		}
	}
	
	@Override
	protected void sonDoSomethingUpdate() {
		// Overlap is judged on the sprite position from the previous frame, before the body is
		// pushed again.
		isHit();
		// 设置药丸方向
		body_capsule.setTransform(body_capsule.getPosition().x,
				body_capsule.getPosition().y, accessAngle);
		Transform t = body_capsule.getTransform();
		// (-sin, cos) of the angle times HORSEPOWER; e.g. angle π/2 and 300 give a force of (-300,
		// 0).
		WYPoint ldirection = WYPoint.make(-t.q.s, t.q.c);
		ldirection = WYPoint.mul(ldirection, HORSEPOWER);
		if (!CommentConst.ISTOUCH)
			body_capsule.applyForce(ldirection, body_capsule.getPosition());
		spriteCapsule = (StomachacheLayer_Capsule) body_capsule.getUserData();
		
		if (!CommentConst.ISTOUCH) {
			/*****音乐状态****/
			if (!CommentConst.ISHIT) {
				MediaManager.playMedia(paintingMedia);
				if (accessAngle>=0) {
					spriteCapsule.setFlipX(false);
				} else {
					spriteCapsule.setFlipX(true);
				}
			} else {
				// The stopped player is replaced by a newly fetched looping one so the next
				// playMedia call has a player to start.
				MediaManager.stopMedia(paintingMedia);
				paintingMedia = MediaManager.getLoopingMediaById(R.raw.drug_run_sound);
			}
		}
		// After the third monster the sprite stops following the body and stays where it was on
		// that frame, with touch turned off.
		if (CommentConst.EAT_MONSTERS == 3) {
			stomachacheLayer.setTouchEnabled(false);
			/*****音乐状态****/
			MediaManager.stopMedia(paintingMedia);
			
			spriteCapsule
					.setPosition(
							spriteCapsule.getPositionX(),
							spriteCapsule.getPositionY());
		} else {
			spriteCapsule = (StomachacheLayer_Capsule) body_capsule.getUserData();
			spriteCapsule.setPosition(meter2Pixel(body_capsule
					.getPosition().x), meter2Pixel(body_capsule.getPosition()
					.y));
			layer.addChild(spriteCapsule);
		}
			
		/****判断药丸是否出界****/
		if (meter2Pixel(body_capsule.getPosition().y) < -spriteCapsule
				.getHeight() / 2
				|| meter2Pixel(body_capsule.getPosition().x) > BASE_WIDTH
						+ spriteCapsule.getWidth() / 2) {
			CommentConst.FIRST = false;
			stomachacheLayer.removeChild(spriteCapsule, true);
			mWorld.destroyBody(body_capsule);
			addCapsule();
		}
	}

	@Override
	public boolean syBox2DTouchesBegan(MotionEvent event) {
		boolean isToches = false;
		// Screen coordinates become GL coordinates, then node space of the Box2D node, the space
		// the sprite and the meter conversion use.
		WYPoint loc = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		loc = mBox2D.convertToNodeSpace(loc.x, loc.y);
		if (spriteCapsule.hitTest(loc.x, loc.y)) {
			MediaManager.playMedia(paintingMedia);
		}
		WYPoint p = WYPoint.make(mBox2D.pixel2Meter(loc.x), mBox2D.pixel2Meter(loc.y));
		mMouseWorld = p;
		// While a joint exists, further touches are ignored.
		if (mMouseJoint != null) {
			return false;
		}
		mFixturePointer = 0;
		// A 0.002 m box around the touch point picks the fixture under the finger; a nonzero
		// mFixturePointer after the query means one was found.
		mWorld.queryAABB(this, p.x - 0.001f, p.y - 0.001f, p.x + 0.001f,p.y + 0.001f);
		if (mFixturePointer != 0) {
			Fixture f = Fixture.from(mFixturePointer);
			Body body = f.getBody();
			MouseJointDef md = MouseJointDef.make();
			md.setBodyA(mGroundBody);
			md.setBodyB(body);
			md.setTarget(p.x, p.y);
			// Scaling the limit by mass gives every body the same maximum drag acceleration, 1000
			// m/s².
			md.setMaxForce(1000.0f * body.getMass());
			mMouseJoint = MouseJoint.from_2(mWorld.createJoint(md));
			body.setAwake(true);
			isToches = true;
		}

		// True only when a joint was created.
		return isToches;
	}

	@Override
	public boolean syBox2DTouchesMoved(MotionEvent event) {
		boolean isToches;
		// Outside touch mode the move is ignored and false is returned.
		if (CommentConst.ISTOUCH) {
			WYPoint loc = Director.getInstance().convertToGL(event.getX(),
					event.getY());
			loc = mBox2D.convertToNodeSpace(loc.x, loc.y);
			WYPoint p = WYPoint.make(mBox2D.pixel2Meter(loc.x), mBox2D
					.pixel2Meter(loc.y));
			mMouseWorld = p;
			if (mMouseJoint != null) {
				mMouseJoint.setTarget(p.x, p.y);
			}
			// The target is converted back to pixels to compare with the sprite; a finger at or
			// right of the sprite sets flipX true.
			if (mBox2D.meter2Pixel(p.x) < spriteCapsule.getPositionX()) {
				spriteCapsule.setFlipX(false);
			} else {
				spriteCapsule.setFlipX(true);
			}
			isToches = true;
		} else {
			isToches = false;
		}
		return isToches;
	}

	/**
	 * Aims the tilt push at the touch point: with angle atan2(-lx, ly), the update's (-sin, cos)
	 * direction equals (lx, ly) divided by its length. E.g. a touch 100 px right of the capsule
	 * gives atan2(-100, 0) = -π/2 and direction (1, 0). Nothing happens before addCapsule sets
	 * spriteCapsule.
	 */
	public void setTouchBegin(MotionEvent event) {
		WYPoint point = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		if (spriteCapsule != null) {
			float ly = (point.y - spriteCapsule.getPositionY());
			float lx = (point.x - spriteCapsule.getPositionX());
			accessAngle = (float) Math.atan2(-lx, ly);
			if(Const.WIDTH*Const.HEIGHT<480*1280)
			{
				HORSEPOWER = 200f;
			}
			else
			{
				HORSEPOWER = 300f;
			}
		}
	}
	public void isHit() {

		// A hit is the capsule centre lying within half a monster's width and height of its
		// centre; the else-if chain tests at most one overlapping monster per frame, first match
		// wins.
		if (spriteMonster1 != null
				&& (Math.abs(spriteMonster1.getPositionX()
						- spriteCapsule.getPositionX()) <= spriteMonster1
						.getWidth() / 2)
				&& (Math.abs(spriteMonster1.getPositionY()
						- spriteCapsule.getPositionY()) <= spriteMonster1
						.getHeight() / 2)) {
			if (!ishit1) {
				CommentConst.EAT_MONSTERS++;
				spriteMonster1.deathAction(CommentConst.STOMACHACHELAYER_MONSTERID);
				ishit1 = true;
			}
		} else if (spriteMonster2 != null
				&& (Math.abs(spriteMonster2.getPositionX()
						- spriteCapsule.getPositionX()) <= spriteMonster2
						.getWidth() / 2)
				&& (Math.abs(spriteMonster2.getPositionY()
						- spriteCapsule.getPositionY()) <= spriteMonster2
						.getHeight() / 2)) {
			if (!ishit2) {
				CommentConst.EAT_MONSTERS++;
				spriteMonster2.deathAction(CommentConst.STOMACHACHELAYER_MONSTERID+1);
				ishit2 = true;
			}
		} else if (spriteMonster3 != null
				&& (Math.abs(spriteMonster3.getPositionX()
						- spriteCapsule.getPositionX()) <= spriteMonster3
						.getWidth() / 2)
				&& (Math.abs(spriteMonster3.getPositionY()
						- spriteCapsule.getPositionY()) <= spriteMonster3
						.getHeight() / 2)) {
			if (!ishit3) {
				CommentConst.EAT_MONSTERS++;
				spriteMonster3.deathAction(CommentConst.STOMACHACHELAYER_MONSTERID+2);
				ishit3 = true;
			}
		}
	}
	
	public void setFix(StomachacheLayer_Monster fixMonster) {
		// ISHIT set here makes sonDoSomethingUpdate stop the movement sound.
		CommentConst.ISHIT = true;
		playEffect(R.raw.eat, 0);		
		playEffect(R.raw.eat, 0.7f);
		playEffect(R.raw.eat, 1.4f);
		
		// Turns the capsule toward the monster, using the same flipX convention as the touch drag:
		// true when the target is to the right.
		if(fixMonster.getPositionX() > spriteCapsule.getPositionX()){
			spriteCapsule.setFlipX(true);
		}
		else
		{
			spriteCapsule.setFlipX(false);
		}
		 
	}
}
