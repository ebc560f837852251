/*
 * Builds and animates the fever scene on a FeverPatchLayer for whichever animal
 * CommentConst.WHICH_ANIMALS selects: panda, goose, or lion for any other value. addFeverAnimals
 * adds a breathing sprite and schedules pandaBigHead after 2.4 s. pandaBigHead zooms that sprite
 * for 0.5 s, then schedules addFeverPanda, which swaps in the fevered face with its blush and eye
 * sprites. The other methods add the curtain, the fever patch, the bouncing arrows and the
 * thermometer, and fade the blush. They share the per-animal sprite fields, so fadeBlush needs
 * addFeverPanda to have run first. Every position comes from a px/py lookup by key.
 */
package com.ralbetec.jalnoren.babyhospital.business;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.layer.FeverPatchLayer;
import com.ralbetec.jalnoren.babyhospital.sprite.FeverLayer_Display;
import com.ralbetec.jalnoren.babyhospital.sprite.FeverPatchLayer_Animals;
import com.ralbetec.jalnoren.babyhospital.sprite.FeverPatchLayer_FeverPatch;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_Curtain;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.FadeOut;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

import java.util.List;

public class FeverPatchLayerBo extends SYBo {

	public FeverPatchLayer feverPatchLayer = null;
	public SYSprite panda;
	public SYSprite goose;
	public SYSprite lion;
	public SYSprite panda_blush;
	public SYSprite goose_blush;
	public SYSprite lion_blush;
	/**
	 * Only the one matching WHICH_ANIMALS is created, in addFeverPanda; the other two stay null.
	 */
	FeverPatchLayer_Animals feverPanda;
	FeverPatchLayer_Animals feverGoose;
	FeverPatchLayer_Animals feverLion;
	public SYSprite pandaFacialOrgans;
	public SYSprite lionFacialOrgans;
	public SYSprite pandaLaughEyes;
	public SYSprite gooseLaughEyes;
	public SYSprite gooseSadEyes;
	
	/**
	 * Every sprite this object creates is added as a child of the layer stored here.
	 */
	public FeverPatchLayerBo(FeverPatchLayer layer) {
		layerName = "FeverPatchLayer";
		this.feverPatchLayer = layer;
	}
	
	public void addCurtain(){
		// The curtain is centred at half the base width and height and opened at once. Z order
		// 1000 keeps it above the patch and arrows (100) and the thermometer parts (2 and 3).
		GameLayer_Curtain curtain = new GameLayer_Curtain(BASE_WIDTH/2, BASE_HEIGHT/2);
		curtain.open();
		feverPatchLayer.addChild(curtain,1000);
	}

	public void addFeverAnimals(){
		// Any value other than PANDA or GOOSE falls through to the lion branch; each method below
		// repeats this three-way choice.
		if(CommentConst.WHICH_ANIMALS == CommentConst.PANDA){
			panda = new SYSprite(Textures.pandaBreath1,px("fever_animals_panda"),py("fever_animals_panda"));
			feverPatchLayer.addChild(panda);
			panda.playAnimate(0.3f, new Texture2D[]{Textures.pandaBreath1,Textures.pandaBreath3,Textures.pandaBreath1,Textures.pandaBreath3}, false);
		}else if(CommentConst.WHICH_ANIMALS == CommentConst.GOOSE){
			goose = new SYSprite(Textures.gooseBreath1,px("fever_animals_goose"),py("fever_animals_goose"));
			feverPatchLayer.addChild(goose);
			goose.playAnimate(0.3f, new Texture2D[]{
					Textures.gooseBreath1,Textures.gooseBreath3,Textures.gooseBreath1,Textures.gooseBreath3,Textures.gooseBreath1,Textures.gooseBreath3}, false);
		}else{
			lion = new SYSprite(Textures.lionBreath1,px("fever_animals_lion"),py("fever_animals_lion"));
			feverPatchLayer.addChild(lion);
			lion.playAnimate(0.3f, new Texture2D[]{Textures.lionBreath1,Textures.lionBreath3,Textures.lionBreath1,Textures.lionBreath3,Textures.lionBreath1,Textures.lionBreath3}, false);
		}
		
		// The callback is found by its name and signature string, so renaming pandaBigHead or
		// changing its float parameter breaks this call. The 0.0f is passed as dt.
		feverPatchLayer.scheduleOnce(new TargetSelector(this, "pandaBigHead(float)",	new Object[] { 0.0f }),2.4f);
	}
	
