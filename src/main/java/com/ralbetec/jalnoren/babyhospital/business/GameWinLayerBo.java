/*
 * Fills a GameWinLayer with the win screen: the game's door, flower and giraffe counter as
 * backdrop, a home button, and, from addPlayAgainBtn, a reset of the shared CommentConst game
 * state followed by a dimming overlay, a replay button, falling bar particles and a cheering
 * panda. Each add method places its sprites through px/py lookups and adds them as children of the
 * stored layer. Z-order sets the stacking: backdrop at 0 and 5, overlay at 1000, and button,
 * particles, panda and home button at 10000.
 */
package com.ralbetec.jalnoren.babyhospital.business;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.layer.GameWinLayer;
import com.ralbetec.jalnoren.babyhospital.particle.ParticleBar;
import com.ralbetec.jalnoren.babyhospital.sprite.Btn;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_Door;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_GiraffeDctor;
import com.ralbetec.jalnoren.babyhospital.sprite.GameWinLayer_WinPanda;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYColorLayer;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor4B;

import java.util.Collections;

/**
 * GameWinLayer的方法抽象
 */
public class GameWinLayerBo extends SYBo{
    /**
     * Receives every sprite built here; set once in the constructor.
     */
    public GameWinLayer gameWinLayer;

    public GameWinLayerBo(GameWinLayer gameWinLayer){
        layerName = "GameWinLayer";
        this.gameWinLayer = gameWinLayer;
    }

    public void addPlayAgainBtn(){
        // 在GameWinLayer加载游戏重置的配置
        CommentConst.ISTOUCH = true;
        CommentConst.DINOSAUR_END = false;
        CommentConst.GOOSE_END = false;
        CommentConst.MOUSE_END = false;
        CommentConst.Lion_END = false;
        CommentConst.PANDA_END = false;
        CommentConst.INTROUBLES_TIMES = 0;
        CommentConst.IS_FIRSTGAME = true;
        CommentConst.randomLevelList.clear();
        // Refills the level order with 1 to 4 and shuffles it, so the next run visits the four
        // levels in random order; clearing first keeps the list at exactly four entries.
        for(int i = 0; i < 4; i++){
            CommentConst.randomLevelList.add(i + 1);
        }
        Collections.shuffle(CommentConst.randomLevelList);

        // Starts as fully transparent black, and setAlpha(155) then makes it about 61% opaque (155
        // of 255).
        SYColorLayer colorLayer = new SYColorLayer(WYColor4B.make(0, 0, 0, 0));
        // 透明度的设置
        colorLayer.setAlpha(155);
        colorLayer.setScale(3.0f);
        gameWinLayer.addChild(colorLayer, 1000);

        TouchedBtn playBtn = new TouchedBtn(Textures.playAgain, BASE_WIDTH / 2, BASE_HEIGHT / 2){

            @Override
            public void btnTouched(){
                AudioManager.stopBackgroundMusic();
                // GameWinLayerBo.this is needed because this code runs inside the anonymous
                // TouchedBtn; getParent() is the button's parent, gameWinLayer once it has been
                // added.
                GameWinLayerBo.this.gotoLayer(getParent(), "GameLayer", "loadGameLayer", REALSE_ALL,
                        LOADING_NOT);
            }
        };
        // An anchor x of 0.8 puts the centre point at 80% of the button's width, so most of the
        // button sits left of screen centre.
        playBtn.setAnchor(0.8f, 0.5f);
        gameWinLayer.addChild(playBtn, 10000);

        addParticle();
        GameWinLayer_WinPanda panda = new GameWinLayer_WinPanda(px("panda"),
                py("panda"));
        panda.happy();
        gameWinLayer.addChild(panda, 10000);
    }

    public void addParticle(){
        Texture2D[] bars = {Textures.bar1, Textures.bar2, Textures.bar3,
                Textures.bar4, Textures.bar5, Textures.bar6, Textures.bar7};
        // Makes one particle system per bar texture, seven in all, each emitting from the
        // horizontal centre at 10/9 of BASE_HEIGHT, above the top edge; multiplying before
        // dividing keeps 10/9 from being cut to 1 if these are integers.
        for(int i = 0; i < bars.length; i++){
            ParticleSystem particle = (ParticleSystem) ParticleBar.make()
                    .autoRelease();
            particle.setPosition(BASE_WIDTH / 2, BASE_HEIGHT * 10 / 9);
            particle.setTexture(bars[i]);
            gameWinLayer.addChild(particle, 10000);
        }
    }

    /**
     * 加载门背景
     */
    public void addDoor(){
        // Uses the "GameLayer" keys, so the door and flower take the game screen's positions.
        GameLayer_Door door = new GameLayer_Door(px("GameLayer", "door"),
                py("GameLayer", "door"));
        gameWinLayer.addChild(door);
        SYSprite flower = new SYSprite(Textures.flower, px("GameLayer",
                "flower"), py("GameLayer", "flower"));
        gameWinLayer.addChild(flower);
    }

    /**
     * 加载挂号台
     */
    public void addCounter(){
        GameLayer_GiraffeDctor giraffeDctor = new GameLayer_GiraffeDctor(
                px("GameLayer", "giraffedctor"), py("GameLayer", "giraffedctor"));
        // Narrows the giraffe texture to the giraffe1.png frame from the plist.
        giraffeDctor.setTextureRect(SYZwoptexManager.getFrameRect(
                "game/giraffe.plist", "giraffe1.png"));
        gameWinLayer.addChild(giraffeDctor);
        SYSprite counter = new SYSprite(Textures.counter, px("GameLayer",
                "counter"), py("GameLayer", "counter"));
        // Z-order 5 draws the counter over the giraffe, which was added at the default 0.
        gameWinLayer.addChild(counter, 5);
    }

    /**
     * 加载按钮
     */
    public void addBtn(){
        Btn home = Btn.make(px("GameLayer", "home"), py("GameLayer", "home"),
                1);
        gameWinLayer.addChild(home, 10000);
    }

}
