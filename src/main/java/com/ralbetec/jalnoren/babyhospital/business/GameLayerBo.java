/*
 * Builds one round of the waiting-room scene on a GameLayer, then moves on to a treatment layer.
 * Each round, addAnimal raises the shared round counter in CommentConst and reads that round's
 * illness from randomLevelList. It then sets the matching tool flag and places one sick animal.
 * addCounter schedules the giraffe's walk and the four tools as timed action sequences. State is
 * shared through CommentConst statics (round count, current and previous animal, illness, tool
 * flags, first-game flag), and gotoTreatmentRoom closes the curtain and after one second switches
 * to the layer for WHICH_TROUBLES, so addCounter must have created the giraffe first.
 */
package com.ralbetec.jalnoren.babyhospital.business;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.babyhospital.TagConst;
import com.ralbetec.jalnoren.babyhospital.layer.GameLayer;
import com.ralbetec.jalnoren.babyhospital.layer.WelcomeLayer;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_Curtain;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_DinosaurSad;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_Door;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_GiraffeDctor;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_GooseSad;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_LionSad;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_MouseSad;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_PandaSad;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_Treatment_Magnifier;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_Treatment_Pill;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_Treatment_Thermometer;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_Treatment_XRay;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.sound.AudioManager;

import java.util.Random;

/**
 * The fields curtain and giraffeDctor hold the sprites most recently created, and later methods
 * act on them; both are replaced when new sprites are made.
 */
public class GameLayerBo extends SYBo {

	public GameLayer gameLayer;
	GameLayer_Curtain curtain;
	GameLayer_Door door;
	public GameLayer_GiraffeDctor giraffeDctor;
	Random random = new Random();

	public GameLayerBo(GameLayer layer) {
		// Set before any position lookup; the one-argument px/py calls below carry no layer name
		// of their own, unlike px("WelcomeLayer", ...) in addBtn.
		this.layerName = "GameLayer";
		gameLayer = layer;
	}
 
	// 幕布
	public void addCurtain() {
		
		// Centered on the base design size with z 1000, above every other child this class adds,
		// the highest of which is 10.
		curtain = new GameLayer_Curtain(BASE_WIDTH / 2, BASE_HEIGHT / 2);
		// On the first game the curtain is added closed; gotoTreatmentRoom clears IS_FIRSTGAME, so
		// later entries show it open at once.
		if (!CommentConst.IS_FIRSTGAME) {// 不是第一次进入背景界面,幕布就直接打开
			curtain.open();
		}
		gameLayer.addChild(curtain, 1000);
		
	}

	// 门
	public void addDoor() {
		door = new GameLayer_Door(px("door"), py("door"));
		// The door opens only for rounds 1 to 4; a count of 0 (no round yet) or above 4 leaves it
		// closed. The count is the one addAnimal increments, so the result depends on whether
		// addAnimal ran before this.
		if (CommentConst.INTROUBLES_TIMES > 4
				|| CommentConst.INTROUBLES_TIMES == 0) {
			// 不必再打开
		} else {
			door.open();
		}
		// Door at z 3 sits under the flower (4), the counter (5) and the animal (7).
		gameLayer.addChild(door, 3);
		// 花
		SYSprite flower = new SYSprite(Textures.flower, px("flower"),
				py("flower"));
		gameLayer.addChild(flower, 4);
	}

