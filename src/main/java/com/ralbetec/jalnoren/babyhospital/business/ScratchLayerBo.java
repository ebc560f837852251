/*
 * Builds and drives the scratch level on a ScratchLayer: an opening curtain, the giraffe, a scar
 * for the chosen animal, five arrows added on a timer, a medical dish that slides into place, a
 * tampon and a hidden star. CommentConst.WHICH_ANIMALS picks between dinosaur and goose; any value
 * other than DINOSAUR gets the goose scar, arrows and star position. The scar and tampon each
 * receive this object, so they can reach its public fields such as arrows and star.
 * playStarAnimate reads arrows 0 to 4, so it must run only after all five delayed addArrow calls
 * have fired.
 */
package com.ralbetec.jalnoren.babyhospital.business;

import com.ralbetec.jalnoren.babyhospital.CommentConst;
import com.ralbetec.jalnoren.babyhospital.layer.ScratchLayer;
import com.ralbetec.jalnoren.babyhospital.sprite.GameLayer_Curtain;
import com.ralbetec.jalnoren.babyhospital.sprite.ScratchLayer_Arrow;
import com.ralbetec.jalnoren.babyhospital.sprite.ScratchLayer_Giraffe;
import com.ralbetec.jalnoren.babyhospital.sprite.ScratchLayer_Scar;
import com.ralbetec.jalnoren.babyhospital.sprite.ScratchLayer_Tampon;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ease.EaseSineInOut;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏关卡界面抽象方法
 */
public class ScratchLayerBo extends SYBo{
    public ScratchLayer scratchLayer;
    /**
     * scar holds the sprite that addScar builds for the chosen animal.
     */
    public ScratchLayer_Scar scarWithLiquid, scar;
    public GameLayer_Curtain curtain;
    // 箭头
    public ScratchLayer_Arrow arrow;
    // 长颈鹿
    public ScratchLayer_Giraffe giraffe;
    // 消毒盘
    public SYSprite medicalDish;
    // 消毒盘移动的起点和终点
    float endX, endY, startX, startY;
    // 星星
    public SYSprite star;
    /**
     * Star position, filled in by addStar from the animal's key.
     */
    float starX, starY;

    /**
     * 定义恐龙疤痕的位置,left,right,top,bottom
     */
    public float[] dinosaurScarPosition = {
            px("scratchlayer", "dinosaur_scar_x_left"),
            px("scratchlayer", "dinosaur_scar_x_right"),
            py("scratchlayer", "dinosaur_scar_y_top"),
            py("scratchlayer", "dinosaur_scar_y_bottom")};
    /**
     * 定义鹅疤痕的位置,left,right,top,bottom
     */
    public float[] gooseScarPosition = {
            px("scratchlayer", "goose_scar_x_left"),
            px("scratchlayer", "goose_scar_x_right"),
            py("scratchlayer", "goose_scar_y_top"),
            py("scratchlayer", "goose_scar_y_bottom")};
    /**
     * The ten star frames in order, played as the star animation by playStarAnimate.
     */
    WYRect starRect[] = SYZwoptexManager.getFrameRects("game/scratch/star.plist",
            new String[]{"star1.png", "star2.png", "star3.png", "star4.png",
                    "star5.png", "star6.png", "star7.png", "star8.png",
                    "star9.png", "star10.png"});
    /**
     * Rotation for each goose arrow by index; dinosaur arrows keep the default rotation.
     */
    float[] angle = {45.0f, 0.0f, -45.0f, -20.0f, 0.0f};
    /**
     * Delay of each arrow by index: arrow i is added i × 0.2 s after addArrow runs, the last at
     * 0.8 s.
     */
    public float delayTime[] = {0.0f, 0.2f, 0.4f, 0.6f, 0.8f};
    /**
     * Arrows in the order their scheduled calls fire; playStarAnimate indexes the first five.
     */
    public ArrayList<SYSprite> arrows = new ArrayList<SYSprite>();

    public ScratchLayerBo(ScratchLayer scratchLayer){
        layerName = "ScratchLayer";
        this.scratchLayer = scratchLayer;
    }

    /**
     * 创建幕布
     */
    public void addCurtain(){
        // Z-order 1000 keeps the curtain above every other sprite added here.
        curtain = new GameLayer_Curtain(BASE_WIDTH / 2, BASE_HEIGHT / 2);
        curtain.open();
        scratchLayer.addChild(curtain, 1000);
    }

    /**
     * 加载长颈鹿
     */
    public void addGiraffe(){
        // The giraffe starts on the wrongGiraffe1.png frame.
        giraffe = new ScratchLayer_Giraffe(Textures.giraffe,
                SYZwoptexManager.getFrameRect("game/scratch/giraffe.plist",
                        "wrongGiraffe1.png"), px("giraffe"), py("giraffe"));
        scratchLayer.addChild(giraffe);
    }

