// Stand-in for WiEngine (com.wiyun.engine): a particle emitter node; emits nothing, keeps the few values the game reads back; written from the game's callers.
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;

/**
 * Emits no particles; every setter except setLifeVariance, setDuration and setTexture ignores its
 * values, unlike WiEngine, whose emitter uses them.
 */
public class ParticleSystem extends Node {
	private final int maxParticles;
	private float life, duration;
	private Texture2D texture;

	protected ParticleSystem(int total) {
		maxParticles = total;
	}

	public int getMaxParticleCount() {
		return maxParticles;
	}

	public float getLife() {
		return life;
	}

	/**
	 * The variance is dropped; only the life is kept for getLife.
	 */
	public void setLifeVariance(float l, float v) {
		life = l;
	}

	public void setDuration(float d) {
		duration = d;
	}

	public float getDuration() {
		return duration;
	}

	public void setTexture(Texture2D t) {
		texture = t;
	}

	public Texture2D getTexture() {
		return texture;
	}

	public void setStartRadiusVariance(float r, float v) {
	}

	public void setDirectionAngleVariance(float a, float v) {
	}

	public void setSpeedVariance(float s, float v) {
	}

	public void setRadialAccelerationVariance(float a, float v) {
	}

	public void setTangentialAccelerationVariance(float a, float v) {
	}

	public void setStartSizeVariance(float s, float v) {
	}

	public void setEndSizeVariance(float s, float v) {
	}

	public void setEmissionRate(float r) {
	}

	public void setStartColorVariance(float r, float g, float b, float a, float vr, float vg, float vb, float va) {
	}

	public void setEndColorVariance(float r, float g, float b, float a, float vr, float vg, float vb, float va) {
	}

	public void setBlendAdditive(boolean b) {
	}

	public void setParticleGravity(float x, float y) {
	}

	public void setEndSpinVariance(float a, float v) {
	}

	public void setParticlePositionVariance(float x, float y, float vx, float vy) {
	}
}