	// 动物
	public void addAnimal() {
		// Keep the previous round's animal before a new one is chosen; the fallback branches in
		// selectTwoAnimal and selectThereAnimal steer away from it.
		CommentConst.WHICH_ANIMAL_INLASTTIME = CommentConst.WHICH_ANIMALS;
		// Incremented before the level lookup below, so round 1 reads index 0 of randomLevelList.
		CommentConst.INTROUBLES_TIMES++;
		// Clear all four tool flags; for each illness the switch handles, the select methods then
		// set exactly the one that matches it.
		CommentConst.IS_MAGNIFIER = false;
		CommentConst.IS_XRAY = false;
		CommentConst.IS_PILL = false;
		CommentConst.IS_THERMOERTER = false;
	
		
		// 播放动物携带疾病到来移动的音效
		playEffect(R.raw.move, 0.0f);
		playEffect(R.raw.move, 0.4f);
		playEffect(R.raw.move, 0.8f);
		playEffect(R.raw.move, 1.2f);
		
		// 根据本轮的关卡决定疾病和候选动物
		switch (CommentConst.randomLevelList
				.get(CommentConst.INTROUBLES_TIMES - 1)) {
		case CommentConst.STOMACHACHE:
			// nextInt(3) gives 0, 1 or 2, one index per candidate animal; the two-animal illnesses
			// use nextInt(2) for 0 or 1.
			selectThereAnimal(random.nextInt(3), CommentConst.STOMACHACHE);// 肚子疼 胃药
			break;
		case CommentConst.FRACTURES:
			selectTwoAnimal(random.nextInt(2), CommentConst.FRACTURES);// 骨折
			break;
		case CommentConst.SCRATCH:
			selectTwoAnimal(random.nextInt(2), CommentConst.SCRATCH);// 划伤
			break;
		case CommentConst.FEVER:
			selectThereAnimal(random.nextInt(3), CommentConst.FEVER); // 发烧
			break;
		}
	}

	// 从两个动物中选一个入院
	public void selectTwoAnimal(int i, int whichTrouble) {
		// Recorded before the switch, so it is set even for an illness this method has no case
		// for; gotoTreatmentRoomSelect reads it later.
		CommentConst.WHICH_TROUBLES = whichTrouble;// 记录疾病
		switch (whichTrouble) {
		case CommentConst.FRACTURES:
			// 骨折
			CommentConst.IS_XRAY = true;
			// Fractures: index 0 takes the panda and 1 the mouse, each only if that animal's END
			// flag is clear. Every branch sets WHICH_ANIMALS before loading textures and adds the
			// sprite at z 7, above the counter.
			if (!CommentConst.PANDA_END && i == 0) {
				CommentConst.WHICH_ANIMALS = CommentConst.PANDA;
				Textures.loadAnimals();
				GameLayer_PandaSad pandaSad = new GameLayer_PandaSad(
						CommentConst.WHICH_TROUBLES, px("animals"),
						py("animals"));
				gameLayer.addChild(pandaSad, 7);
			} else if (!CommentConst.MOUSE_END && i == 1) {
				CommentConst.WHICH_ANIMALS = CommentConst.MOUSE;
				Textures.loadAnimals();
				GameLayer_MouseSad mouseSad = new GameLayer_MouseSad(
						CommentConst.WHICH_TROUBLES, px("animals"),
						py("animals"));
				gameLayer.addChild(mouseSad, 7);
			} else {
				// 所选动物已玩过:换一个和上次不同的动物
				if (CommentConst.WHICH_ANIMAL_INLASTTIME == CommentConst.PANDA) {
					// Fallback: a panda last round gives the mouse, any other value gives the
					// panda; the END flags are not read here. Example: i = 0 with PANDA_END set
					// after a panda round lands here and picks the mouse.
					CommentConst.WHICH_ANIMALS = CommentConst.MOUSE;
					Textures.loadAnimals();
					GameLayer_MouseSad mouseSad = new GameLayer_MouseSad(
							CommentConst.WHICH_TROUBLES, px("animals"),
							py("animals"));
					gameLayer.addChild(mouseSad, 7);
				} else {
					CommentConst.WHICH_ANIMALS = CommentConst.PANDA;
					Textures.loadAnimals();
					GameLayer_PandaSad pandaSad = new GameLayer_PandaSad(
							CommentConst.WHICH_TROUBLES, px("animals"),
							py("animals"));
					gameLayer.addChild(pandaSad, 7);
				}
			}
			break;
		case CommentConst.SCRATCH:
			// 划伤
			CommentConst.IS_MAGNIFIER = true;
			// Scratch: index 0 is the dinosaur, 1 the goose, with the same END-flag check.
			if (!CommentConst.DINOSAUR_END && i == 0) {
				CommentConst.WHICH_ANIMALS = CommentConst.DINOSAUR;
				Textures.loadAnimals();
				GameLayer_DinosaurSad dinosaurSad = new GameLayer_DinosaurSad(
						CommentConst.WHICH_TROUBLES, px("animals"),
						py("animals"));
				gameLayer.addChild(dinosaurSad, 7);
			} else if (!CommentConst.GOOSE_END && i == 1) {
				CommentConst.WHICH_ANIMALS = CommentConst.GOOSE;
				Textures.loadAnimals();
				GameLayer_GooseSad gooseSad = new GameLayer_GooseSad(
						CommentConst.WHICH_TROUBLES, px("animals"),
						py("animals"));
				gameLayer.addChild(gooseSad, 7);
			} else {
				// 所选动物已玩过:换一个和上次不同的动物
				if (CommentConst.WHICH_ANIMAL_INLASTTIME == CommentConst.DINOSAUR) {
					// Fallback: a dinosaur last round gives the goose, any other value gives the
					// dinosaur.
					CommentConst.WHICH_ANIMALS = CommentConst.GOOSE;
					Textures.loadAnimals();
					GameLayer_GooseSad gooseSad = new GameLayer_GooseSad(
							CommentConst.WHICH_TROUBLES, px("animals"),
							py("animals"));
					gameLayer.addChild(gooseSad, 7);
				} else {
					CommentConst.WHICH_ANIMALS = CommentConst.DINOSAUR;
					Textures.loadAnimals();
					GameLayer_DinosaurSad dinosaurSad = new GameLayer_DinosaurSad(
							CommentConst.WHICH_TROUBLES, px("animals"),
							py("animals"));
					gameLayer.addChild(dinosaurSad, 7);
				}
			}
			break;
		}
	}

