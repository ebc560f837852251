/*
 * Exercises the game's main loop under Robolectric: the welcome screen, GameLayer with its sick
 * animal and tools, the result screen after each treatment and the win screen after the fourth
 * round. Each test starts from welcome(), which sets the sound on, reaches WelcomeLayer and clears
 * the played-sound list. Much of the loop state lives in CommentConst's static fields (round
 * count, animal, trouble, END flags, level list, IS_FIRSTGAME, ISTOUCH), which tests set before
 * acting and check afterwards. Screens change through taps at fixed coordinates, or directly
 * through gotoLayer the way the game switches them. Nodes are found by class, or by class-name
 * suffix through named().
 */
package com.ralbetec.jalnoren.babyhospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ralbetec.jalnoren.babyhospital.layer.FeverLayer;
import com.ralbetec.jalnoren.babyhospital.layer.GameLayer;
import com.ralbetec.jalnoren.babyhospital.layer.GameWinLayer;
import com.ralbetec.jalnoren.babyhospital.layer.WelcomeLayer;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_Curtain;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_GiraffeDctor;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_GooseSad;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_MouseSad;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_Treatment_XRay;
import com.ralbetec.jalnoren.babyhospital.sprite.WelcomeLayer_Door;
import com.ralbetec.jalnoren.babyhospital.sprite.WelcomeLayer_Giraffe;
import com.ralbetec.jalnoren.babyhospital.sprite.WelcomeLayer_Panda;
import com.ralbetec.jalnoren.babyhospital.sprite.WelcomeLayer_PlayBtn;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's main loop (jobs J1-J4, J11, J12 of shared/gaps/jobs.md), each run from the launchFlag start. */
@RunWith(RobolectricTestRunner.class)
public class GameLoopTest {
	/**
	 * Coordinates of the play, sound and home buttons in the game's screen space, shared by the
	 * tests.
	 */
	static final float PLAY_X = 400, PLAY_Y = 110, SOUND_X = 670, SOUND_Y = 430, HOME_X = 750, HOME_Y = 430;

	@Before
	public void welcome() {
		// soundOn is static and the sound test shows the choice carrying across screens, so every
		// test starts with the sound on.
		SoundBtn.soundOn = true;
		GameRun.start(true);
		GameRun.play(4.3f);
		assertTrue(GameRun.screen() instanceof WelcomeLayer);
		AudioManager.played.clear();
	}

	static float frameX(Class<? extends Sprite> type) {
		// A changed texture-rect x means the first sprite of that class now shows a different
		// frame; it throws if no such sprite exists.
		return GameRun.find(GameRun.screen(), type).get(0).getTextureRect().x;
	}

	static List<Node> named(String suffix) {
		List<Node> out = GameRun.find(GameRun.screen(), Node.class);
		// Keeps nodes whose simple class name ends with the suffix; for example, "Sad" matches
		// GameLayer_GooseSad.
		out.removeIf(n -> !n.getClass().getSimpleName().endsWith(suffix));
		return out;
	}

	/** Switches screens through SYBo.gotoLayer as the game does. */
	static void gotoLayer(String name, boolean releaseAll) {
		// The load method name is built from the screen name, so "GameLayer" calls loadGameLayer.
		// After 0.3 s the running screen's simple class name must equal the name given.
		new SYBo().gotoLayer(GameRun.screen(), name, "load" + name, releaseAll, SYBo.LOADING_NOT);
		GameRun.play(0.3f);
		assertEquals(name, GameRun.screen().getClass().getSimpleName());
	}

	@Test
	public void pandaAndGiraffeReplayOnTapOnlyWhenUnlocked() {
		GameRun.play(1);
		float giraffeRest = frameX(WelcomeLayer_Giraffe.class);
		GameRun.tap(140, 130); // panda still locked (2 s)
		GameRun.tap(660, 170); // giraffe unlocked after 1 s
		// A different frame x shows the giraffe began replaying.
		assertNotEquals(giraffeRest, frameX(WelcomeLayer_Giraffe.class), 0);
		GameRun.tap(660, 170); // locked again while it replays
		GameRun.play(0.7f);
		// The list holds one box_click and one welcomegiraffe, so the tap made during the replay
		// played nothing.
		assertEquals(Arrays.asList("box_click", "welcomegiraffe"), AudioManager.played);
		GameRun.play(1);
		float pandaRest = frameX(WelcomeLayer_Panda.class);
		GameRun.tap(140, 130);
		GameRun.play(0.3f);
		assertEquals(Arrays.asList("box_click", "welcomegiraffe", "box_click", "welcomepanda"), AudioManager.played);
		assertNotEquals(pandaRest, frameX(WelcomeLayer_Panda.class), 0);
	}

