// Stand-in for WiEngine (com.wiyun.engine): the quad-based particle emitter; written from the game's callers.
package com.wiyun.engine.particle;

public class QuadParticleSystem extends ParticleSystem {
	protected QuadParticleSystem(int total) {
		super(total);
	}
}
