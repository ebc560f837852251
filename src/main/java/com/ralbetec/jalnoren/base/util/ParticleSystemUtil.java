/*
 * Builds particle emitters from a particle resource id, marks each for auto release and places it.
 * The overloads can also swap in a texture loaded from an image path, then either return the
 * emitter to the caller or add it to a given node.
 */
package com.ralbetec.jalnoren.base.util;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleLoader;
import com.wiyun.engine.particle.ParticleSystem;

public class ParticleSystemUtil {

	public static ParticleSystem make(int plist, float x, float y) {
		ParticleSystem emitter = ParticleLoader.load(plist);
		// Auto release is set before returning, so the caller only needs to add the emitter to a
		// node.
		emitter.autoRelease();
		emitter.setPosition(x, y);
		return emitter;
	}

	public static ParticleSystem make(int plist, String imgPath, float x,
			float y) {
		ParticleSystem emitter = ParticleLoader.load(plist);
		emitter.setTexture((Texture2D) Texture2D.make(imgPath).autoRelease());
		emitter.autoRelease();
		emitter.setPosition(x, y);
		return emitter;
	}

	/**
	 * Centres the emitter in the node, e.g. a 200x100 node puts it at (100, 50), and adds it as a
	 * child, so nothing is returned.
	 */
	public static void make(int plist, String imgPath, Node node) {
			ParticleSystem emitter = ParticleLoader.load(plist);
			emitter.setTexture((Texture2D) Texture2D.make(imgPath).autoRelease());
			emitter.autoRelease();
			emitter.setPosition(node.getWidth() / 2,
			node.getHeight() / 2);
			node.addChild(emitter);
		}

	public static void make(int plist, String imgPath, Node node, float x,
			float y, int tag) {
		ParticleSystem emitter = ParticleLoader.load(plist);
		emitter.setTexture((Texture2D) Texture2D.make(imgPath).autoRelease());
		emitter.autoRelease();
		emitter.setPosition(x, y);
		// The tag is stored on the emitter before it is added, so the parent can find that emitter
		// again by its tag.
		emitter.setTag(tag);
		node.addChild(emitter);
	}

}
