/*
 * Callback invoked by ConfigRegistry after a successful write under a subscribed path prefix.
 */
package com.telderix.core.config;

public interface ConfigSubscriber {
    public void change (SetPropResult result);
}
