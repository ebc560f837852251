/*
 * Builds and runs the injection scene for whichever animal CommentConst.WHICH_ANIMALS selects. The
 * constructor reads layout points for that animal, and the add methods put sprites and Box2D
 * bodies on feverSyringeLayer. addBodyRope hangs a chain of small dynamic boxes from a static
 * ground point, ending in a heavy needle with a small test circle at its tip, and addCircleBody
 * puts a static circle on the affected part. Each physics update moves every dynamic body's sprite
 * to its body and tests whether the tip circle is near the target circle. On a hit the two are
 * joined, then timed callbacks play the drip-bottle frames and swap the rope and needle for the
 * swelling and bandage.
 */
package com.ralbetec.jalnoren.babyhospital.business;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.layer.FeverSyringeLayer;
import com.ralbetec.jalnoren.babyhospital.sprite.FeverLayer_Display;
import com.ralbetec.jalnoren.babyhospital.sprite.FeverSyringeLayer_Animals;
import com.ralbetec.jalnoren.babyhospital.sprite.FeverSyringeLayer_Bandaid;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_Curtain;
import com.ralbetec.jalnoren.base.SYBox2DBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.box2d.PELoader;
import com.wiyun.engine.box2d.collision.CircleShape;
import com.wiyun.engine.box2d.collision.EdgeShape;
import com.wiyun.engine.box2d.collision.PolygonShape;
import com.wiyun.engine.box2d.dynamics.Body;
import com.wiyun.engine.box2d.dynamics.BodyDef;
import com.wiyun.engine.box2d.dynamics.FixtureDef;
import com.wiyun.engine.box2d.dynamics.joints.DistanceJointDef;
import com.wiyun.engine.box2d.dynamics.joints.Joint;
import com.wiyun.engine.box2d.dynamics.joints.RevoluteJointDef;
import com.wiyun.engine.box2d.dynamics.joints.RopeJoint;
import com.wiyun.engine.box2d.dynamics.joints.RopeJointDef;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

/**
 * 打针关卡
 */
public class FeverSyringeLayerBo extends SYBox2DBo {
	/**
	 * Loader for the body shapes in circle.plist; addBankEdage also takes the meter-to-pixel ratio
	 * from it.
	 */
	private PELoader m_bodyLoader;
	public SYSprite lion_blush;
	public FeverSyringeLayer_Animals lion;
	public SYSprite panda_blush;
	public FeverSyringeLayer_Animals panda;
	public SYSprite goose_blush;
	public FeverSyringeLayer_Animals goose;
	public SYSprite lionFacialOrgans;
	public SYSprite pandaFacialOrgans;
	public SYSprite gooseFacialOrgans;	
	public SYSprite hangingBottle;
	public SYSprite hangingBottles;
	public SYSprite liquidMedicine1;
	public SYSprite liquidMedicine2;
	public SYSprite cap;
	public FeverSyringeLayer_Bandaid bandaid;
	public SYSprite swollen;
	public SYSprite bottleArc;
	SYSprite spotSprite;
	/**
	 * Sprites of the rope links in creation order, top link first, so index i matches link i;
	 * addBodyRope appends one per link, giving countBody-1 entries.
	 */
	public ArrayList<SYSprite> rope=new ArrayList<SYSprite>();
	
	SYSprite ropeSprite;
	SYSprite circleSprite;
	SYSprite needleSprite;
	SYSprite bg;
	SYSprite affectedPart;
	int stepCount;
	public FeverLayer_Display thermometer_display;
	
