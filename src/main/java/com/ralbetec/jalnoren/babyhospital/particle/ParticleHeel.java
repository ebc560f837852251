/*
 * Configures a 20-particle additive burst with the same colour, speed and acceleration values as
 * the big star burst but smaller sizes and no texture set here.
 */
package com.ralbetec.jalnoren.babyhospital.particle;

import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleHeel extends QuadParticleSystem {

	public static ParticleSystem make() {
		return new ParticleHeel();
	}

	protected ParticleHeel() {
		this(20);
	}

	protected ParticleHeel(int totalParticles) {
		super(totalParticles);
		// The 0.2 s duration and the 10000-per-second rate make all 20 particles appear at once.
		setDuration(0.2f);

		setDirectionAngleVariance(90f, 360f);
		setSpeedVariance(120f, 0f);
		setRadialAccelerationVariance(-60f, 0f);
		setTangentialAccelerationVariance(15, 0f);

		setLifeVariance(0.5f, 0.9f);
		setStartSizeVariance(20f, 5f);
		setEmissionRate(10000);
		setStartColorVariance(0.6f, 0f, 0.2f, 1.0f, 1.0f, 0.4f, 0.4f, 0.5f);
		setEndColorVariance(1.0f, 0f, 0.5f, 1.0f, 1.0f, 0.4f, 0f, 0f);
		setBlendAdditive(true);
	}
}
