/*
 * Builds the contents of an information screen on a BoxLayer4: a back button, a feedback button,
 * the engine logo sprite and a set of black text labels. Each add method attaches its nodes
 * straight to the layer held in the field and places them with the inherited px and py helpers,
 * keyed by element name. The caller picks which add methods to run. In addInfo, the brand, site,
 * contact and introduction texts come from getInfoByLanguage, which chooses among simplified
 * Chinese, traditional Chinese, Japanese and English. The version label is parented to the brand
 * label, and the long introduction sits inside a vertical scroller.
 */
package com.ralbetec.jalnoren.box.bo;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYLabel;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.LanguageUtil;
import com.ralbetec.jalnoren.box.BoxConst;
import com.ralbetec.jalnoren.box.BoxLayer4;
import com.ralbetec.jalnoren.box.sprite.BoxLayer4_Back;
import com.ralbetec.jalnoren.box.sprite.BoxLayer4_FeedBack;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.types.WYColor3B;

import java.util.Calendar;

/**
 * <p>Title: BoxLayer4Bo.java</p>
 * <p>Description: 盒子页面</p> 
 */
public class BoxLayer4Bo extends SYBo {
	/**
	 * Parent node for everything the add methods create; it is assigned only in the constructor.
	 */
	BoxLayer4 layer;
	
	public BoxLayer4Bo(BoxLayer4 layer) {
		// Sets the inherited layerName and keeps the target layer before any add method can be
		// called on this instance.
		layerName ="BoxLayer4";
		this.layer = layer;
	}
	
	public void addButton(){	
		BoxLayer4_Back backBtn = new BoxLayer4_Back(px("backBtn"), py("backBtn"));
		layer.addChild(backBtn);
	}
	
	/** 添加意见反馈*/
	public void addFeedBack(){
		BoxLayer4_FeedBack feedbackBtn = new BoxLayer4_FeedBack(px("feedbackBtn"), py("feedbackBtn"));	
		layer.addChild(feedbackBtn);
	}
	
	/**
	 * 添加底下的Wiyun标志
	 */
	public void addWiyunLogo() {
		SYSprite wiEngine = new SYSprite(Textures.box_wiEngine);
		wiEngine.setScale(0.8f);
		wiEngine.setPosition(px("wiEngine"), py("wiEngine"));
		layer.addChild(wiEngine);
	}
	