	/**
	 * The field y, read from rope_body, serves both as each link box's half height and as the
	 * vertical gap between link centres in addBodyRope.
	 */
	public FeverSyringeLayerBo(FeverSyringeLayer feverSyringeLayer) {
		super(feverSyringeLayer);
		layerName = "FeverSyringeLayer";
		this.feverSyringeLayer = feverSyringeLayer;
		
		groundPositionX = px("ground_position");
		groundPositionY = py("ground_position");
		y = py("rope_body");
		
		// Any WHICH_ANIMALS value other than PANDA or GOOSE falls back to the lion's positions;
		// syringePart uses the same fallback.
		if (CommentConst.WHICH_ANIMALS == CommentConst.PANDA) {
			affectedPartPoX = px("panda_affected_part");
			affectedPartPoY = py("panda_affected_part");
		} else if (CommentConst.WHICH_ANIMALS == CommentConst.GOOSE) {
			affectedPartPoX = px("goose_affected_part");
			affectedPartPoY = py("goose_affected_part");
		} else {
			affectedPartPoX = px("lion_affected_part");
			affectedPartPoY = py("lion_affected_part");
		}
	}
	
	/**
	 * 添加幕帘
	 */
	public void addCurtain() {
		// Z order 1000 keeps the curtain above every other child added here, the highest of which
		// use 15.
		GameLayer_Curtain curtain = new GameLayer_Curtain(BASE_WIDTH/2, BASE_HEIGHT/2);
		curtain.open();
		feverSyringeLayer.addChild(curtain,1000);
	}
	
	/**
	 * 添加发烧动物
	 */
	public void addFeverAnimals() {
		// Only the selected animal's sprites are created, so the fields for the other two animals
		// stay null and callers must touch only the matching set.
		if (CommentConst.WHICH_ANIMALS == CommentConst.PANDA) {
			//添加熊猫
			panda = new FeverSyringeLayer_Animals(
					this, Textures.panda1, px("syringe_panda"),
					py("syringe_panda"));
			feverSyringeLayer.addChild(panda,5);
			
			//添加熊猫红脸
			panda_blush = new SYSprite(Textures.panda_blush, 
					px("panda_blush_syringe"), py("panda_blush_syringe"));
			panda_blush.setVisible(false);
			panda_blush.setScale(0.82f);
			feverSyringeLayer.addChild(panda_blush,6);
			
			//添加熊猫五官（初始隐藏）
			pandaFacialOrgans = new SYSprite(Textures.pandaFacialOrgans, 
					px("panda_facial_organs_syringe"), py("panda_facial_organs_syringe"));
			pandaFacialOrgans.setVisible(false);
			pandaFacialOrgans.setScale(0.82f);
			feverSyringeLayer.addChild(pandaFacialOrgans,7);			
			
			//1秒后执行熊猫打针前的动作
			feverSyringeLayer.scheduleOnce(
					new TargetSelector(
							panda, "syringePandaBefore(float)", 
							new Object[]{0.0f}), 1.0f);	
		}else if (CommentConst.WHICH_ANIMALS == CommentConst.GOOSE){
			//添加鹅
			goose = new FeverSyringeLayer_Animals(
					this, Textures.goose1, px("syringe_goose"),
					py("syringe_goose"));
			feverSyringeLayer.addChild(goose,5);
			
			//添加鹅红脸
			goose_blush = new SYSprite(Textures.goose_blush_syringe, 
					px("goose_blush_syringe"), py("goose_blush_syringe"));
			goose_blush.setVisible(false);
			feverSyringeLayer.addChild(goose_blush,6);
			
			//1秒后执行鹅打针前的动作
			feverSyringeLayer.scheduleOnce(
					new TargetSelector(
							goose, "syringeGooseBefore(float)", 
							new Object[]{0.0f}), 1.0f);
		}else {
			//添加小狮子
			lion = new FeverSyringeLayer_Animals(
					this, Textures.lion1, px("syringe_lion"),
					py("syringe_lion"));
			feverSyringeLayer.addChild(lion,5);

			//添加小狮子脸红图片
			lion_blush = new SYSprite(Textures.lion_blush, 
					px("lion_blush_syringe"), py("lion_blush_syringe")); 
			lion_blush.setVisible(false);
			// For the lion the blush sits at z 7 above the facial organs at 6, the reverse of the
			// panda's order.
			feverSyringeLayer.addChild(lion_blush,7);

			//添加小狮子五官（初始隐藏）
			lionFacialOrgans = new SYSprite(Textures.lionFacialOrgans, 
					px("lion_facial_organs_syringe"),
					py("lion_facial_organs_syringe"));
			lionFacialOrgans.setVisible(false);
			lionFacialOrgans.setScale(1.1f);
			feverSyringeLayer.addChild(lionFacialOrgans,6);

			//1秒后执行小狮子打针前的动作
			feverSyringeLayer.scheduleOnce(
					new TargetSelector(
							lion, "syringeLionBefore(float)", 
							new Object[]{0.0f}), 1.0f);
		}
	}
	
