/*
 * Configures a short additive-blended star burst that uses the findout_1 texture; make() builds it
 * with 80 particles fanned out over 360 degrees.
 */
package com.ralbetec.jalnoren.babyhospital.particle;

import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleBigBoneStar extends QuadParticleSystem {
	public static ParticleSystem make() {
		return new ParticleBigBoneStar();
	}
	protected ParticleBigBoneStar() {
		this(80);
	}
	protected ParticleBigBoneStar(int totalParticles) {
		super(totalParticles);
		// A 0.2 s duration together with an emission rate of 10000 per second fills all 80
		// particles in about 0.008 s, so the effect is a single burst.
		this.setDuration(0.2f);

		this.setDirectionAngleVariance(70f,360f);
		this.setSpeedVariance(150f, 0f);
		this.setRadialAccelerationVariance(-60f, 0f);
		this.setTangentialAccelerationVariance(15, 0f);
		
		this.setLifeVariance(0.5f,0.9f);
		this.setStartSizeVariance(30f,5f);
		this.setEmissionRate(10000);
		this.setStartColorVariance(0.6f,0f,0.2f,1.0f,1.0f,0.4f,0.4f,0.5f);
		this.setEndColorVariance(1.0f,0f,0.5f,1.0f,1.0f,0.4f,0f,0f);
		this.setTexture(Textures.findout_1);
		this.setBlendAdditive(true);
	}
}
