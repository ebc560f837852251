/*
 * Holds the game's textures as public static fields and fills them one screen at a time. Each load
 * method builds its screen's textures through Texture2DUtil.makePNG, from a PNG alone or a PNG
 * plus a plist of frame data, and then preloads that screen's sound effects through AudioManager.
 * A field stays null until a loader assigns it, so the matching load method must run before a
 * screen reads its fields. Several loaders branch on CommentConst.WHICH_ANIMALS, so that value
 * must be set first, and only the chosen animal's textures are filled. Shared fields such as
 * feverBg, thermometer, gameBg and door are reassigned by every loader that uses them.
 */
package com.ralbetec.jalnoren.base;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.box.BoxTextures;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

/**
 * Registry with no instance state: every field and method here is static, and the class is used by
 * its name.
 */
public class Textures extends BoxTextures {
	
	/**
	 * Curtain frames 1, 3, 5, 7 and 8 only. All five are assigned in loadWelcomeLayer.
	 */
	public static Texture2D curtain1; //拉开画面用
	public static Texture2D curtain3;
	public static Texture2D curtain5;
	public static Texture2D curtain7;
	public static Texture2D curtain8;
	
	public static Texture2D welcomeBg; //欢迎画面用
	public static Texture2D title;
	public static Texture2D btn;
	public static Texture2D panda;
	public static Texture2D giraffeWel;
	public static Texture2D welcome_Door;
	/**
	 * findout_1 is loaded by loadWelcomeLayer, but stars is loaded by loadGameLayer even though it
	 * sits in this group.
	 */
	public static Texture2D findout_1;
	public static Texture2D stars;
	
	/**
	 * Filled by loadGameLayer. gameBg, door, counter, flower and giraffeDoctor are loaded again,
	 * from the same paths, by loadGameWinLayer.
	 */
	public static Texture2D gameBg; //游戏画面用
	public static Texture2D door;
	public static Texture2D counter;
	public static Texture2D flower;
	public static Texture2D giraffeDoctor;
	public static Texture2D questionMark;
	public static Texture2D treatment;
	/**
	 * dinosaurSad is always loaded by loadGameLayer, while the other sad textures below come only
	 * from the matching branch of loadAnimals.
	 */
	public static Texture2D dinosaurSad;//恐龙大悲
	/**
	 * Assigned in loadStomachacheLayer, not with the other game-screen fields.
	 */
	public static Texture2D monster;
	
	public static Texture2D mouseSad;//大悲
	public static Texture2D pandaSad;
	public static Texture2D gooseSad;
	public static Texture2D lionSad;
	
	/**
	 * Each memory texture is assigned only when loadAnimals runs with its animal selected; the
	 * other four keep whatever they held before.
	 */
	public static Texture2D dinosaurMemory; //自己独立定义（分别在不同画面）
	public static Texture2D gooseMemory;
	public static Texture2D mouseMemory;
	public static Texture2D pandaMemory;
	public static Texture2D lionMemory;
	
	/**
	 * feverBg and thermometer are reloaded by loadFeverLayer, loadFeverPatchLayer and
	 * loadFeverSyringeLayer, so whichever of these ran last owns the current values.
	 */
	public static Texture2D feverBg; //开始发烧画面用
	public static Texture2D feverCloud;
	public static Texture2D thermometer;
	public static Texture2D animalsThermometer;
	
	/**
	 * loadFeverLayer loads all nine breath frames, for panda, goose and lion, without checking the
	 * chosen animal.
	 */
	public static Texture2D pandaBreath1; //过度动画用
	public static Texture2D pandaBreath3;
	public static Texture2D pandaBreath4;
	public static Texture2D gooseBreath1;
	public static Texture2D gooseBreath3;
	public static Texture2D gooseBreath4;
	public static Texture2D lionBreath1;
	public static Texture2D lionBreath3;
	public static Texture2D lionBreath4;
	
	/**
	 * Panda patch set, filled by loadFeverPatchLayer when the panda is chosen. pandaFacialOrgans
	 * and panda_blush are also reloaded by loadFeverSyringeLayer.
	 */
	public static Texture2D fever_panda; //熊猫用
	public static Texture2D panda_blush;
	public static Texture2D pandaFacialOrgans;
	public static Texture2D pandaLaughEyes;