    /**
     * 添加疤痕
     */
    public void addScar(){
        // 如果选择的是恐龙
        if(CommentConst.WHICH_ANIMALS == CommentConst.DINOSAUR){
            // 初始化恐龙
            scar = new ScratchLayer_Scar(this, Textures.dinosaurWipeScar,
                    SYZwoptexManager.getFrameRect(
                            "game/scratch/dinosaurWipeScar.plist", "scar1.png"),
                    px("dinosaur_scar"), py("dinosaur_scar"));
        }
        else{
            // 初始化鹅
            scar = new ScratchLayer_Scar(this, Textures.gooseWipeScar,
                    SYZwoptexManager.getFrameRect("game/scratch/gooseWipeScar.plist",
                            "scar1.png"), px("goose_scar"), py("goose_scar"));
        }
        // Both branches assign scar before it is added, and each passes this object to the scar.
        scratchLayer.addChild(scar);
    }

    /**
     * 添加箭头的方法
     */
    public void addArrow(){
        // Schedules five one-shot calls through TargetSelector, passing dt 0 and index i; the
        // string must match the two-argument overload's signature exactly, or the lookup fails
        // when it runs.
        for(int i = 0; i < 5; i++){
            scratchLayer.scheduleOnce(new TargetSelector(this, "addArrow(float, int)", new Object[]{
                    0.0f, i}), delayTime[i]);
        }
    }

    /**
     * Reads position keys dinosaur_arrowN or goose_arrowN with N = i + 1; for example, i = 0 reads
     * dinosaur_arrow1. The arrow field is overwritten, so it always holds the most recently added
     * arrow.
     */
    public void addArrow(float dt, int i){
        // 如果选择的是恐龙
        if(CommentConst.WHICH_ANIMALS == CommentConst.DINOSAUR){
            arrow = new ScratchLayer_Arrow(Textures.arrow, px("dinosaur_arrow"
                    + String.valueOf((i + 1))), py("dinosaur_arrow"
                    + String.valueOf((i + 1))));
            arrow.setScale(0.8f);
            arrows.add(arrow);
            // Hides every arrow created so far, including the new one, so each arrow is hidden
            // when it is added.
            for(int j = 0; j < arrows.size(); j++){
                arrows.get(j).setVisible(false);
            }
            scratchLayer.addChild(arrow, 10);
        }
        else{
            // 初始化鹅
            arrow = new ScratchLayer_Arrow(Textures.arrow, px("goose_arrow"
                    + String.valueOf((i + 1))), py("goose_arrow"
                    + String.valueOf((i + 1))));
            // For example, i = 0 turns the arrow 45 degrees and i = 2 turns it -45.
            arrow.setRotation(angle[i]);
            arrow.setScale(0.8f);
            arrows.add(arrow);
            for(int j = 0; j < arrows.size(); j++){
                arrows.get(j).setVisible(false);
            }
            scratchLayer.addChild(arrow, 10);
        }
    }

    /**
     * 添加消毒盘,并使其移动出一小段距离
     */
    public void addMedicalDish(){
        medicalDish = new SYSprite(Textures.medicalDish, px("medical_dish"),
                py("medical_dish"));
        scratchLayer.addChild(medicalDish);
        // The first two entries of the "moveTo" action data are the end x and y; the start is the
        // dish's own placed position, so the slide begins where the dish appears.
        List<Float> list = paction("scratchLayer", "medical_dish", "moveTo");
        startX = px("medical_dish");
        startY = py("medical_dish");
        endX = list.get(0);
        endY = list.get(1);
        // 创建一个移动对象
        MoveTo moveTo = MoveTo.make(0.2f, startX, startY, endX, endY);
        // 设置缓动对象
        EaseSineInOut easeMoveTo = (EaseSineInOut) EaseSineInOut.make(moveTo)
                .autoRelease();
        // Runs the 0.2 s move with sine easing at both ends.
        medicalDish.runAction(easeMoveTo);
    }

    /**
     * 初始化医药棉
     */
    public void addTampon(){
        // The tampon receives this object, like the scar.
        ScratchLayer_Tampon tampon = new ScratchLayer_Tampon(this, Textures.tampon,
                SYZwoptexManager.getFrameRect("game/scratch/tampon.plist",
                        "tampon1.png"), px("tampon"), py("tampon"));
        scratchLayer.addChild(tampon, 10);
    }

    /**
     * 添加星星
     */
    public void addStar(){
        // The star goes at the chosen animal's key and stays hidden until playStarAnimate.
        if(CommentConst.WHICH_ANIMALS == CommentConst.DINOSAUR){
            starX = px("scratchlayer", "star_in_dinosaur");
            starY = py("scratchlayer", "star_in_dinosaur");
        }
        else{
            starX = px("scratchlayer", "star_in_goose");
            starY = py("scratchlayer", "star_in_goose");
        }
        star = new SYSprite(Textures.star, SYZwoptexManager.getFrameRect(
                "game/scratch/star.plist", "star1.png"), starX, starY);
        star.setVisible(false);
        scratchLayer.addChild(star);
    }

    public void playStarAnimate(float dt){
        star.setVisible(true);
        // Plays the ten starRect frames at 0.08 s each, about 0.8 s in total.
        star.playAnimate(0.08f, starRect, false, true);
        // Expects at least five arrows; with fewer, get(i) throws IndexOutOfBoundsException.
        for(int i = 0; i < 5; i++){
            arrows.get(i).setVisible(false);
        }
    }

}
