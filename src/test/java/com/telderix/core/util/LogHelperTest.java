package com.telderix.core.util;

import static com.telderix.core.TestServer.output;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telderix.core.TestServer;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LogHelperTest {

    @BeforeAll
    static void start(@TempDir File folder) throws Exception {
        TestServer.start(folder);
    }

    @Test
    void levelSetByNameFiltersTheConsole() {
        LogHelper.INSTANCE.setLogLevel("Warn");
        LogHelper.INSTANCE.setLogLevel("loud");
        LogHelper.INSTANCE.setLogLevel((String) null);
        assertEquals(LogHelper.LogLevel.WARN, LogHelper.INSTANCE.getLogLevel());
        output();

        LogHelper.info(getClass(), "hidden");
        LogHelper.warn(getClass(), "shown");
        assertEquals("[\u00A7eWARN\u00A7r] [LogHelperTest] [\u00A7eshown\u00A7r]\n", output());
    }
}
