/*
 * Configuration kept in config.yml, registered by the core under the SYSTEM base path.
 */
package com.telderix.core.config;

public class SystemConfig extends Config {

    @Override
    protected String getFilename() {
        return "config.yml";
    }

}