	/**
	 * 添加吊瓶设备
	 */
	public void addHangingBottleEquipment(){
		// hangingBottles shows the first drip frame and stays visible; hangingBottle is the still
		// bottle, hidden until changeToSwollen swaps the two.
		hangingBottles = new SYSprite(Textures.hangingBottle, 
				SYZwoptexManager.getFrameRect("game/fever/hangingBottle.plist","hangingBottle1.png"),
				px("hanging_bottle"),py("hanging_bottle"));
		feverSyringeLayer.addChild(hangingBottles);
		
		//添加吊瓶
		hangingBottle = new SYSprite(Textures.equipment, 
				SYZwoptexManager.getFrameRect("game/fever/equipment.plist", "hangingBottle.png"),
				px("hanging_bottle1"),py("hanging_bottle1"));
		hangingBottle.setVisible(false);
		feverSyringeLayer.addChild(hangingBottle);
	}

	/**
	 * 吊瓶动画，5秒后切换为肿包
	 * @param dt
	 */
	public void hangingBottleAnimation(float dt) {
		// The ten frame names are played in this order.
		WYRect hangingBottleRect[] = SYZwoptexManager.getFrameRects(
				"game/fever/hangingBottle.plist", new String[]{
						"hangingBottle1.png",
						"hangingBottle2.png",
						"hangingBottle3.png",
						"hangingBottle4.png",
						"hangingBottle5.png",
						"hangingBottle6.png",
						"hangingBottle7.png",
						"hangingBottle8.png",
						"hangingBottle9.png",
						"hangingBottle10.png"
				});
		
		hangingBottles.playAnimate(0.5f, hangingBottleRect);
		
		// changeToSwollen is scheduled 5 seconds after the frames start, independent of when the
		// animation itself ends.
		feverSyringeLayer.scheduleOnce(new TargetSelector(this,
				"changeToSwollen(float)", new Object[] { 0.0f }), 5.0f);
	}
	
	/**
	 * The affected-part sprite is added at alpha 0, so it already holds its z 10 slot while
	 * unseen; affectedPartSetVisible raises the alpha later.
	 */
	public void addInvisibleAffectedPart(){
		affectedPart = new SYSprite(Textures.equipment, 
				SYZwoptexManager.getFrameRect("game/fever/equipment.plist", "affectedPart.png"),
				affectedPartPoX , affectedPartPoY);
		affectedPart.setAlpha(0);
		feverSyringeLayer.addChild(affectedPart,10);
	}
	
	/**
	 * Needs addBodyRope to have run first, since it reads all countBody-1 rope sprites and
	 * needleSprite; the links are moved to z 10 beside the affected part and the needle to 15
	 * above it.
	 */
	public void affectedPartSetVisible(float dt){
		affectedPart.setAlpha(255);
		for (int i = 0; i < countBody-1; i++) {
			feverSyringeLayer.reorderChild(rope.get(i),10);
		}
		feverSyringeLayer.reorderChild(needleSprite,15);
	}
	
