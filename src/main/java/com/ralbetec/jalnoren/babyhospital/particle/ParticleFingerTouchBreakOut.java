/*
 * Configures a continuously emitting, additive-blended star effect with 200 particles that start
 * at a radius of 100 and swirl through radial and tangential acceleration; make() and the public
 * constructor both build it.
 */
package com.ralbetec.jalnoren.babyhospital.particle;

import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleFingerTouchBreakOut extends QuadParticleSystem {
	public static ParticleSystem make() {
		return new ParticleFingerTouchBreakOut();
	}
	public ParticleFingerTouchBreakOut() {
		this(200);
	}
	protected ParticleFingerTouchBreakOut(int totalParticles) {
		super(totalParticles);
		this.setDuration(-1f);

		this.setStartRadiusVariance(100,0f);
		this.setDirectionAngleVariance(360f,360f);
		this.setSpeedVariance(200f, 100f);
		this.setRadialAccelerationVariance(118, 0f);
		this.setTangentialAccelerationVariance(-217, 0f);
		
		this.setLifeVariance(0f,0.7f);
		this.setStartSizeVariance(41,27f);
		// Emission rate is derived from the pool size divided by the base life, so the steady
		// particle count tracks the 200-particle pool.
		this.setEmissionRate(this.getMaxParticleCount() / this.getLife());
		this.setStartColorVariance(1f,0.4f,0.6f,1f,0f,0f,0f,0f);
		this.setEndColorVariance(1f,0.4f,0.6f,1f,0f,0f,0f,0f);
		this.setTexture(Textures.stars);
		this.setBlendAdditive(true);
	}
}
