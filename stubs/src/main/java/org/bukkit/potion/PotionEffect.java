// Stand-in for the Bukkit server API: a potion effect with its duration in ticks and amplifier.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration, amplifier;
	private final boolean ambient, particles;

	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.particles = particles;
	}

	@Override
	public String toString() {
		return type + " for " + duration + " ticks, amplifier " + amplifier + ", ambient " + ambient + ", particles " + particles;
	}
}