	@Test
	public void playResetsTheRoundOpensTheDoorsThenGameLayer() {
		CommentConst.PANDA_END = CommentConst.GOOSE_END = true;
		CommentConst.INTROUBLES_TIMES = 3;
		CommentConst.IS_FIRSTGAME = false;
		CommentConst.randomLevelList.clear();
		GameRun.tap(PLAY_X, PLAY_Y);
		// A tap on play resets the round at once: END flags cleared, round count 0, IS_FIRSTGAME
		// set.
		assertFalse(CommentConst.PANDA_END || CommentConst.GOOSE_END);
		assertEquals(0, CommentConst.INTROUBLES_TIMES);
		assertTrue(CommentConst.IS_FIRSTGAME);
		// Equal as a set and of size 4, so the list holds 1 to 4 each exactly once, in some order.
		assertEquals(new HashSet<Integer>(Arrays.asList(1, 2, 3, 4)), new HashSet<Integer>(CommentConst.randomLevelList));
		assertEquals(4, CommentConst.randomLevelList.size());
		// The play button is disabled so a second tap cannot restart the round, and the background
		// music is stopped.
		assertFalse(GameRun.find(GameRun.screen(), WelcomeLayer_PlayBtn.class).get(0).isEnabled());
		assertEquals(null, AudioManager.getBackgroundMusic());
		GameRun.play(1.5f);
		List<WelcomeLayer_Door> doors = GameRun.find(GameRun.screen(), WelcomeLayer_Door.class);
		// After 1.5 s the doors have slid apart, left below x 325 and right beyond 475, each
		// playing openthedoor once.
		assertTrue(doors.get(0).getPositionX() < 325 && doors.get(1).getPositionX() > 475);
		assertEquals(2, Collections.frequency(AudioManager.played, "openthedoor"));
		GameRun.play(0.6f);
		assertTrue(GameRun.screen() instanceof GameLayer);
		// Opening GameLayer counts the first round.
		assertEquals(1, CommentConst.INTROUBLES_TIMES);
	}

	@Test
	public void soundButtonMutesMusicTheChoiceCarriesAndHomeGoesBack() {
		float on = frameX(SoundBtn.class);
		GameRun.tap(SOUND_X, SOUND_Y);
		assertFalse(SoundBtn.soundOn);
		// Muting sets the background volume to 0 and the button shows another frame.
		assertEquals(0, AudioManager.getBackgroundVolume(), 0);
		assertNotEquals(on, frameX(SoundBtn.class), 0);
		GameRun.tap(PLAY_X, PLAY_Y);
		GameRun.play(2.2f);
		assertTrue(GameRun.screen() instanceof GameLayer);
		assertEquals("game_bg", AudioManager.getBackgroundMusic());
		// In GameLayer game_bg plays, but still at volume 0, and the button keeps the muted frame.
		assertEquals(0, AudioManager.getBackgroundVolume(), 0);
		assertNotEquals(on, frameX(SoundBtn.class), 0);

		GameRun.tap(SOUND_X, SOUND_Y);
		assertTrue(SoundBtn.soundOn);
		assertEquals(1, AudioManager.getBackgroundVolume(), 0);
		GameRun.drag(HOME_X, HOME_Y, HOME_X, 300); // Home released outside does nothing
		GameRun.play(0.5f);
		assertTrue(GameRun.screen() instanceof GameLayer);
		GameRun.tap(HOME_X, HOME_Y);
		GameRun.play(0.1f);
		assertTrue(GameRun.screen() instanceof WelcomeLayer);
		assertEquals("welcome_bg", AudioManager.getBackgroundMusic());
		// Back on welcome, welcome_bg plays and the button shows the sound-on frame again.
		assertEquals(on, frameX(SoundBtn.class), 0);
	}

	@Test
	public void sickAnimalShowsItsMemoryWrongToolSaysNoRightToolOpensItsTreatment() {
		GameRun.tap(PLAY_X, PLAY_Y);
		CommentConst.randomLevelList.clear();
		// The list is replaced after the play tap but before GameLayer opens at 2.2 s, so the
		// first round takes trouble 4.
		CommentConst.randomLevelList.addAll(Arrays.asList(4, 1, 2, 3)); // fever first
		GameRun.play(2.2f);
		AudioManager.played.clear();
		GameRun.play(8);
		Node animal = named("Sad").get(0);
		// After 8 s the sad animal is below y 330 and the memory node is its child.
		assertTrue(animal.getPositionY() < 330);
		assertEquals(animal, named("Memory").get(0).getParent());
		// The arriving animal's END flag is already set.
		assertTrue(CommentConst.PANDA_END || CommentConst.GOOSE_END || CommentConst.Lion_END);
		GameRun.play(4);

		AudioManager.played.clear();
		GameRun.tap(480, 55); // x-ray: wrong for a fever
		GameRun.play(0.3f);
		float shake = frameX(GameLayer_GiraffeDctor.class);
		// Within 0.3 s the giraffe doctor shows one of its two shake frames.
		assertTrue(shake == SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe15.png").x
				|| shake == SYZwoptexManager.getFrameRect("game/giraffe.plist", "giraffe16.png").x);
		GameRun.tap(480, 55); // ignored until 1.1 s have passed
		GameRun.play(0.5f);
		// The list holds a single box_click, so the second tap added no click.
		assertEquals(Arrays.asList("box_click", "no", "no"), AudioManager.played);
		assertFalse(GameRun.find(GameRun.screen(), GameLayer_Treatment_XRay.class).get(0).isTouchEnabled());
		GameRun.play(0.4f);
		// The x-ray tool is still untouchable 0.8 s after the first tap and touchable again by 1.2
		// s.
		assertTrue(GameRun.find(GameRun.screen(), GameLayer_Treatment_XRay.class).get(0).isTouchEnabled());

		GameRun.tap(650, 55); // thermometer
		// The right tool clears IS_FIRSTGAME at the moment of the tap.
		assertFalse(CommentConst.IS_FIRSTGAME);
		GameRun.play(0.8f);
		List<GameLayer_Curtain> curtains = GameRun.find(GameRun.screen(), GameLayer_Curtain.class);
		// 0.8 s after the tap the last curtain found uses curtain1; 0.4 s later the fever room is
		// running.
		assertEquals(Textures.curtain1, curtains.get(curtains.size() - 1).getTexture());
		GameRun.play(0.4f);
		assertTrue(GameRun.screen() instanceof FeverLayer);
	}