	/**
	 * gooseSadEyes exists only for the goose. The goose has no facial-organs texture, unlike the
	 * panda and the lion.
	 */
	public static Texture2D fever_goose; //鹅用 
	public static Texture2D goose_blush;
	public static Texture2D gooseLaughEyes;
	public static Texture2D gooseSadEyes;
	
	/**
	 * Lion patch set. Its loader reaches it through the final else, so the lion textures also load
	 * when the chosen animal is neither panda nor goose.
	 */
	public static Texture2D fever_lion; //狮子用 
	public static Texture2D lion_blush;
	public static Texture2D lionFacialOrgans;
	public static Texture2D lionLaughEyes;
	
	/**
	 * Assigned with plist frame data in loadGameWinLayer.
	 */
	public static Texture2D winPanda;
	
	/**
	 * Both star textures are loaded by loadFeverSyringeLayer for every animal.
	 */
	public static Texture2D star1; //星级金银铜用
	public static Texture2D star2;
	
	/**
	 * Loaded by loadFeverSyringeLayer. equipment and hangingBottle always load, and only the
	 * chosen animal's frames below are filled.
	 */
	public static Texture2D equipment; //打点滴动画相关
	public static Texture2D hangingBottle;
	public static Texture2D panda1;  
	public static Texture2D panda2; 
	public static Texture2D pandaHappy1;
	public static Texture2D pandaHappy2;
	public static Texture2D pandaHappy4;
	public static Texture2D pandaHappy5;
	public static Texture2D pandaHappy6;
	public static Texture2D pandaHappy8;
	public static Texture2D lion1;  
	public static Texture2D lion2;
	public static Texture2D happyLion1;
	public static Texture2D happyLion2;
	public static Texture2D happyLion3;
	public static Texture2D happyLion4;
	public static Texture2D goose1;    //鹅
	public static Texture2D goose2;
	public static Texture2D gooseHappy1;
	public static Texture2D gooseHappy2;
	public static Texture2D gooseHappy3;
	public static Texture2D gooseHappy4;
	public static Texture2D gooseHappy5;
	public static Texture2D gooseHappy6;
	/**
	 * Used by the goose syringe branch in place of goose_blush, which only the patch loader fills.
	 */
	public static Texture2D goose_blush_syringe;
	
	public static Texture2D particle_star3;//粒子星星动画（小）
	
	/**
	 * loadFracturesLayer loads the panda and mouse pieces together, with no animal check.
	 */
	public static Texture2D bigPandaHand; //骨折画面用
	public static Texture2D bigMouseFoot;
	public static Texture2D smallPandaHand;
	public static Texture2D smallMouseFoot;
	public static Texture2D mouseBones; 
	public static Texture2D pandaBones; 
	public static Texture2D menuDish; 
	
	/**
	 * Only bigFeverPatch is assigned by the loaders in this class.
	 */
	public static Texture2D bigFeverPatch; //触贴画面用
	public static Texture2D smallFeverPatch;

	/**
	 * loadGameOverLayer loads all five at once, each with plist frame data, regardless of the
	 * chosen animal.
	 */
	public static Texture2D happyPanda; //发奖牌画面用
	public static Texture2D happyGoose;
	public static Texture2D happyMouse;
	public static Texture2D happyLion;
	public static Texture2D happyDinosaur;
	
	/**
	 * loadScratchLayer loads the dinosaur and goose backgrounds and scars together, with no animal
	 * check.
	 */
	public static Texture2D dinosaurBg; //伤口画面用
	public static Texture2D gooseBg;
	public static Texture2D giraffe;
	public static Texture2D dinosaurWipeScar;
	public static Texture2D dinosaurSutureScar;
	/**
	 * Paired with gooseWipeScar. Both carry plist frame data.
	 */
	public static Texture2D gooseSutureScar; //鹅缝合疤痕反复
	public static Texture2D gooseWipeScar;   //鹅擦疤痕反复
	
	public static Texture2D tampon; //tampon
	public static Texture2D medicalDish;
	public static Texture2D arrow;
	public static Texture2D star;
	
	/**
	 * Three single-image mazes, loaded by loadStomachacheLayer together with capsules and monster.
	 */
	public static Texture2D maze1; //迷宫
	public static Texture2D maze2;
	public static Texture2D maze3;
	
	public static Texture2D capsules; //小药丸
	
