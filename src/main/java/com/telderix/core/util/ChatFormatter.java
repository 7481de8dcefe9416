/*
 * Builds colored chat lines for a recipient by filling the {sender} and {text} placeholders of
 * fixed templates through the inherited token replacement, while the map helpers pair their
 * arguments as key then value.
 */
package com.telderix.core.util;

import java.util.Map;

import org.bukkit.ChatColor;

public class ChatFormatter extends Formatter {

	private static final String chatTargetFormat = ChatColor.YELLOW
			+ "{sender} " + ChatColor.BLUE + "-> you " + ChatColor.RESET + ": " + ChatColor.DARK_GREEN + "{text}";

	private static final String whisperTargetFormat = ChatColor.YELLOW
			+ "{sender} " + ChatColor.BLUE + ChatColor.ITALIC + "whispers to you" + ChatColor.RESET + ": " + ChatColor.DARK_GREEN + "{text}";

	public static String chatToTarget(String text, String sender) {
		// Target is passed empty because neither template has a {target} placeholder, so that
		// entry is never substituted.
		return replaceTokens(chatTargetFormat, makeStandardChatMap(text, sender, ""));
	}

	public static String whisperToTarget(String text, String sender) {
		return replaceTokens(whisperTargetFormat, makeStandardChatMap(text, sender, ""));
	}

	public static Map<String, String> makeStandardTokenMap(String sender, String target) {
		// Yields a two-entry map, so only {sender} and {target} get replaced.
		return makeMap("sender", sender, "target", target);
	}

	public static Map<String, String> makeStandardChatMap(String text, String sender, String target) {
		return makeMap("text", text, "sender", sender, "target", target);
	}

}
