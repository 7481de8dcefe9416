/*
 * Holds a message template plus a token map seeded with sender and target; extra tokens merge over
 * those, and getMessage fills the template before wrapping it in the chat-to-target format.
 */
package com.telderix.core.util;

import java.util.HashMap;
import java.util.Map;

public class FormattedMessage {

	protected String message, sender, target;
	protected Map<String, String> tokens = new HashMap<String, String>();

	public FormattedMessage(String message, String sender, String target) {
		this.message = message;
		this.sender = sender;
		this.target = target;

		initializeTokens();
	}

	public FormattedMessage(String message, String sender, String target, Map<String, String> extraTokens) {
		this(message, sender, target);
		addTokens(extraTokens);
	}

	private void initializeTokens() {
		tokens = ChatFormatter.makeStandardTokenMap(sender, target);
	}

	public void addToken(String key, String value) {
		tokens.put(key, value);
	}

	/**
	 * Swaps in a fresh sender/target map, so every token added since construction is dropped.
	 */
	public void clearTokens() {
		initializeTokens();
	}

	public void addTokens(Map<String, String> tokens) {
		if (tokens != null) {
			this.tokens.putAll(tokens);
		}
	}

	public String getMessage() {
		return ChatFormatter.chatToTarget(ChatFormatter.replaceTokens(message, tokens), sender);
	}

}
