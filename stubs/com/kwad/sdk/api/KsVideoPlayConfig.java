/*
 * Stand-in for the Kuaishou ad SDK's video play config.
 */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    /**
     * Sound is on unless set off.
     */
    public boolean videoSoundEnable = true;

    public void setVideoSoundEnable(boolean videoSoundEnable) {
        this.videoSoundEnable = videoSoundEnable;
    }

    public static class Builder {
        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
