/*
 * Horizontal scroll layer for one app category: it lists the category's apps as
 * BoxLayer3_AppSprite cells and pads a short list with empty cells until the row is filled.
 */
package com.ralbetec.jalnoren.box.sprite;

import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.PostionUtil;
import com.ralbetec.jalnoren.box.bo.DataBaseBo;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.types.WYColor4B;

import java.util.List;

/**
 * 一个分类的应用横向滚动层; 数据库须已由 DataBaseBo.openOrCreateDatabase2 打开
 */
public class BoxLayer3_AppScrollerLayer extends ScrollableLayer {

	public BoxLayer3_AppScrollerLayer(WYColor4B color, int type, float x, float y, float width, float height, float rightMargin) {
		super(color);
		setPosition(x, y);
		setContentSize(width, height);
		setVertical(false);
		setHorizontal(true);
		setRightMargin(rightMargin);

		List<AppVo> list = DataBaseBo.getAppList2(type);
		// 不满一行时用"即将上线"的格子补满
		float cell = Textures.box_singleAppBg.getWidth() + PostionUtil.sprite_pos("Boxlayer3", "appsprite", "x");
		// The loop continues past the end of the list while the cells do not yet cover the width.
		// For example, with width 1000, cell 200 and two apps, i runs from 0 to 4, giving two app
		// cells and three null placeholder cells.
		for (int i = 0; i < list.size() || i * cell < width; i++) {
			addScrollableChild(new BoxLayer3_AppSprite(Textures.box_singleAppBg, i, i < list.size() ? list.get(i) : null));
		}
	}
}