	/**
	 * bar1 to bar7 map in order to gamewin/1.png through gamewin/7.png.
	 */
	public static Texture2D bar1; //胜利画面用
	public static Texture2D bar2;
	public static Texture2D bar3;
	public static Texture2D bar4;
	public static Texture2D bar5;
	public static Texture2D bar6;
	public static Texture2D bar7;
	public static Texture2D playAgain;
	

	/**
	 * Welcome screen loader. btn, panda, giraffeWel and welcome_Door are loaded with plist frame
	 * data, and the curtain frames, background, title and findout_1 as single images. It does not
	 * load stars; loadGameLayer does.
	 */
	public static void loadWelcomeLayer(){
		curtain1 = Texture2DUtil.makePNG("game/curtain1.png");
		curtain3 = Texture2DUtil.makePNG("game/curtain3.png");
		curtain5 = Texture2DUtil.makePNG("game/curtain5.png");
		curtain7 = Texture2DUtil.makePNG("game/curtain7.png");
		curtain8 = Texture2DUtil.makePNG("game/curtain8.png");
		welcomeBg = Texture2DUtil.makePNG("welcome/bg.png");
		title = Texture2DUtil.makePNG("welcome/title.png");
		btn =Texture2DUtil.makePNG("welcome/btn.png", "welcome/btn.plist");
		panda = Texture2DUtil.makePNG("welcome/panda.png", "welcome/panda.plist");
		giraffeWel = Texture2DUtil.makePNG("welcome/giraffe.png", "welcome/giraffe.plist");
		welcome_Door = Texture2DUtil.makePNG("welcome/door.png", "welcome/door.plist");
		findout_1 = Texture2DUtil.makePNG("welcome/findout_1.png");
		
		// Four welcome sounds are preloaded so they are ready before the welcome screen asks to
		// play them.
		AudioManager.preloadEffect(R.raw.openthedoor);
		AudioManager.preloadEffect(R.raw.box_click);
		AudioManager.preloadEffect(R.raw.welcomegiraffe);
		AudioManager.preloadEffect(R.raw.welcomepanda);
	}
	/**
	 * Hall screen loader. It also fills stars and dinosaurSad, which other screens may read, so it
	 * should run before them.
	 */
	public static void loadGameLayer(){
		stars = Texture2DUtil.makePNG("welcome/stars.png");
		gameBg = Texture2DUtil.makePNG("game/bg.png");
		door = Texture2DUtil.makePNG("game/door.png", "game/door.plist");
		counter = Texture2DUtil.makePNG("game/counter.png");
		flower = Texture2DUtil.makePNG("game/flower.png");
		giraffeDoctor = Texture2DUtil.makePNG("game/giraffe.png", "game/giraffe.plist");
		questionMark = Texture2DUtil.makePNG("game/questionmark.png", "game/questionmark.plist");
		treatment = Texture2DUtil.makePNG("game/treatment.png", "game/treatment.plist");
		dinosaurSad = Texture2DUtil.makePNG("game/dinosaursad.png", "game/dinosaursad.plist");
		
		// Eleven hall effects are preloaded, and game_bg goes through preloadEffect in the same
		// way as the short sounds.
		AudioManager.preloadEffect(R.raw.enterthedoor);
		AudioManager.preloadEffect(R.raw.memory);
		AudioManager.preloadEffect(R.raw.select);
		AudioManager.preloadEffect(R.raw.question);
		AudioManager.preloadEffect(R.raw.sigh);
		AudioManager.preloadEffect(R.raw.move);
		AudioManager.preloadEffect(R.raw.eat);
		AudioManager.preloadEffect(R.raw.drawcurtain);
		AudioManager.preloadEffect(R.raw.game_bg);
		AudioManager.preloadEffect(R.raw.sneeze);
		AudioManager.preloadEffect(R.raw.no);
	}
	
