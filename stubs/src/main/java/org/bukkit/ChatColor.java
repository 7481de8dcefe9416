// Stand-in for the Bukkit API (no registry here serves it): only the members the plug-in calls.
package org.bukkit;

/**
 * In a string, a colour is the section sign followed by its code.
 */
public enum ChatColor {
    DARK_GREEN('2'), BLUE('9'), GREEN('a'), RED('c'), YELLOW('e'), WHITE('f'), ITALIC('o'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