	/**
	 * Despite its name, this runs for all three animals. Scale and move run together in a Spawn
	 * for 0.5 s: panda by 1.2 and (-5,-100), goose by 2.2 and (-5,-300), lion by 1.35 and
	 * (10,-40).
	 */
	public void pandaBigHead(float dt){
		if (CommentConst.WHICH_ANIMALS == CommentConst.PANDA) {
			ScaleBy sb = (ScaleBy) ScaleBy.make(0.5f, 1.2f).autoRelease();
			MoveBy mb = (MoveBy) MoveBy.make(0.5f, -5, -100).autoRelease();
			Spawn spawn = Spawn.make(sb, mb);
			panda.runAction(spawn);
		} else if (CommentConst.WHICH_ANIMALS == CommentConst.GOOSE) {
			ScaleBy sb = (ScaleBy) ScaleBy.make(0.5f, 2.2f).autoRelease();
			MoveBy mb = (MoveBy) MoveBy.make(0.5f, -5, -300).autoRelease();
			Spawn spawn = Spawn.make(sb, mb);
			goose.runAction(spawn);
		} else {
			ScaleBy sb = (ScaleBy) ScaleBy.make(0.5f, 1.35f).autoRelease();
			MoveBy mb = (MoveBy) MoveBy.make(0.5f, 10, -40).autoRelease();
			Spawn spawn = Spawn.make(sb, mb);
			lion.runAction(spawn);
		}
		// The 0.5 s delay matches the zoom length, so the fevered sprites appear as the zoom ends.
		feverPatchLayer.scheduleOnce(new TargetSelector(this, "addFeverPanda(float)",	new Object[] { 0.0f }),0.5f);
	}
	
	//给小动物加高烧魔法
	public void addFeverPanda(float dt){
		// Hides the breathing sprite made in addFeverAnimals, which must therefore already have
		// run for this animal.
		if(CommentConst.WHICH_ANIMALS == CommentConst.PANDA){
			panda.setVisible(false);
			feverPanda = new FeverPatchLayer_Animals(Textures.fever_panda, px("fever_panda"), py("fever_panda"));
			feverPatchLayer.addChild(feverPanda);
			
			panda_blush = new SYSprite(Textures.panda_blush, px("panda_blush"), py("panda_blush"));
			feverPatchLayer.addChild(panda_blush);
			
			pandaFacialOrgans = new SYSprite(Textures.pandaFacialOrgans, px("panda_facial_organs"), py("panda_facial_organs"));
			feverPatchLayer.addChild(pandaFacialOrgans);
			pandaLaughEyes = new SYSprite(Textures.pandaLaughEyes, px("panda_laugh_eyes"), py("panda_laugh_eyes"));
			// The laugh eyes are added hidden, so only the fevered face, blush and facial sprites
			// show at first.
			pandaLaughEyes.setVisible(false);
			feverPatchLayer.addChild(pandaLaughEyes);
		}else if(CommentConst.WHICH_ANIMALS == CommentConst.GOOSE){
			goose.setVisible(false);
			feverGoose = new FeverPatchLayer_Animals(Textures.fever_goose, px("fever_goose"), py("fever_goose"));
			feverPatchLayer.addChild(feverGoose);
			
			goose_blush = new SYSprite(Textures.goose_blush, px("goose_blush"), py("goose_blush"));
			feverPatchLayer.addChild(goose_blush);
			// The goose gets visible sad eyes here instead of a facial-organs sprite.
			gooseSadEyes = new SYSprite(Textures.gooseSadEyes, px("goose_sad_eyes"), py("goose_sad_eyes"));
			feverPatchLayer.addChild(gooseSadEyes);
			gooseLaughEyes = new SYSprite(Textures.gooseLaughEyes, px("goose_laugh_eyes"), py("goose_laugh_eyes"));
			gooseLaughEyes.setVisible(false);
			feverPatchLayer.addChild(gooseLaughEyes);
		}else{
			lion.setVisible(false);
			feverLion = new FeverPatchLayer_Animals(Textures.fever_lion, px("fever_lion"), py("fever_lion"));
			feverPatchLayer.addChild(feverLion);
			
			lion_blush = new SYSprite(Textures.lion_blush, px("lion_blush"), py("lion_blush"));
			// Z 10 puts the lion blush above the facial organs added next at the default order.
			feverPatchLayer.addChild(lion_blush,10);
			lionFacialOrgans = new SYSprite(Textures.lionFacialOrgans, px("lion_facial_organs"), py("lion_facial_organs"));
			feverPatchLayer.addChild(lionFacialOrgans);
		}
	}
	
	FeverPatchLayer_FeverPatch feverPatch;
	
	public void addFeverPatch(){
		// The patch receives this object, plus the curlyFeverPatch.png frame from the
		// bigFeverPatch atlas. At z 100 it draws above the animal sprites.
		feverPatch = new FeverPatchLayer_FeverPatch(this,Textures.bigFeverPatch,SYZwoptexManager.getFrameRect("game/fever/bigFeverPatch.plist", "curlyFeverPatch.png"), px("fever_patch"), py("fever_patch"));
		feverPatchLayer.addChild(feverPatch,100);
	}
	