	/**
	 * Compares WHICH_ANIMALS in turn with DINOSAUR, GOOSE, MOUSE, LION and PANDA, and loads only
	 * the first match. With GOOSE, for example, only gooseSad, gooseMemory and the three goose
	 * sounds are loaded. A value equal to none of the five loads nothing and preloads nothing.
	 */
	public static void loadAnimals(){
		if(CommentConst.WHICH_ANIMALS == CommentConst.DINOSAUR){
			// The dinosaur branch sets only dinosaurMemory, because dinosaurSad already comes from
			// loadGameLayer.
			dinosaurMemory = Texture2DUtil.makePNG("game/dinosaurmemory.png", "game/dinosaurmemory.plist");
			
			AudioManager.preloadEffect(R.raw.dinosaur);
			AudioManager.preloadEffect(R.raw.dinosaurlaugh);
			// The dinosaur branch also preloads lionsigh, the same effect the lion branch
			// preloads.
			AudioManager.preloadEffect(R.raw.lionsigh); 
		}else if(CommentConst.WHICH_ANIMALS == CommentConst.GOOSE){
			gooseSad = Texture2DUtil.makePNG("game/goosesad.png","game/goosesad.plist");
			gooseMemory = Texture2DUtil.makePNG("game/goosememory.png", "game/goosememory.plist");
			
			AudioManager.preloadEffect(R.raw.goosescratch);
			AudioManager.preloadEffect(R.raw.goosesigh);
			AudioManager.preloadEffect(R.raw.gooselaugh);
		}else if(CommentConst.WHICH_ANIMALS == CommentConst.MOUSE){		
			mouseSad = Texture2DUtil.makePNG("game/mousesad.png","game/mousesad.plist");
			mouseMemory = Texture2DUtil.makePNG("game/mousememory.png", "game/mousememory.plist");
			
			AudioManager.preloadEffect(R.raw.mousesigh);
			AudioManager.preloadEffect(R.raw.mouselaugh);
			// mousefracture is preloaded only here, while pandafracture is preloaded both here and
			// in loadFracturesLayer.
			AudioManager.preloadEffect(R.raw.mousefracture);
		}else if(CommentConst.WHICH_ANIMALS == CommentConst.LION){
			lionSad = Texture2DUtil.makePNG("game/lionsad.png","game/lionsad.plist");
			lionMemory = Texture2DUtil.makePNG("game/lionmemory.png", "game/lionmemory.plist");
			
			AudioManager.preloadEffect(R.raw.lionsigh);
			AudioManager.preloadEffect(R.raw.lionlaugh);
		}else if(CommentConst.WHICH_ANIMALS == CommentConst.PANDA){		
			pandaSad = Texture2DUtil.makePNG("game/pandasad.png","game/pandasad.plist");
			pandaMemory = Texture2DUtil.makePNG("game/pandamemory.png", "game/pandamemory.plist");
			
			AudioManager.preloadEffect(R.raw.pandafracture);
			AudioManager.preloadEffect(R.raw.pandalaugh);
		}
		
	}

	/**
	 * Fever intro loader. It has no animal branch and no sound preloads, so it fills the breath
	 * frames for all three animals.
	 */
	public static void loadFeverLayer(){
		feverBg = Texture2DUtil.makePNG("game/fever/feverBg.png");
		feverCloud = Texture2DUtil.makePNG("game/fever/feverCloud.png", "game/fever/feverCloud.plist");
		pandaBreath1 = Texture2DUtil.makePNG("game/fever/panda/pandaBreath1.png");
		pandaBreath3 = Texture2DUtil.makePNG("game/fever/panda/pandaBreath3.png");
		pandaBreath4 = Texture2DUtil.makePNG("game/fever/panda/pandaBreath4.png");
		gooseBreath1 = Texture2DUtil.makePNG("game/fever/goose/gooseBreath1.png");
		gooseBreath3 = Texture2DUtil.makePNG("game/fever/goose/gooseBreath3.png");
		gooseBreath4 = Texture2DUtil.makePNG("game/fever/goose/gooseBreath4.png");
		lionBreath1 = Texture2DUtil.makePNG("game/fever/lion/lionBreath1.png");
		lionBreath3 = Texture2DUtil.makePNG("game/fever/lion/lionBreath3.png");
		lionBreath4 = Texture2DUtil.makePNG("game/fever/lion/lionBreath4.png");
		thermometer = Texture2DUtil.makePNG("game/fever/thermometer.png", "game/fever/thermometer.plist");
		// animalsThermometer is the only texture built through makePNG_AntiAlias; every other
		// texture uses plain makePNG.
		animalsThermometer = Texture2DUtil.makePNG_AntiAlias("game/fever/animalsThermometer.png", "game/fever/animalsThermometer.plist");
	}
	
