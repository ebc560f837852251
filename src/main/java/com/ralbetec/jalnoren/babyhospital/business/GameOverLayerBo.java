/*
 * Builds the closing scene after a treatment: the waiting-room scenery at the positions stored for
 * GameLayer, an opening curtain, and a happy version of the animal named by
 * CommentConst.WHICH_ANIMALS. addCounter places the scenery. addCurtainOpen adds the curtain and
 * then calls addHappyAnimals, so the animal appears along with the opening curtain.
 */
package com.ralbetec.jalnoren.babyhospital.business;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.layer.GameOverLayer;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_Curtain;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_Door;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_GiraffeDctor;
import com.ralbetec.jalnoren.babyhospital.sprite.GameOverLayer_DinosaurHappy;
import com.ralbetec.jalnoren.babyhospital.sprite.GameOverLayer_GooseHappy;
import com.ralbetec.jalnoren.babyhospital.sprite.GameOverLayer_LionHappy;
import com.ralbetec.jalnoren.babyhospital.sprite.GameOverLayer_MouseHappy;
import com.ralbetec.jalnoren.babyhospital.sprite.GameOverLayer_PandaHappy;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;

public class GameOverLayerBo extends SYBo {

	public GameOverLayer gameOverLayer;

	public GameOverLayerBo(GameOverLayer layer) {
		// The px and py calls below pass "GameLayer" explicitly, so the scenery reuses the waiting
		// room's layout keys.
		this.layerName = "GameOverLayer";
		this.gameOverLayer = layer;
	}

	// 柜台
	public void addCounter() {
		// 柜台
		SYSprite counter = new SYSprite(Textures.counter, px("GameLayer",
				"counter"), py("GameLayer", "counter"));
		gameOverLayer.addChild(counter);
		// 门
		GameLayer_Door door = new GameLayer_Door(px("GameLayer", "door"),
				py("GameLayer", "door"));
		// The door is added without open(), so it stays as built, unlike GameLayerBo, which opens
		// it in rounds 1 to 4.
		gameOverLayer.addChild(door);
		// 长颈鹿
		GameLayer_GiraffeDctor giraffeDctor = new GameLayer_GiraffeDctor(
				px("GameLayer", "giraffedctor"), py("GameLayer", "giraffedctor"));
		gameOverLayer.addChild(giraffeDctor);
		// 花
		SYSprite flower = new SYSprite(Textures.flower, px("GameLayer",
				"flower"), py("GameLayer", "flower"));
		gameOverLayer.addChild(flower, 4);
	}

	// 开幕布
	public void addCurtainOpen() {
		GameLayer_Curtain curtain = new GameLayer_Curtain(BASE_WIDTH / 2,
				BASE_HEIGHT / 2);
		curtain.open();
		// z 1000 keeps the curtain above the happy animal at z 100.
		gameOverLayer.addChild(curtain, 1000);

		// 快乐的动物出场
		addHappyAnimals();
	}

	// 快乐的动物
	public void addHappyAnimals() {
		// Each animal is centered horizontally at a quarter of the base height and receives this
		// Bo; a value matching no case adds no animal.
		switch (CommentConst.WHICH_ANIMALS) {
		case CommentConst.LION:
			// 狮子快乐
			GameOverLayer_LionHappy lionHappy = new GameOverLayer_LionHappy(
					this, BASE_WIDTH / 2, BASE_HEIGHT / 4);
			gameOverLayer.addChild(lionHappy, 100);
			break;
		case CommentConst.MOUSE:
			// 老鼠快乐
			GameOverLayer_MouseHappy mouseHappy = new GameOverLayer_MouseHappy(
					this, BASE_WIDTH / 2, BASE_HEIGHT / 4);
			gameOverLayer.addChild(mouseHappy, 100);
			break;
		case CommentConst.PANDA:
			// 熊猫快乐
			GameOverLayer_PandaHappy pandaHappy = new GameOverLayer_PandaHappy(
					this, BASE_WIDTH / 2, BASE_HEIGHT / 4);
			gameOverLayer.addChild(pandaHappy, 100);
			break;
		case CommentConst.GOOSE:
			// 鹅快乐
			GameOverLayer_GooseHappy gooseHappy = new GameOverLayer_GooseHappy(
					this, BASE_WIDTH / 2, BASE_HEIGHT / 4);
			gameOverLayer.addChild(gooseHappy, 100);
			break;
		case CommentConst.DINOSAUR:
			// 恐龙快乐
			GameOverLayer_DinosaurHappy dinosaurHappy = new GameOverLayer_DinosaurHappy(
					this, BASE_WIDTH / 2, BASE_HEIGHT / 4);
			gameOverLayer.addChild(dinosaurHappy, 100);
			break;
		}
	}

}
