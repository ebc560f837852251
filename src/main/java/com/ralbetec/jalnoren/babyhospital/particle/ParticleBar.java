/*
 * Configures a continuously emitting particle system whose particles spawn along a band as wide as
 * the window and are pulled down by gravity; make() builds one with a pool of 100 particles.
 */
package com.ralbetec.jalnoren.babyhospital.particle;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleBar extends QuadParticleSystem {
	public static ParticleSystem make() {
		return new ParticleBar();
	}
	protected ParticleBar() {
		this(100);
	}
	protected ParticleBar(int totalParticles) {
		super(totalParticles);
		this.setDuration(-1f);

		this.setParticleGravity(10f, -300f);
		this.setDirectionAngleVariance(-90,5f);
		this.setSpeedVariance(0f, 0f);
		this.setRadialAccelerationVariance(0f, 1f);
		this.setTangentialAccelerationVariance(0f, 1f);
		this.setEndSpinVariance(0, 0f);

		this.setParticlePositionVariance(0,0,
				Director.getInstance().getWindowSize().width,0f );
		//生命变化
		this.setLifeVariance(1f,2f);
		
		this.setStartSizeVariance(15f,15f);
		this.setEndSizeVariance(15f,15f);
		// Rate is pool size over base life, so 100 particles with a 1 s life give 100 per second,
		// refilling the pool once per life span.
		this.setEmissionRate(this.getMaxParticleCount() / this.getLife());
		
		this.setBlendAdditive(false);
	}
}