	/**
	 * 添加公司信息
	 */
	public void addInfo() {
		Calendar cal = Calendar.getInstance();
		Label copyright =SYLabel.make("Copyright © 2010 - "+cal.get(Calendar.YEAR)+" Sunny Kids Co.,Limited.All Rights Reserved.", 20);
		copyright.setPosition(px("copyright"), py("copyright"));
		copyright.setColor(WYColor3B.make(0,0,0));
		layer.addChild(copyright);
		
		// Type 1 selects the localized brand name; the version label below is attached to this
		// label as a child.
		Label jalnoren =SYLabel.make(getInfoByLanguage(1), 26);
		jalnoren.setPosition(px("jalnoren"), py("jalnoren"));
		jalnoren.setColor(WYColor3B.make(0,0,0));
		layer.addChild(jalnoren);
		
		//获取版本信息
		Context context = Director.getInstance().getContext();
		// This default stays in place whenever the installed versionName can't be used. For
		// example, "3.9.1" makes Float.parseFloat throw NumberFormatException. A null versionName
		// makes it throw NullPointerException. Each of these is caught and only printed.
		float localVersion = 3.9f;
		try {
			localVersion = Float.parseFloat(context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		// The text is built from the parsed float, so it can differ from the manifest string:
		// "4.10" parses to 4.1 and is shown as "v4.1".
		Label versionName =SYLabel.make("v"+localVersion, 20);
		// Positioned in the brand label's own coordinates because it is added as a child of
		// jalnoren, so it moves with that label: 1.5 widths to the right, centred on its height.
		versionName.setPosition(jalnoren.getWidth()*1.5f, jalnoren.getHeight()/2);
		versionName.setColor(WYColor3B.make(0,0,0));
		jalnoren.addChild(versionName);
		
		Label site =SYLabel.make(getInfoByLanguage(2), 22);
		site.setPosition(px("site"), py("site"));
		site.setColor(WYColor3B.make(0,0,0));
		layer.addChild(site);
		
		Label email =SYLabel.make(getInfoByLanguage(3), 22);
		email.setPosition(px("email"), py("email"));
		email.setColor(WYColor3B.make(0,0,0));
		layer.addChild(email);
		
		ScrollableLayer slayer=ScrollableLayer.make();
		// The scroll area takes five sixths of the layer width and 50/102 of its height; a layer
		// 960 wide gives an area 800 wide.
		slayer.setContentSize(layer.getWidth()*5/6, layer.getHeight()*50/102);
		slayer.setPosition(px("slayer"), py("slayer"));
		// Only vertical scrolling is enabled, and the 20 bottom margin leaves space below the last
		// line of the introduction.
		slayer.setVertical(true);
		slayer.setHorizontal(false);
		slayer.setBottomMargin(20f);
		layer.addChild(slayer);
		
		// The third argument is three quarters of the layer width, narrower than the scroller's
		// five sixths, so the text leaves side room inside it.
		Label intro =SYLabel.make(getInfoByLanguage(4), 22, layer.getWidth()*3/4);
		// Centred using the scroller's own size, not the layer's coordinates.
		intro.setPosition(slayer.getWidth()/2, slayer.getHeight()/2);
		intro.setColor(WYColor3B.make(0,0,0));
		slayer.addScrollableChild(intro);
	}
	
	/**
	 * Maps 1 to the brand name, 2 to the website line, 3 to the business contact and 4 to the
	 * introduction. Chinese locales split into simplified and traditional by country; Japanese and
	 * every other language take their own branches. Any other type reaches default and returns
	 * text as first set.
	 */
	private String getInfoByLanguage(int type) {
		String text = "";
		switch (type) {
		case 1:
			if(LanguageUtil.isChinese()) {
				// The literal is the receiver, so a null BoxConst.country can't throw here; it
				// falls to the traditional branch, and "cn" matches like "CN".
				if("CN".equalsIgnoreCase(BoxConst.country)) {
					text = "阳光童趣";
				} else {
					text = "陽光童趣";
				}
			} else if(LanguageUtil.isJanpnese()) {
				text = "サニー・キッズ";
			} else {
				text = "Sunny Kids";
			}
			
			break;
		case 2:
			if(LanguageUtil.isChinese()) {
				if("CN".equalsIgnoreCase(BoxConst.country)) {
					//简体
					text = "官网 : www.sunnykids.example";
				} else {
					//繁体
					text = "官網 : www.sunnykids.example";
				}
			} else if(LanguageUtil.isJanpnese()) {
				text = "WebSite : www.sunnykids.example";
			} else {
				text = "WebSite : www.sunnykids.example";
			}
			break;
		case 3:
			if(LanguageUtil.isChinese()) {
				if("CN".equalsIgnoreCase(BoxConst.country)) {
					//简体
					text = "商务 : ser@sunnykids.example";
				} else {
					//繁体
					text = "商務 : ser@sunnykids.example";
				}
			} else if(LanguageUtil.isJanpnese()) {
				text = "Business : ser@sunnykids.example";
			} else {
				text = "Business : ser@sunnykids.example";
			}
			break;
		case 4:
			if(LanguageUtil.isChinese()) {
				if("CN".equalsIgnoreCase(BoxConst.country)) {
					//简体
					text = "   搭乘阳光童趣，满载快乐童年。\n\n移动互联幼儿教育应用软件第一品牌——阳光童趣(Sunny Kids)是专门针对学龄前儿童研发的教育软件产品。它结合不同年龄段宝宝的早教重点，设计了启蒙站和探索站两个系列，通过寓教于乐的方式来达到启蒙益智的目的和效果。\n\n启蒙站涵盖了认知篇、儿歌篇、游戏篇等类别，旨在培养宝宝基础认知能力和手眼协调的能力；探索站涵盖了百科馆、智力园、文化宫等类别，旨在开发宝宝百科、音乐、美术等全面认知能力和左右脑思维分析能力。\n\n我们的理念：\n专注于启发,而不只是学习。\n专注于能力培养,而不只是单一认知。\n专注于寓教于乐,而不是填鸭式教学。\n\n\n欢迎联系：ser@sunnykids.example。";
				} else {
					//繁体
					text = "搭乘陽光童趣，滿載快樂童年。\n\n陽光童趣(Sunny Kids)-幼兒教育應用軟件第一品牌(移動互聯方向)，是專門針對學齡前兒童研發的教育軟體產品，該產品涵括認知、遊戲、兒歌等多個類別。軟體的設計結合了先進的早教理念，通過寓教於樂的方式達到啟蒙益智的目的和效果。\n\n產品中簡單的操作設置、細心篩選的精美圖片、輕鬆活潑的音樂以及完善的獎勵機制都能極大地吸引寶寶的注意力；循序漸進的設計思路以及豐富多樣的模式令寶寶愛不釋手。在潛移默化地實現寶寶各方面能力的逐步提升的同時，其心靈空間亦能得到同步發展，讓寶寶變得更加優秀。\n\n建議家長陪同寶寶一起玩樂有助於促進親子教育。\n\n我們專注於幼兒教育軟體發展，歡迎聯繫：ser@sunnykids.example。";
				}
			} else if(LanguageUtil.isJanpnese()) {
				text = "Sunny Kids（サニー・キッズ）は、就学前のお子様を対象に開発された幼児教育アプリシリーズです。「１～３才」、「３～６才」の子供を対象に、それぞれの年齢にふさわしい教育応援プランを用意しています。最新の教育理念を取り入れて、楽しみを通じて教育する方法で早期教育の目的と効果を実感することができます。\n\n「１～３才」には知識編、ゲーム編、童謡編などの分類があって、お子様の基本的な認識能力と手の動きの協調性を養うことを目指しています。「３～６才」には芸術編、知力編、百科編などの分類があって、お子様の全面的な認識能力と左右脳の分析力を伸ばすことを目指しています。\n\nサニー・キッズの理念:学習させるだけではなく、より高い認識・理解に導くこと。認識させるだけではなく、より高い能力を養うこと。詰め込み教育ではなく、楽しみを通じて教育をすること。ぜひ、お子様と一緒にサニー・キッズの旅を楽しんでください。\n\nお問い合わせ:メールアドレス:ser@sunnykids.example";
			} else {
				//English
				text = "  Which is developed specifically for preschoolers. It combines the main concepts of early childhood education for children in different age ranges, and includes two series which are \"Age(1-3)\"and\"Age(3-6)\", and uses the method of “edutainment” to achieve the purposes and goals of the mental Enlightenment.\n"
					+ "\"Age(1-3)\"covers the cognitive Smart Shop, Song Garden, Game Zone and other relevant categories, and is designed to train the baby’s cognition ability and hand-eye coordination skills."
					+ "\"Age(3-6)\" covers Cognition Pavilion, Brain Training, Art Center and other relevant categories, and is aimed at the development of the comprehensive cognitive abilities of the baby’s pedia, music, art, and the analytical thinking capabilities of the left and right brain."
					+ "\n\nOur concepts：We focus on inspiration, not just learning.We focus on capacity-building, rather than a single cognition.We focus on entertaining, rather than spoon-feeding teaching."
					+ "\n\nFeel free to contact us at:ser@sunnykids.example";
			}
			
			break;
		default:
			break;
		}
		return text;
	} 
	
}