	/**
	 * Patch screen loader. The if/else chain has a final catch-all else, so with WHICH_ANIMALS set
	 * to DINOSAUR or MOUSE it loads the lion textures.
	 */
	public static void loadFeverPatchLayer(){
		feverBg = Texture2DUtil.makePNG("game/fever/feverBg.png");
		bigFeverPatch = Texture2DUtil.makePNG("game/fever/bigFeverPatch.png", "game/fever/bigFeverPatch.plist");
		thermometer = Texture2DUtil.makePNG("game/fever/thermometer.png", "game/fever/thermometer.plist");
		if(CommentConst.WHICH_ANIMALS == CommentConst.PANDA){
			fever_panda = Texture2DUtil.makePNG("game/fever/panda/fever_panda.png");
			panda_blush = Texture2DUtil.makePNG("game/fever/panda/panda_blush.png");
			pandaFacialOrgans = Texture2DUtil.makePNG("game/fever/panda/pandaFacialOrgans.png");
			pandaLaughEyes = Texture2DUtil.makePNG("game/fever/panda/pandaLaughEyes.png");
		}
		else if(CommentConst.WHICH_ANIMALS ==CommentConst.GOOSE){			
			fever_goose = Texture2DUtil.makePNG("game/fever/goose/fever_goose.png");
			goose_blush = Texture2DUtil.makePNG("game/fever/goose/goose_blush.png");
			gooseLaughEyes = Texture2DUtil.makePNG("game/fever/goose/gooseLaughEyes.png");
			gooseSadEyes = Texture2DUtil.makePNG("game/fever/goose/gooseSadEyes.png");
		}
		else {		
			fever_lion = Texture2DUtil.makePNG("game/fever/lion/fever_lion.png");
			lion_blush = Texture2DUtil.makePNG("game/fever/lion/lion_blush.png");
			lionFacialOrgans = Texture2DUtil.makePNG("game/fever/lion/lionFacialOrgans.png");
			lionLaughEyes = Texture2DUtil.makePNG("game/fever/lion/lionLaughEyes.png");
		}
		// All three happy sounds are preloaded whichever animal was loaded above.
		AudioManager.preloadEffect(R.raw.happy_panda);
		AudioManager.preloadEffect(R.raw.happy_goose);
		AudioManager.preloadEffect(R.raw.happy_lion);
	}
	
	/**
	 * Syringe screen loader. Like the patch loader, it sends every animal except panda and goose
	 * to the lion branch. The panda branch reloads pandaFacialOrgans and panda_blush, which the
	 * patch screen also sets.
	 */
	public static void loadFeverSyringeLayer(){
		feverBg = Texture2DUtil.makePNG("game/fever/feverBg.png");
		star1 = Texture2DUtil.makePNG("game/fever/star1.png");
		star2 = Texture2DUtil.makePNG("game/fever/star2.png");
		thermometer = Texture2DUtil.makePNG("game/fever/thermometer.png", "game/fever/thermometer.plist");
		equipment = Texture2DUtil.makePNG("game/fever/equipment.png", "game/fever/equipment.plist");
		hangingBottle = Texture2DUtil.makePNG("game/fever/hangingBottle.png", "game/fever/hangingBottle.plist");
		if(CommentConst.WHICH_ANIMALS ==CommentConst.PANDA){
			panda1 = Texture2DUtil.makePNG("game/fever/panda/panda1.png");
			panda2 = Texture2DUtil.makePNG("game/fever/panda/panda2.png");
			pandaFacialOrgans = Texture2DUtil.makePNG("game/fever/panda/pandaFacialOrgans.png");
			panda_blush = Texture2DUtil.makePNG("game/fever/panda/panda_blush.png");
			pandaHappy1 = Texture2DUtil.makePNG("game/fever/panda/pandaHappy1.png");
			pandaHappy2 = Texture2DUtil.makePNG("game/fever/panda/pandaHappy2.png");
			pandaHappy4 = Texture2DUtil.makePNG("game/fever/panda/pandaHappy4.png");
			pandaHappy5 = Texture2DUtil.makePNG("game/fever/panda/pandaHappy5.png");
			pandaHappy6 = Texture2DUtil.makePNG("game/fever/panda/pandaHappy6.png");
			pandaHappy8 = Texture2DUtil.makePNG("game/fever/panda/pandaHappy8.png");
		}else if(CommentConst.WHICH_ANIMALS ==CommentConst.GOOSE){
			// The goose branch loads six happy frames, numbered 1 to 6 without gaps. The panda
			// branch skips numbers 3 and 7, and the lion has four.
			goose1 = Texture2DUtil.makePNG("game/fever/goose/goose1.png");
			goose2 = Texture2DUtil.makePNG("game/fever/goose/goose2.png");
			gooseHappy1 = Texture2DUtil.makePNG("game/fever/goose/gooseHappy1.png");
			gooseHappy2 = Texture2DUtil.makePNG("game/fever/goose/gooseHappy2.png");
			gooseHappy3 = Texture2DUtil.makePNG("game/fever/goose/gooseHappy3.png");
			gooseHappy4 = Texture2DUtil.makePNG("game/fever/goose/gooseHappy4.png");
			gooseHappy5 = Texture2DUtil.makePNG("game/fever/goose/gooseHappy5.png");
			gooseHappy6 = Texture2DUtil.makePNG("game/fever/goose/gooseHappy6.png");
			goose_blush_syringe = Texture2DUtil.makePNG("game/fever/goose/goose_blush_syringe.png");
		}else {
			lion1 = Texture2DUtil.makePNG("game/fever/lion/lion1.png");
			lion2 = Texture2DUtil.makePNG("game/fever/lion/lion2.png");
			happyLion1 = Texture2DUtil.makePNG("game/fever/lion/happyLion1.png");
			happyLion2 = Texture2DUtil.makePNG("game/fever/lion/happyLion2.png");
			happyLion3 = Texture2DUtil.makePNG("game/fever/lion/happyLion3.png");
			happyLion4 = Texture2DUtil.makePNG("game/fever/lion/happyLion4.png");
			// The lion branch reloads lion_blush and lionFacialOrgans here, but not lionLaughEyes,
			// which comes only from the patch loader.
			lion_blush = Texture2DUtil.makePNG("game/fever/lion/lion_blush.png");
			lionFacialOrgans = Texture2DUtil.makePNG("game/fever/lion/lionFacialOrgans.png");
		}
		// The same three happy sounds as the patch screen are preloaded again, for every animal.
		AudioManager.preloadEffect(R.raw.happy_panda);
		AudioManager.preloadEffect(R.raw.happy_goose);
		AudioManager.preloadEffect(R.raw.happy_lion);
	}
	