	public SYSprite arrowTop;
	public SYSprite arrowBottom;
	float arrowTopX;
	float arrowTopY;
	float arrowBottomX;
	float arrowBottomY;
	TouchedBtn needleBtn;
	TouchedBtn feverPatchBtn;
	public void addArrow(){
		// The key names are read as written, including "bootom"; the layout data must use the same
		// spelling.
		if(CommentConst.WHICH_ANIMALS == CommentConst.PANDA){
			arrowTopX = px("panda_arrow_left_top");
			arrowTopY = py("panda_arrow_left_top");
			arrowBottomX = px("panda_arrow_right_bootom");
			arrowBottomY = py("panda_arrow_right_bootom");
		}else if(CommentConst.WHICH_ANIMALS == CommentConst.GOOSE){
			arrowTopX = px("goose_arrow_left_top");
			arrowTopY = py("goose_arrow_left_top");
			arrowBottomX = px("goose_arrow_right_bootom");
			arrowBottomY = py("goose_arrow_right_bootom");
		}else{
			arrowTopX = px("lion_arrow_left_top");
			arrowTopY = py("lion_arrow_left_top");
			arrowBottomX = px("lion_arrow_right_bootom");
			arrowBottomY = py("lion_arrow_right_bootom");
		}
		arrowTop = new SYSprite(Textures.thermometer , SYZwoptexManager.getFrameRect("game/fever/thermometer.plist", "arrow.png"), arrowTopX, arrowTopY);
		// Both arrows start hidden; this method only places them and starts their motion.
		arrowTop.setVisible(false);  
		// Flipping on both axes turns the shared arrow frame around, so the top arrow points the
		// opposite way to the bottom one.
		arrowTop.setFlipX(true);
		arrowTop.setFlipY(true);
		feverPatchLayer.addChild(arrowTop,100);
		arrowBottom = new SYSprite(Textures.thermometer , SYZwoptexManager.getFrameRect("game/fever/thermometer.plist", "arrow.png"), arrowBottomX, arrowBottomY);
		arrowBottom.setVisible(false);
		feverPatchLayer.addChild(arrowBottom,100);
		
		// The offsets come from the panda keys whichever animal is shown; only the start positions
		// differ. paction must return at least two values (x, y).
		List<Float> list1 = paction("feverPatchLayer", "panda_arrow_left_top", "moveby");
		MoveBy mbt = MoveBy.make(0.5f,list1.get(0), list1.get(1));
		// Moving out for 0.5 s, then back by the reversed move, ends each 1 s loop at the start
		// point, so the endless repeat never drifts.
		Sequence seqt = Sequence.make(mbt,mbt.reverse());
		RepeatForever rft = RepeatForever.make(seqt);
		arrowTop.runAction(rft);
		
		List<Float> list2 = paction("feverPatchLayer", "panda_arrow_right_bootom", "moveby");
		MoveBy mbb = MoveBy.make(0.5f,list2.get(0), list2.get(1));
		Sequence seqb = Sequence.make(mbb,mbb.reverse());
		RepeatForever rfb = RepeatForever.make(seqb);
		arrowBottom.runAction(rfb);
	}

	public void fadeBlush(){
		// A single 3 s FadeOut is used on whichever blush is shown; that blush field is null until
		// addFeverPanda has run.
		IntervalAction fadeBlush = (IntervalAction) FadeOut.make(3f).autoRelease();
		if (CommentConst.WHICH_ANIMALS == CommentConst.PANDA) {
			panda_blush.runAction(fadeBlush);
		} else if (CommentConst.WHICH_ANIMALS == CommentConst.GOOSE) {
			goose_blush.runAction(fadeBlush);
		} else {
			lion_blush.runAction(fadeBlush);
		}
	}
	
	/**
	 * Public so code outside this class can reach the display sprite.
	 */
	public FeverLayer_Display thermometer_display;
	/**
	 * All three parts share the thermometer atlas. The display (z 2) draws over the default-order
	 * body, and the shadow (z 3) draws over both.
	 */
	public void addThermometer(){
		SYSprite thermometer = new SYSprite(Textures.thermometer , SYZwoptexManager.getFrameRect("game/fever/thermometer.plist", "thermometer.png"), px("thermometer"), py("thermometer"));
		feverPatchLayer.addChild(thermometer);
		
		thermometer_display = new FeverLayer_Display(Textures.thermometer, SYZwoptexManager.getFrameRect("game/fever/thermometer.plist", "thermometer2.png"), px("thermometer_display"), py("thermometer_display"));
		feverPatchLayer.addChild(thermometer_display,2);
		
		SYSprite thermometer_shadow = new SYSprite(Textures.thermometer , SYZwoptexManager.getFrameRect("game/fever/thermometer.plist", "thermometer_shadow.png"), 
				px("thermometer_shadow"), py("thermometer_shadow"));
		feverPatchLayer.addChild(thermometer_shadow,3);
	}
	
}
