/*
 * Stand-in for the Kuaishou ad SDK's interstitial ad: showing it tells its interaction listener
 * that it is shown.
 */
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

public class KsInterstitialAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    private final long posId;
    private AdInteractionListener interactionListener;
    /**
     * The play config of the last show.
     */
    public KsVideoPlayConfig playConfig;

    public KsInterstitialAd(long posId) {
        this.posId = posId;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return Collections.singletonMap("posId", posId);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        playConfig = config;
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
    }
}