	/**
	 * prevBody is set from ground before addBodyRope assigns ground, so at that point it is null.
	 * It only becomes useful once addBodyRope reassigns it.
	 */
	Body ground = null, prevBody = ground;
	/**
	 * Total chain bodies: countBody-1 rope links plus one needle, so 79 links with the value 80.
	 */
	int countBody=80 ;
	/**
	 * Loads the circle body from circle.plist and makes it static; it also sets mBox2D's
	 * meter-to-pixel ratio from the loader, so conversions done after this call use that ratio.
	 */
	public void addBankEdage(){
		m_bodyLoader = PELoader.make(
				Texture2DUtil.reconfigPath("game/fever/circle.plist"), false);
		mBox2D.setMeterPixels(m_bodyLoader.getMeterPixels());
		Body body = m_bodyLoader.createBodyByName(mBox2D, "circle");
		// 0: 静态刚体
		body.setType(0);
	}
	
	float y;
	RopeJointDef m_ropeDef = RopeJointDef.make();
	Joint m_rope;
	Body ropeBody, needleBody;
	RevoluteJointDef rjd;
	Body circleBody, circleForTestBody;
	FixtureDef fd;
	public FeverSyringeLayer feverSyringeLayer;
	float groundPositionX, groundPositionY;
	float affectedPartPoX, affectedPartPoY;
	
