// Stand-in for the Bukkit server API: a firework's burst.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FireworkEffect {
	public enum Type {
		BALL_LARGE
	}

	private final List<Color> colors;
	private final boolean flicker;
	private final Type type;

	private FireworkEffect(List<Color> colors, boolean flicker, Type type) {
		this.colors = colors;
		this.flicker = flicker;
		this.type = type;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String toString() {
		return type + " " + colors + (flicker ? " flicker" : "");
	}

	public static class Builder {
		private final List<Color> colors = new ArrayList<>();
		private boolean flicker;
		/**
		 * This starts as null in this stub, unlike Bukkit, whose builder starts at BALL.
		 */
		private Type type;

		public Builder withColor(Color... colors) {
			this.colors.addAll(Arrays.asList(colors));
			return this;
		}

		public Builder withFlicker() {
			flicker = true;
			return this;
		}

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public FireworkEffect build() {
			return new FireworkEffect(new ArrayList<>(colors), flicker, type);
		}
	}
}
