/*
 * Stand-in for the Kuaishou ad SDK's entry point, which no registry here serves: only what this
 * project calls.
 */
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