	public void addBodyRope(){

		// Gravity pulls along negative y, so the chain hangs straight down from the ground point;
		// the step uses a time step of 0.
		mBox2D.setDebugDraw(true);	
		mWorld.setGravity(0, -10);
		mWorld.step(0, 30, 30);
		
		BodyDef bd = BodyDef.make();
		// The ground body uses a default BodyDef and gets a zero-length edge at the ground point,
		// giving the chain a fixed anchor body.
		this.ground = mWorld.createBody(bd);
		bd.destroy();
		EdgeShape edgeShape = EdgeShape.make();
		edgeShape.setEndpoints(pixel2Meter(groundPositionX),
				pixel2Meter(groundPositionY), pixel2Meter(groundPositionX),
				pixel2Meter(groundPositionY));// 边界在起始点
		this.ground.createFixture(edgeShape, 0.f);// 密度为0静态刚体
		
		PolygonShape shape = PolygonShape.make();
		shape.setAsBox(mBox2D.pixel2Meter(1), mBox2D.pixel2Meter(1));
		
		fd = FixtureDef.make();
		fd.setShape(shape);
		fd.setDensity(20.0f);
		fd.setFriction(0.2f);
		// Category 0x0001 with mask 0xFFFD clears bit 0x0002, so rope links do not collide with
		// the needle, which later takes category 0x0002.
		fd.setFilterCategory(0x0001);
		fd.setFilterMask(0xFFFD);
		
		//实例化联结点并指定属性
		rjd = RevoluteJointDef.make(); 
        // Jointed neighbours never collide, so overlapping links do not push each other apart.
        rjd.setCollideConnected(false);
		
        prevBody = ground;
		for (int i = 0; i < countBody; i++) {
			// 前 countBody-1 个为绳子节点，最后一个为针头
			if (i < countBody - 1) {
				// Each link box is px("rope_body") wide and y tall as half extents, so with
				// centres only y apart consecutive links overlap by half their height.
				shape.setAsBox(mBox2D.pixel2Meter(px("rope_body")),mBox2D.pixel2Meter(y));
				BodyDef ropeBd = BodyDef.make();
				// 2: 动态刚体
				ropeBd.setType(2);
				// Link i is centred at groundPositionY - i*y; with y = 10, link 0 sits on the
				// ground point and link 3 is 30 pixels lower.
				ropeBd.setPosition(pixel2Meter(groundPositionX),pixel2Meter(groundPositionY-i*y));
				ropeBody = mWorld.createBody(ropeBd);
				ropeBody.createFixture(fd);
				// 添加绳子精灵
				ropeSprite = new SYSprite(Textures.equipment, 
						SYZwoptexManager.getFrameRect("game/fever/equipment.plist", "rope.png"));
				ropeSprite.setPosition(groundPositionX, groundPositionY-i*y);
				feverSyringeLayer.addChild(ropeSprite);
				
				// The sprite stored as user data is what sonDoSomethingUpdate reads to move each
				// body's picture.
				ropeBody.setUserData(ropeSprite);
				rope.add(ropeSprite);

				ropeBd.destroy();
				// Each link is hinged to the previous body (the ground for link 0) at the link's
				// own centre.
				rjd.initialize(prevBody, ropeBody, pixel2Meter(groundPositionX),
						pixel2Meter(groundPositionY-i*y));
				mWorld.createJoint(rjd);
				prevBody = ropeBody;
			} else {
				// 注射器部分的碰撞类别
				fd.setFilterCategory(0x0002);
				shape.setAsBox(mBox2D.pixel2Meter(px("needle_body")),
						mBox2D.pixel2Meter(py("needle_body")));
				fd.setDensity(200.0f);
				BodyDef needleBd = BodyDef.make();
				// The needle centre lies one needle half height below the last joint point; with i
				// = 79, y = 10 and a half height of 20 that is groundPositionY - 810.
				needleBd.setPosition(pixel2Meter(groundPositionX),pixel2Meter((groundPositionY-i*y-py("needle_body"))));
				needleBd.setType(2);
				needleBd.setAngularDamping(0.3f);
				// Fixed rotation keeps the needle upright however the rope swings.
				needleBd.setFixedRotation(true);
				needleBody = mWorld.createBody(needleBd);
				fd.setShape(shape);
				needleBody.createFixture(fd);
				
				needleSprite = new SYSprite(Textures.equipment, 
						SYZwoptexManager.getFrameRect("game/fever/equipment.plist", "needle.png"));
				needleSprite.setPosition(groundPositionX, groundPositionY-i*y-py("needle_body"));
				feverSyringeLayer.addChild(needleSprite);
				needleBody.setUserData(needleSprite);
				
				needleBd.destroy();  
				
				// An angle limit of 0 to 0 locks the needle's angle relative to the last link; the
				// motor is enabled but with zero maximum torque. These settings stay on rjd for
				// the tip joint below.
				rjd.setEnableLimit(true);
				rjd.setLowerAngle(0);
				rjd.setUpperAngle(0);
				rjd.setEnableMotor(true);										
				rjd.setMaxMotorTorque(0.0f);
				rjd.initialize(prevBody, needleBody , pixel2Meter(groundPositionX),
						pixel2Meter(groundPositionY-i*y));
				this.mWorld.createJoint(rjd);
				//建立钢针尖的测试碰撞圆
				CircleShape circleShape = CircleShape.make();
				circleShape.setRadius(pixel2Meter(px("circle_body")));
				FixtureDef circleForTestfd = FixtureDef.make();
				circleForTestfd.setShape(circleShape);
				circleForTestfd.setDensity(20.0f);
				BodyDef circleBd = BodyDef.make();
				circleBd.setType(2);
				// The test circle is centred two needle half heights below the top joint point,
				// which is the needle's lower edge, so it marks the tip.
				circleBd.setPosition(pixel2Meter(groundPositionX), pixel2Meter(groundPositionY-i*y-2*py("needle_body")));
				circleForTestBody = mWorld.createBody(circleBd);
				circleForTestBody.createFixture(circleForTestfd);
				
				circleSprite = new SYSprite(Textures.equipment, 
						SYZwoptexManager.getFrameRect("game/fever/equipment.plist", "spot.png"));
				circleSprite.setPosition(groundPositionX, groundPositionY-i*y-2*py("needle_body"));
				feverSyringeLayer.addChild(circleSprite,15);
				circleForTestBody.setUserData(circleSprite);
				
				circleForTestfd.destroy();
				circleBd.destroy();
				
				// The tip circle is hinged to the needle with the same locked-angle settings, so
				// it moves with the needle.
				rjd.initialize(needleBody, circleForTestBody , pixel2Meter(groundPositionX),
						pixel2Meter(groundPositionY-i*y-2*py("needle_body")));
				mWorld.createJoint(rjd);
			}
		}
		// rjd is freed only after both needle joints have been made from it.
		rjd.destroy();
		 
		// The rope joint caps the distance from ground to the needle's top corner (anchor B, given
		// from the needle's centre) at the full chain length plus the needle's half height. For
		// example, 79 links with y = 10 and a needle half height of 20 give a cap of 810 pixels, so
		// the chain can stretch at most that half height past its resting length.
		m_ropeDef.setLocalAnchorA(WYPoint.make(pixel2Meter(groundPositionX),pixel2Meter(groundPositionY)));
		m_ropeDef.setLocalAnchorB(WYPoint.make(-pixel2Meter(px("needle_body")),pixel2Meter(py("needle_body"))));
		m_ropeDef.setMaxLength(pixel2Meter((countBody-1)*y+py("needle_body")));
		m_ropeDef.setBodyA(ground);
		m_ropeDef.setBodyB(needleBody);
		m_rope = RopeJoint.from_2(mWorld.createJoint(m_ropeDef));
	}
	
