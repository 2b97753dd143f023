/*
 * Carries one configured network position as an immutable value: its id, an ecpm that ranks it
 * against the other positions of its tier, and a video sound mode handed to the ad adapter.
 */
package com.xiang.yun.major.adcore.ad.data;

public class PositionConfigBean {

    /**
     * One ad network position of a waterfall tier.
     */
    public static class PositionConfigItem {
        public final String positionId;
        /**
         * AdLoader returns this from both getEcpm and getBidPrice. Selection needs a strictly
         * higher value to win, so on equal values the earlier loader is kept.
         */
        public final double ecpm;
        /**
         * 0 leaves the ad SDK's sound setting, 1 mutes the video, other values sound it.
         */
        public final int videoSoundMode;

        public PositionConfigItem(String positionId, double ecpm, int videoSoundMode) {
            this.positionId = positionId;
            this.ecpm = ecpm;
            this.videoSoundMode = videoSoundMode;
        }
    }
}