	/**
	 * Fracture screen loader. Only the two bone sets carry plist frame data; the hands, feet and
	 * menuDish are single images.
	 */
	public static void loadFracturesLayer(){
		bigMouseFoot = Texture2DUtil.makePNG("game/fractures/bigMouseFoot.png");
		bigPandaHand = Texture2DUtil.makePNG("game/fractures/bigPandaHand.png");
		smallMouseFoot = Texture2DUtil.makePNG("game/fractures/smallMouseFoot.png");
		smallPandaHand = Texture2DUtil.makePNG("game/fractures/smallPandaHand.png");
		mouseBones = Texture2DUtil.makePNG("game/fractures/mouseBones.png", "game/fractures/mouseBones.plist");
		pandaBones = Texture2DUtil.makePNG("game/fractures/pandaBones.png", "game/fractures/pandaBones.plist");
		menuDish = Texture2DUtil.makePNG("game/fractures/menuDish.png");
		
		// pandafracture is preloaded here for every animal, as well as in the panda branch of
		// loadAnimals.
		AudioManager.preloadEffect(R.raw.pandafracture);
		AudioManager.preloadEffect(R.raw.right_bone);
		AudioManager.preloadEffect(R.raw.wrong_bone);
		AudioManager.preloadEffect(R.raw.scale_scene);
		AudioManager.preloadEffect(R.raw.buling);
	}
	
	/**
	 * Scratch screen loader. Both animals' scars are loaded with plist frame data, so either wound
	 * can be shown without reloading.
	 */
	public static void loadScratchLayer(){
		dinosaurBg = Texture2DUtil.makePNG("game/scratch/dinosaurBg.png");
		gooseBg = Texture2DUtil.makePNG("game/scratch/gooseBg.png");
		giraffe = Texture2DUtil.makePNG("game/scratch/giraffe.png", "game/scratch/giraffe.plist");
		dinosaurWipeScar = Texture2DUtil.makePNG("game/scratch/dinosaurWipeScar.png", "game/scratch/dinosaurWipeScar.plist");
		dinosaurSutureScar = Texture2DUtil.makePNG("game/scratch/dinosaurSutureScar.png", "game/scratch/dinosaurSutureScar.plist");
		gooseWipeScar = Texture2DUtil.makePNG("game/scratch/gooseWipeScar.png", "game/scratch/gooseWipeScar.plist");
		gooseSutureScar = Texture2DUtil.makePNG("game/scratch/gooseSutureScar.png", "game/scratch/gooseSutureScar.plist");
		medicalDish = Texture2DUtil.makePNG("game/scratch/medicalDish.png");
		tampon = Texture2DUtil.makePNG("game/scratch/tampon.png", "game/scratch/tampon.plist");
		star = Texture2DUtil.makePNG("game/scratch/star.png", "game/scratch/star.plist");
		arrow = Texture2DUtil.makePNG("game/scratch/arrow.png");
		
		// goosescratch is preloaded again here, as well as in the goose branch of loadAnimals.
		AudioManager.preloadEffect(R.raw.show_up);
		AudioManager.preloadEffect(R.raw.suture);
		AudioManager.preloadEffect(R.raw.goosescratch);
		AudioManager.preloadEffect(R.raw.giraffe_clap);
		AudioManager.preloadEffect(R.raw.tampon_laugh);
	}

