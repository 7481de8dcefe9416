/*
 * Sends messages through SPlayer and the formatter classes and compares captured output exactly,
 * colour codes included. One test steps the server a tick at a time to time the delayed messages.
 */
package com.telderix.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telderix.core.ServerTest;
import com.telderix.core.objects.SPlayer;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/** Messages to players, and the formatting that builds them. */
class MessagesTest extends ServerTest {

    @Test
    void formattedNarratedAndRandomMessages() {
        SPlayer ann = new SPlayer(server.addPlayer("Ann", UUID.randomUUID(), false, null));
        output();
        // Here {target} is filled with the receiver, Ann, while Bob heads the prefix; with an
        // empty sender the next line comes out plain.
        ann.sendFormattedMessage("Hi {target}, {x}", "Bob", Map.of("x", "y"));
        ann.sendFormattedMessage("{target} wakes", "");
        ann.sendRandomMessage(List.of("only"), "Bob");
        // An SPlayer made from an id with no player added sends nothing here.
        new SPlayer(UUID.randomUUID()).sendFormattedMessage("hello", "Bob");
        assertEquals("Ann: \u00A7eBob \u00A79-> you \u00A7r: \u00A72Hi Ann, y\n"
                + "Ann: Ann wakes\n"
                + "Ann: \u00A7eBob \u00A79-> you \u00A7r: \u00A72only\n", output());
    }

    @Test
    void delayedMessagesArriveInOrderAfterTheirDelay() {
        SPlayer ann = new SPlayer(server.addPlayer("Ann", UUID.randomUUID(), false, null));
        output();
        ann.sendDelayedMessages(List.of("one", "two"), null);
        // The first message comes on the first tick and the second on the twentieth, with nothing
        // between.
        server.tick();
        assertEquals("Ann: one\n", output());
        for (int tick = 2; tick < 20; tick++) {
            server.tick();
        }
        assertEquals("", output());
        server.tick();
        assertEquals("Ann: two\n", output());
    }

    @Test
    void tokensAndTemplates() {
        // An unpaired last key is dropped, and unknown tokens stay as written.
        assertEquals(Map.of("a", "1"), Formatter.makeMap("a", "1", "b"));
        assertEquals("1 {b}", Formatter.replaceTokens("{a} {b}", Map.of("a", "1")));
        assertEquals("\u00A7eBob \u00A79\u00A7owhispers to you\u00A7r: \u00A72hi", ChatFormatter.whisperToTarget("hi", "Bob"));

        FormattedMessage message = new NarratedMessage("{x} {target}", "Ann", Map.of("x", "y"));
        assertEquals("y Ann", message.getMessage());
        // Clearing drops the map's tokens but keeps {target} filled.
        message.clearTokens();
        assertEquals("{x} Ann", message.getMessage());
    }
}
