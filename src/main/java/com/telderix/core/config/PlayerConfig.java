/*
 * Configuration kept in player.yml, registered by the core under the PLAYER base path.
 */
package com.telderix.core.config;

public class PlayerConfig extends Config {

    @Override
    protected String getFilename() {
        return "player.yml";
    }

}
