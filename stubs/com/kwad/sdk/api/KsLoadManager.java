/*
 * Stand-in for the Kuaishou ad SDK's load manager: it answers on the main thread, with an ad for a
 * position id above 0 and an error for any other.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> list);
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (scene.getPosId() <= 0) {
                listener.onError(40003, "no ad for position " + scene.getPosId());
                return;
            }
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd(scene.getPosId())));
        });
    }
}
