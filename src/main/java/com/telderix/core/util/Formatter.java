package com.telderix.core.util;

import java.util.HashMap;
import java.util.Map;

public class Formatter {

	/**
	 * Replaces tokens contained in a text, using curly braces surrounding tokens.
	 * @param text The text to replace tokens in
	 * @param tokens A map of token keys and the corresponding replacement values
	 * @return The text with the replaced values
	 */
	public static String replaceTokens(String text, Map<String, String> tokens) {
		String replaced = text;
		// Keys apply one by one in map order; tokens without a key stay as written.
		for (String key : tokens.keySet()) {
			String token = "{" + key + "}";
			if (replaced.contains(token)) {
				replaced = replaced.replace(token, tokens.get(key));
			}
		}
		return replaced;
	}

	public static Map<String, String> makeMap(String... keyvalues) {
		Map<String, String> map = new HashMap<String, String>();
		// Reads key-value pairs; an unpaired last key is ignored, so ("a","1","b") gives {a=1}.
		for (int i = 0; i < keyvalues.length - 1; i += 2) {
			String key = keyvalues[i];
			String value = keyvalues[i + 1];
			map.put(key, value);
		}
		return map;
	}

}