	@Test
	public void resultScreenShowsTheCuredAnimalThenTheNextRoundAndTheWinAfterTheFourth() {
		GameRun.tap(PLAY_X, PLAY_Y);
		GameRun.play(2.2f);
		HashSet<Integer> troubles = new HashSet<Integer>();
		// Indexed by WHICH_ANIMALS: 1 lion, 2 mouse, 3 panda, 4 goose, 5 dinosaur; index 0 is
		// unused.
		String[] happy = { "", "Lion", "Mouse", "Panda", "Goose", "Dinosaur" };
		for (int round = 1; round <= 4; round++) {
			assertTrue(GameRun.screen() instanceof GameLayer);
			// Each new GameLayer raises the round count by one, from 1 to 4.
			assertEquals(round, CommentConst.INTROUBLES_TIMES);
			troubles.add(CommentConst.WHICH_TROUBLES);
			gotoLayer("GameOverLayer", SYBo.REALSE_ALL_NOT); // as every treatment does when it is done
			assertEquals(1, named("GameOverLayer_" + happy[CommentConst.WHICH_ANIMALS] + "Happy").size());
			// The result screen places the giraffe doctor at exactly y 280.
			assertEquals(280, GameRun.find(GameRun.screen(), GameLayer_GiraffeDctor.class).get(0).getPositionY(), 0);
			GameRun.play(5);
		}
		// Four rounds brought four different troubles, and the fourth result screen led on to the
		// win screen.
		assertEquals(4, troubles.size());
		assertTrue(GameRun.screen() instanceof GameWinLayer);
		assertEquals("gamewin_bg", AudioManager.getBackgroundMusic());
	}

	@Test
	public void winScreenPlayAgainStartsANewRoundAndHomeGoesToWelcome() {
		CommentConst.INTROUBLES_TIMES = 4;
		CommentConst.ISTOUCH = false;
		CommentConst.MOUSE_END = CommentConst.Lion_END = true;
		gotoLayer("GameWinLayer", SYBo.REALSE_ALL);
		// Opening the win screen resets the round: count 0, ISTOUCH and IS_FIRSTGAME set, END
		// flags cleared.
		assertEquals(0, CommentConst.INTROUBLES_TIMES);
		assertTrue(CommentConst.ISTOUCH && CommentConst.IS_FIRSTGAME);
		assertFalse(CommentConst.MOUSE_END || CommentConst.Lion_END);
		// Play again opens GameLayer and counts round 1.
		GameRun.tap(352, 240); // Play again
		GameRun.play(0.3f);
		assertTrue(GameRun.screen() instanceof GameLayer);
		assertEquals(1, CommentConst.INTROUBLES_TIMES);

		gotoLayer("GameWinLayer", SYBo.REALSE_ALL);
		GameRun.tap(HOME_X, HOME_Y);
		GameRun.play(0.1f);
		assertTrue(GameRun.screen() instanceof WelcomeLayer);
	}

	@Test
	public void anAnimalThatAlreadyCameIsReplacedByOneOtherThanTheLast() {
		CommentConst.randomLevelList.clear();
		// Trouble 2 comes first, with panda and mouse marked as come and the panda last; the game
		// picks the mouse (2) and shows its sad sprite.
		CommentConst.randomLevelList.addAll(Arrays.asList(2, 4, 1, 3));
		CommentConst.INTROUBLES_TIMES = 0;
		CommentConst.PANDA_END = CommentConst.MOUSE_END = true;
		CommentConst.WHICH_ANIMALS = 3; // the panda came last
		gotoLayer("GameLayer", SYBo.REALSE_ALL);
		assertEquals(2, CommentConst.WHICH_ANIMALS);
		assertEquals(1, GameRun.find(GameRun.screen(), GameLayer_MouseSad.class).size());

		// For the fever round, with every candidate marked as come and the mouse last, the goose
		// (4) is chosen.
		CommentConst.GOOSE_END = CommentConst.Lion_END = true; // fever, every candidate came, the mouse last
		gotoLayer("GameLayer", SYBo.REALSE_ALL);
		assertEquals(4, CommentConst.WHICH_ANIMALS);
		assertEquals(1, GameRun.find(GameRun.screen(), GameLayer_GooseSad.class).size());
	}
}