	/**
	 * Stomachache screen loader. capsules and monster carry plist frame data, and the three mazes
	 * are single images.
	 */
	public static void loadStomachacheLayer(){
		maze1 = Texture2DUtil.makePNG("game/stomachache/maze1.png");
		maze2 = Texture2DUtil.makePNG("game/stomachache/maze2.png");
		maze3 = Texture2DUtil.makePNG("game/stomachache/maze3.png");
		capsules = Texture2DUtil.makePNG("game/stomachache/capsules.png", "game/stomachache/capsules.plist");
		monster = Texture2DUtil.makePNG("game/stomachache/monster.png", "game/stomachache/monster.plist");
		
		// Six effects are preloaded, including the three monster laughs, which are kept under
		// their resource names as they stand.
		AudioManager.preloadEffect(R.raw.pilllaugh);
		AudioManager.preloadEffect(R.raw.monsterlaugh1);
		AudioManager.preloadEffect(R.raw.monsterlaygh2);
		AudioManager.preloadEffect(R.raw.monsterlaygh3);
		AudioManager.preloadEffect(R.raw.die);
		AudioManager.preloadEffect(R.raw.drug_run_sound);
	}
	
	/**
	 * Game-over loader. It fills the five happy animal textures and preloads no sounds.
	 */
	public static void loadGameOverLayer(){
		happyDinosaur = Texture2DUtil.makePNG("gameover/happydinosaur.png", "gameover/happydinosaur.plist");
		happyGoose = Texture2DUtil.makePNG("gameover/happygoose.png", "gameover/happygoose.plist");
		happyLion = Texture2DUtil.makePNG("gameover/happylion.png", "gameover/happylion.plist");
		happyMouse = Texture2DUtil.makePNG("gameover/happymouse.png", "gameover/happymouse.plist");
		happyPanda = Texture2DUtil.makePNG("gameover/happypanda.png", "gameover/happypanda.plist");
	}
	
	/**
	 * Win screen loader. It reloads the hall background, door, counter, flower and giraffeDoctor
	 * from the same paths as loadGameLayer, so the win screen draws correctly even if
	 * loadGameLayer was never run.
	 */
	public static void loadGameWinLayer(){
		gameBg = Texture2DUtil.makePNG("game/bg.png");
		bar1 = Texture2DUtil.makePNG("gamewin/1.png");
		bar2 = Texture2DUtil.makePNG("gamewin/2.png");
		bar3 = Texture2DUtil.makePNG("gamewin/3.png");
		bar4 = Texture2DUtil.makePNG("gamewin/4.png");
		bar5 = Texture2DUtil.makePNG("gamewin/5.png");
		bar6 = Texture2DUtil.makePNG("gamewin/6.png");
		bar7 = Texture2DUtil.makePNG("gamewin/7.png");
		winPanda = Texture2DUtil.makePNG("gamewin/winpanda.png", "gamewin/winpanda.plist");
		door = Texture2DUtil.makePNG("game/door.png", "game/door.plist");
		counter = Texture2DUtil.makePNG("game/counter.png");
		flower = Texture2DUtil.makePNG("game/flower.png");
		giraffeDoctor = Texture2DUtil.makePNG("game/giraffe.png", "game/giraffe.plist");
		playAgain = Texture2DUtil.makePNG("gamewin/again.png");
		
		// gamewin_bg is the only sound this loader preloads.
		AudioManager.preloadEffect(R.raw.gamewin_bg);
	}
}