	// 从三个动物中选一个入院
	public void selectThereAnimal(int i, int whichTrouble) {
		// Recorded the same way as in selectTwoAnimal; i is expected in 0 to 2.
		CommentConst.WHICH_TROUBLES = whichTrouble;// 记录疾病
		switch (whichTrouble) {
		case CommentConst.STOMACHACHE:
			// 肚子疼
			CommentConst.IS_PILL = true;
			// Stomachache candidates: 0 dinosaur, 1 mouse, 2 lion.
			if (!CommentConst.DINOSAUR_END && i == 0) {
				CommentConst.WHICH_ANIMALS = CommentConst.DINOSAUR;
				Textures.loadAnimals();
				GameLayer_DinosaurSad dinosaurSad = new GameLayer_DinosaurSad(
						CommentConst.WHICH_TROUBLES, px("animals"),
						py("animals"));
				gameLayer.addChild(dinosaurSad, 7);
			} else if (!CommentConst.MOUSE_END && i == 1) {
				CommentConst.WHICH_ANIMALS = CommentConst.MOUSE;
				Textures.loadAnimals();
				GameLayer_MouseSad mouseSad = new GameLayer_MouseSad(
						CommentConst.WHICH_TROUBLES, px("animals"),
						py("animals"));
				gameLayer.addChild(mouseSad, 7);
			} else if (!CommentConst.Lion_END && i == 2) {
				CommentConst.WHICH_ANIMALS = CommentConst.LION;
				Textures.loadAnimals();
				GameLayer_LionSad lionSad = new GameLayer_LionSad(
						CommentConst.WHICH_TROUBLES, px("animals"),
						py("animals"));
				gameLayer.addChild(lionSad, 7);
			} else {
				// 所选动物已玩过:根据上次的动物换一个
				if (CommentConst.WHICH_ANIMAL_INLASTTIME == CommentConst.DINOSAUR) {
					// Fallback rotates away from last round's animal: dinosaur gives lion, mouse
					// gives dinosaur, any other value gives mouse.
					CommentConst.WHICH_ANIMALS = CommentConst.LION;
					Textures.loadAnimals();
					GameLayer_LionSad lionSad = new GameLayer_LionSad(
							CommentConst.WHICH_TROUBLES, px("animals"),
							py("animals"));
					gameLayer.addChild(lionSad, 7);
				} else if (CommentConst.WHICH_ANIMAL_INLASTTIME == CommentConst.MOUSE) {
					CommentConst.WHICH_ANIMALS = CommentConst.DINOSAUR;
					Textures.loadAnimals();
					GameLayer_DinosaurSad dinosaurSad = new GameLayer_DinosaurSad(
							CommentConst.WHICH_TROUBLES, px("animals"),
							py("animals"));
					gameLayer.addChild(dinosaurSad, 7);
				} else {
					CommentConst.WHICH_ANIMALS = CommentConst.MOUSE;
					Textures.loadAnimals();
					GameLayer_MouseSad mouseSad = new GameLayer_MouseSad(
							CommentConst.WHICH_TROUBLES, px("animals"),
							py("animals"));
					gameLayer.addChild(mouseSad, 7);
				}
			}
			break;
		case CommentConst.FEVER:
			// 发烧
			CommentConst.IS_THERMOERTER = true;
			// Fever candidates: 0 panda, 1 goose, 2 lion.
			if (!CommentConst.PANDA_END && i == 0) {
				CommentConst.WHICH_ANIMALS = CommentConst.PANDA;
				Textures.loadAnimals();
				GameLayer_PandaSad pandaSad = new GameLayer_PandaSad(
						CommentConst.WHICH_TROUBLES, px("animals"),
						py("animals"));
				gameLayer.addChild(pandaSad, 7);
			} else if (!CommentConst.GOOSE_END && i == 1) {
				CommentConst.WHICH_ANIMALS = CommentConst.GOOSE;
				Textures.loadAnimals();
				GameLayer_GooseSad gooseSad = new GameLayer_GooseSad(
						CommentConst.WHICH_TROUBLES, px("animals"),
						py("animals"));
				gameLayer.addChild(gooseSad, 7);
			} else if (!CommentConst.Lion_END && i == 2) {
				CommentConst.WHICH_ANIMALS = CommentConst.LION;
				Textures.loadAnimals();
				GameLayer_LionSad lionSad = new GameLayer_LionSad(
						CommentConst.WHICH_TROUBLES, px("animals"),
						py("animals"));
				gameLayer.addChild(lionSad, 7);
			} else {
				// 所选动物已玩过:根据上次的动物换一个
				if (CommentConst.WHICH_ANIMAL_INLASTTIME == CommentConst.PANDA) {
					// Fallback: panda last round gives the lion, goose gives the panda, any other
					// value gives the goose. Example: i = 2 with Lion_END set after a goose round
					// picks the panda.
					CommentConst.WHICH_ANIMALS = CommentConst.LION;
					Textures.loadAnimals();
					GameLayer_LionSad lionSad = new GameLayer_LionSad(
							CommentConst.WHICH_TROUBLES, px("animals"),
							py("animals"));
					gameLayer.addChild(lionSad, 7);
				} else if (CommentConst.WHICH_ANIMAL_INLASTTIME == CommentConst.GOOSE) {
					CommentConst.WHICH_ANIMALS = CommentConst.PANDA;
					Textures.loadAnimals();
					GameLayer_PandaSad pandaSad = new GameLayer_PandaSad(
							CommentConst.WHICH_TROUBLES, px("animals"),
							py("animals"));
					gameLayer.addChild(pandaSad, 7);
				} else {
					CommentConst.WHICH_ANIMALS = CommentConst.GOOSE;
					Textures.loadAnimals();
					GameLayer_GooseSad gooseSad = new GameLayer_GooseSad(
							CommentConst.WHICH_TROUBLES, px("animals"),
							py("animals"));
					gameLayer.addChild(gooseSad, 7);
				}
			}
			break;
		}
	}

