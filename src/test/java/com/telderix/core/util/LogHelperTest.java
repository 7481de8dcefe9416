/*
 * Sets the log level by name and checks what the console then shows.
 */
package com.telderix.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telderix.core.ServerTest;

import org.junit.jupiter.api.Test;

class LogHelperTest extends ServerTest {

    @Test
    void levelSetByNameFiltersTheConsole() {
        LogHelper.INSTANCE.setLogLevel("Warn");
        LogHelper.INSTANCE.setLogLevel("loud");
        LogHelper.INSTANCE.setLogLevel((String) null);
        // Names match without regard to case; an unknown name or null keeps WARN.
        assertEquals(LogHelper.LogLevel.WARN, LogHelper.INSTANCE.getLogLevel());
        output();

        LogHelper.info(getClass(), "hidden");
        LogHelper.warn(getClass(), "shown");
        // Yellow (e) and reset (r) codes wrap both the level and the message.
        assertEquals("[\u00A7eWARN\u00A7r] [LogHelperTest] [\u00A7eshown\u00A7r]\n", output());
    }
}
