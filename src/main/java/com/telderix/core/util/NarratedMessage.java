/*
 * Message with no sender whose text is only token-substituted, skipping the chat-to-target wrapper
 * that the parent getMessage adds.
 */
package com.telderix.core.util;

import java.util.Map;

public class NarratedMessage extends FormattedMessage {

	public NarratedMessage(String message, String target) {
		super(message, null, target);
	}

	public NarratedMessage(String message, String target, Map<String, String> extraTokens) {
		super(message, null, target, extraTokens);
	}

	@Override
	public String getMessage() {
		return ChatFormatter.replaceTokens(message, tokens);
	}

}