	// 柜台
	public void addCounter() {
		// 长颈鹿
		giraffeDctor = new GameLayer_GiraffeDctor(px("giraffedctor"),
				py("giraffedctor"));
		// Added at the default z; readdGiraffeDoctor later replaces it with a sprite at z 6.
		gameLayer.addChild(giraffeDctor);
		// 柜台
		SYSprite counter = new SYSprite(Textures.counter, px("counter"),
				py("counter"));
		gameLayer.addChild(counter, 5);

		// 延时后依次执行长颈鹿和治疗工具的活动
		CallFunc addGiraffeDoctor = (CallFunc) CallFunc.make(this, "addGiraffeDoctor")
				.autoRelease();// 长颈鹿的活动
		CallFunc addTreatment = (CallFunc) CallFunc.make(this, "addTreatment")
				.autoRelease();// 治疗工具的活动

		// Timeline from when the counter starts: the giraffe walks at 3 s and the tools start at
		// 10 s (3 + 7).
		Sequence sequence = (Sequence) Sequence.make(
				(DelayTime) DelayTime.make(3f).autoRelease(), 
				addGiraffeDoctor,
				(DelayTime) DelayTime.make(7f).autoRelease(), 
				addTreatment)
				.autoRelease();

		// 柜台开始执行动作
		counter.runAction(sequence);
	}

