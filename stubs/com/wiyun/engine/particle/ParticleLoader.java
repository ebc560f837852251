// Stand-in for WiEngine (com.wiyun.engine): loads a particle system from a resource; gives a plain emitter; written from the game's callers.
package com.wiyun.engine.particle;

public class ParticleLoader {
	/**
	 * resId is ignored in this stub, unlike WiEngine, which reads the emitter's settings from that
	 * resource.
	 */
	public static ParticleSystem load(int resId) {
		return new QuadParticleSystem(100);
	}
}