	/**
	 * Static target circle at the affected part, with the same radius as the tip circle; its spot
	 * sprite is drawn at z 15.
	 */
	public void addCircleBody(){
		CircleShape circleShape = CircleShape.make();
		circleShape.setRadius(pixel2Meter(px("circle_body")));
		FixtureDef fd = FixtureDef.make();
		fd.setShape(circleShape);
		fd.setDensity(20.0f);
		BodyDef circleBd = BodyDef.make();
		circleBd.setType(0);
		circleBd.setPosition(pixel2Meter(affectedPartPoX), pixel2Meter(affectedPartPoY));
		circleBody = mWorld.createBody(circleBd);
		circleBody.createFixture(fd);
		spotSprite = new SYSprite(Textures.equipment, 
				SYZwoptexManager.getFrameRect("game/fever/equipment.plist", "spot.png"));
		spotSprite.setPosition(affectedPartPoX, affectedPartPoY);
		feverSyringeLayer.addChild(spotSprite,15);
		circleBody.setUserData(spotSprite);
		fd.destroy();
		circleBd.destroy();
	}
	
	/**
	 * A hit means the two circle centres differ by less than y on both axes, a square test; with y
	 * = 10 pixels both gaps must be under 10 pixels. Requires addCircleBody and addBodyRope to
	 * have run, else circleBody or circleForTestBody is null.
	 */
	public void needleIsHitWithHand(){
		if (Math.abs(circleBody.getPosition().x-circleForTestBody.getPosition().x)<pixel2Meter(y)
				&&Math.abs(circleBody.getPosition().y-circleForTestBody.getPosition().y)<pixel2Meter(y)) {
			// The needle tip is joined to the affected part, then the definition is freed.
			DistanceJointDef djd = DistanceJointDef.make();
			djd.setCollideConnected(false);
			// The distance joint keeps the gap the bodies have at the moment of the hit, so the
			// tip stays stuck to the target.
			djd.initialize(circleBody,circleForTestBody, circleBody.getWorldCenter().x, circleBody.getWorldCenter().y, circleForTestBody.getWorldCenter().x, circleForTestBody.getWorldCenter().y);
			mWorld.createJoint(djd);
			djd.destroy();
			unScheduleUpdate();
			// The bottle animation starts 1 second after the hit, and its own callback brings
			// changeToSwollen 5 seconds later.
			feverSyringeLayer.scheduleOnce(new TargetSelector(this,
					"hangingBottleAnimation(float)", new Object[] { 0.0f }), 1.0f);
		}
	}
	