	// 长颈鹿的活动
	public void addGiraffeDoctor() {
		// Same rounds 1 to 4 guard as the door; outside it the giraffe stays put.
		if (CommentConst.INTROUBLES_TIMES > 4
				|| CommentConst.INTROUBLES_TIMES == 0) {

		} else {
			// After move1, a 0.3 s delay on the giraffe itself triggers readdGiraffeDoctor, which
			// swaps the sprite.
			giraffeDctor.move1();
			// 转身消失
			CallFunc callFunc = (CallFunc) CallFunc.make(this, "readdGiraffeDoctor")
					.autoRelease();
			DelayTime delayTime = (DelayTime) DelayTime.make(0.3f)
					.autoRelease();
			Sequence sequence = (Sequence) Sequence.make(delayTime, callFunc)
					.autoRelease();
			giraffeDctor.runAction(sequence);
		}

	}

	// 移除旧的长颈鹿，在新的位置重新添加
	public void readdGiraffeDoctor() {
		// The old sprite leaves the layer, but the field still points at it while the new position
		// is computed, so getWidth and getHeight below read the old sprite.
		gameLayer.removeChild(giraffeDctor, false);
		// The new position is the layout point shifted left by half the width and down by a
		// quarter of the height; for example, a 200 x 400 sprite lands 100 left and 100 lower.
		giraffeDctor = new GameLayer_GiraffeDctor(px("giraffedctor")
				- giraffeDctor.getWidth()
				/ 2, py("giraffedctor") - giraffeDctor.getHeight() / 4);
		giraffeDctor.move2();
		// z 6 puts the new giraffe above the counter (5) and under the animal (7).
		gameLayer.addChild(giraffeDctor, 6);
	}

	// 医疗工具依次登场
	public void addTreatment() {

		// The tools appear at 0, 0.5, 1.0 and 1.5 s after the sequence starts, all four every
		// round; the IS_ flags set for this round mark which illness applies.
		CallFunc xray = (CallFunc) CallFunc.make(this, "addXRay").autoRelease();
		CallFunc magnifier = (CallFunc) CallFunc.make(this, "addMagnifier").autoRelease();
		CallFunc thermometer = (CallFunc) CallFunc.make(this, "addThermometer")
				.autoRelease();
		CallFunc pill = (CallFunc) CallFunc.make(this, "addPill").autoRelease();

		Sequence sequence = (Sequence) Sequence
				.make(
						xray,
						(DelayTime) DelayTime.make(0.5f).autoRelease(),
						magnifier,
						(DelayTime) DelayTime.make(0.5f).autoRelease(), 
						thermometer,
						(DelayTime) DelayTime.make(0.5f).autoRelease(),
						pill)
				.autoRelease();
		// In rounds 1 to 4 this runs on the giraffe sprite made by readdGiraffeDoctor at 3.3 s;
		// outside them the sequence is built but never run.
		if (CommentConst.INTROUBLES_TIMES > 4
				|| CommentConst.INTROUBLES_TIMES == 0) {

		} else {
			giraffeDctor.runAction(sequence);
		}

	}

	// 透视镜登场
	public void addXRay() {
		// Each tool receives this Bo and z 10, the highest below the curtain.
		GameLayer_Treatment_XRay xray = new GameLayer_Treatment_XRay(this,
				px("xray"), py("xray"));
		gameLayer.addChild(xray, 10);
	}

