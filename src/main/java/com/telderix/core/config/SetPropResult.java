/*
 * Outcome of one configuration write, passed to each matching ConfigSubscriber.
 */
package com.telderix.core.config;

public class SetPropResult {
    public boolean success;
    public String path;
    public String oldValue;
    public String newValue;
}
