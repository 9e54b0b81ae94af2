/*
 * Stand-in for Google Analytics' hit builders, which can't be had here: each gives the hit's fields.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

	public static class ScreenViewBuilder {
		public Map<String, String> build() {
			Map<String, String> hit = new HashMap<>();
			// Keys here are plain names; the real builders use measurement-protocol parameter keys
			// such as &t.
			hit.put("type", "screenview");
			return hit;
		}
	}

	public static class EventBuilder {
		private final Map<String, String> _hit = new HashMap<>();

		public EventBuilder() {
			_hit.put("type", "event");
		}

		public EventBuilder setCategory(String category) {
			_hit.put("category", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			_hit.put("action", action);
			return this;
		}

		public EventBuilder setLabel(String label) {
			_hit.put("label", label);
			return this;
		}

		public EventBuilder setValue(long value) {
			_hit.put("value", String.valueOf(value));
			return this;
		}

		public Map<String, String> build() {
			return new HashMap<>(_hit);
		}
	}
}