	// 放大镜登场
	public void addMagnifier() {
		GameLayer_Treatment_Magnifier magnifier = new GameLayer_Treatment_Magnifier(
				this, px("magnifier"), py("magnifier"));
		gameLayer.addChild(magnifier, 10);
	}

	// 温度计登场
	public void addThermometer() {
		GameLayer_Treatment_Thermometer thermometer = new GameLayer_Treatment_Thermometer(
				this, px("thermometer"), py("thermometer"));
		gameLayer.addChild(thermometer, 10);
	}

	// 药丸登场
	public void addPill() {
		GameLayer_Treatment_Pill pill = new GameLayer_Treatment_Pill(this,
				px("pill"), py("pill"));
		gameLayer.addChild(pill, 10);
	}

	// 声音按钮和home按钮
	public void addBtn() {
		// Uses the WelcomeLayer's sound position so the button sits where it does on the welcome
		// screen; the on and off frames come from the same sheet as the home icon.
		SoundBtn btn = SoundBtn.make(Textures.btn, SYZwoptexManager
				.getFrameRect("welcome/btn.plist", "sound_on.png"),
				SYZwoptexManager.getFrameRect("welcome/btn.plist",
						"sound_off.png"), px("WelcomeLayer", "sound"), py(
						"WelcomeLayer", "sound"));
		// 标签
		btn.setTag(TagConst.GAME_SOUNDBTN);
		// The tag GAME_SOUNDBTN lets other code find this button on the layer.
		gameLayer.addChild(btn);

		// 创建home按钮
		TouchedBtn touchedBtn = new TouchedBtn(Textures.btn, SYZwoptexManager
				.getFrameRect("welcome/btn.plist", "home.png"), px("home"),
				py("home")) {

			@Override
			public void btnTouched() {
				// Home stops the music and switches to a fresh WelcomeLayer through a new SYBo,
				// not this one.
				AudioManager.stopBackgroundMusic();
				SYBo bo = new SYBo();
				bo.gotoLayer(new WelcomeLayer());
			}

		};
		gameLayer.addChild(touchedBtn, 1);
	}

	// 去治疗室
	public void gotoTreatmentRoom() {
		// Cleared so the next addCurtain opens the curtain at once.
		CommentConst.IS_FIRSTGAME = false;
		// Replaces the curtain field with a new, closed curtain at z 1000 that covers the scene.
		curtain = new GameLayer_Curtain(BASE_WIDTH / 2, BASE_HEIGHT / 2);
		curtain.close();
		// 幕布落下
		gameLayer.addChild(curtain, 1000);
		// 去相应的治疗界面
		CallFunc callFunc = (CallFunc) CallFunc.make(this, "gotoTreatmentRoomSelect")
				.autoRelease();
		DelayTime delayTime = (DelayTime) DelayTime.make(1f).autoRelease();
		Sequence sequence = (Sequence) Sequence.make(delayTime, callFunc).autoRelease();
		// The one-second delay runs on giraffeDctor, so addCounter must have created it; after the
		// delay gotoTreatmentRoomSelect switches layer.
		giraffeDctor.runAction(sequence);
	}

	// 去四个治疗层
	public void gotoTreatmentRoomSelect() {
		// Picks the target layer and its loader from WHICH_TROUBLES; a value with no case leaves
		// the game on this layer.
		switch (CommentConst.WHICH_TROUBLES) {
		case CommentConst.STOMACHACHE:
			gotoLayer(this.gameLayer, "StomachacheLayer",
					"loadStomachacheLayer", REALSE_ALL_NOT, LOADING_NOT);
			break;
		case CommentConst.FRACTURES:
			gotoLayer(this.gameLayer, "FracturesLayer", "loadFracturesLayer",
					REALSE_ALL_NOT, LOADING_NOT);
			break;
		case CommentConst.SCRATCH:
			gotoLayer(this.gameLayer, "ScratchLayer", "loadScratchLayer",
					REALSE_ALL_NOT, LOADING_NOT);
			break;
		case CommentConst.FEVER:
			gotoLayer(this.gameLayer, "FeverLayer", "loadFeverLayer",
					REALSE_ALL_NOT, LOADING_NOT);
			break;
		}
	}

}