	/**
	 * 显示肿包和创口贴，移除绳子和针头
	 */
	public void changeToSwollen(float dt) {
		// Needs syringePart, addInvisibleAffectedPart and addHangingBottleEquipment to have run
		// first. Only the rope and needle sprites are removed; their bodies and the tip circle
		// sprite stay in the world.
		affectedPart.setVisible(false);
		swollen.setVisible(true);
		bandaid.setVisible(true);
		hangingBottles.setVisible(false);
		hangingBottle.setVisible(true);
		for (int i = 0; i < countBody-1; i++) {
			feverSyringeLayer.removeChild(rope.get(i), true);
		}
		feverSyringeLayer.removeChild(needleSprite, true);
	}
	
	@Override
	protected void sonDoSomethingUpdate() {
		needleIsHitWithHand();
		// Walks the world's body list with getNext, getBodyCount times; type 2 is dynamic, so the
		// links, the needle and the tip circle all get their sprites synced.
		Body ropeBody = mWorld.getFirstBody();
		for (int i = 0; i < mWorld.getBodyCount(); i++) {
			if (ropeBody.getType() == 2) {
				SYSprite rope = (SYSprite) ropeBody.getUserData();
				if (rope != null) {
					rope.setPosition(meter2Pixel(ropeBody.getPosition().x),
							meter2Pixel(ropeBody.getPosition().y));
					// anlge是弧度，SetRotation是角度。所以这里要做转换
					rope.setRotation((float) (-ropeBody.getAngle()*(180/Math.PI)));
					layer.addChild(rope);
				}
			}
			ropeBody = ropeBody.getNext();
		}
	}
	
	float swollenX, swollenY;

	/**
	 * The swelling position follows the same animal choice as the constructor's affected part; the
	 * swelling and bandage start hidden at z 10 until changeToSwollen shows them.
	 */
	public void syringePart() {
		if (CommentConst.WHICH_ANIMALS == CommentConst.PANDA) {
			swollenX = px("panda_swollen");
			swollenY = py("panda_swollen");
		} else if (CommentConst.WHICH_ANIMALS == CommentConst.GOOSE) {
			swollenX = px("goose_swollen");
			swollenY = py("goose_swollen");
		} else {
			swollenX = px("lion_swollen");
			swollenY = py("lion_swollen");
		}
		//添加皮肤的包 swollen.png 初始为隐藏
		swollen = new SYSprite(Textures.equipment, SYZwoptexManager.getFrameRect(
				"game/fever/equipment.plist", "swollen.png"), 
				swollenX, swollenY);
		swollen.setVisible(false);
		feverSyringeLayer.addChild(swollen,10);
		
		//添加皮肤创口贴 bandaid.png 初始为隐藏
		bandaid = new FeverSyringeLayer_Bandaid(this,
				Textures.equipment, SYZwoptexManager.getFrameRect(
				"game/fever/equipment.plist", "bandaid.png"), 
				px("bandaid"), py("bandaid"));
		bandaid.setVisible(false);
		feverSyringeLayer.addChild(bandaid,10);
	}

	/**
	 * 添加体温计
	 */
	public void addThermometer(){
		//添加体温计
		SYSprite thermometer = new SYSprite(Textures.thermometer,
				SYZwoptexManager.getFrameRect("game/fever/thermometer.plist", "thermometer.png"),
				px("thermometer"), py("thermometer"));
		feverSyringeLayer.addChild(thermometer);
		
		//添加检测体温显示
		thermometer_display = new FeverLayer_Display(Textures.thermometer,
				SYZwoptexManager.getFrameRect("game/fever/thermometer.plist", "thermometer2.png"),
				px("thermometer_display"), py("thermometer_display"));
		feverSyringeLayer.addChild(thermometer_display,2);
		
		SYSprite thermometer_shadow = new SYSprite(Textures.thermometer,
				SYZwoptexManager.getFrameRect("game/fever/thermometer.plist", "thermometer_shadow.png"),
				px("thermometer_shadow"), py("thermometer_shadow"));
		feverSyringeLayer.addChild(thermometer_shadow,3);
	}
}
