/*
 * Loads and shows one interstitial video ad through the ad SDK and bridges its callbacks to the
 * adapter's adListener. loadAd starts an asynchronous request, and the outcome arrives later on
 * the load listener: an error or an empty result calls release and then onLoadFailed, while
 * success keeps the first ad, passes on its media extra info, attaches an interaction listener and
 * reports onAdLoaded. showAd depends on that earlier successful load and applies videoSoundMode
 * before playing. getAdInfo reads the ad's template by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手 插屏（视频）
 */
public class KsInterstitialAdapter extends BaseAdAdapter {

    /**
     * Null until onInterstitialAdLoad receives a non-empty list, and showAd checks for that null.
     */
    public KsInterstitialAd ksAd;
    /**
     * Built once per successful load and kept so that showAd can attach it again before each show.
     */
    public KsInterstitialAd.AdInteractionListener interactionListener;

    public KsInterstitialAdapter(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem item, AdListener adListener, AdStatsCallback adStatsCallback, String adPositionId) {
        super(context, adContext, item, adListener, adStatsCallback, adPositionId);
    }

    /**
     * Returns at once; the result comes through the callbacks below, not as a return value.
     */
    private void requestAd() {
        KsAdSDK.getLoadManager().loadInterstitialAd(getRequestBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                AdLog.error(logTag, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                // release runs before onLoadFailed, so cleanup happens ahead of the failure
                // report.
                release();
                onLoadFailed(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
                // Only logs the count; success or failure is decided in onInterstitialAdLoad.
                AdLog.info(logTag, StringDecoder.decode("") + adNumber);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                AdLog.info(logTag, StringDecoder.decode("") + list);
                // A null list and an empty list are both treated as a load failure, in the same
                // way as onError.
                if (list == null || list.size() == 0) {
                    release();
                    onLoadFailed(StringDecoder.decode(""));
                    return;
                }
                // Only the first ad is used, and any further ads in the list are ignored.
                ksAd = list.get(0);
                setMediaExtraInfo(ksAd.getMediaExtraInfo());
                interactionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        AdLog.info(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        AdLog.info(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        // Only logs; the close reaches adListener through onPageDismiss instead.
                        AdLog.info(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onPageDismiss() {
                        AdLog.info(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            // Dismissing the ad page is what the caller sees as the ad being
                            // closed.
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        // Play errors, play end and play start are only logged and never forwarded
                        // to adListener.
                        AdLog.info(logTag, StringDecoder.decode("") + code + StringDecoder.decode("") + extra);
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        AdLog.info(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPlayStart() {
                        AdLog.info(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onSkippedAd() {
                        AdLog.info(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };

                // The listener is attached before onAdLoaded fires, so a show triggered from that
                // callback already has its callbacks in place.
                ksAd.setAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void loadAd() {
        runSafely(() -> {
            // Completion is reported later through adListener.onAdLoaded or onLoadFailed, not by
            // this call.
            requestAd();
        });
    }

    @Override
    public boolean isSupportShow() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing when no ad has loaded yet or no activity is given.
        if (ksAd == null || activity == null) return;
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
        ksAd.setAdInteractionListener(interactionListener);
        // 0 leaves the SDK's sound setting untouched, 1 mutes the video
        if (videoSoundMode != 0) {
            // Any other non-zero mode turns sound on; for example, 2 gives 2 != 1, which is true.
            videoPlayConfig.setVideoSoundEnable(videoSoundMode != 1);
        }
        ksAd.showInterstitialAd(activity, videoPlayConfig);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // the ad template is read from a non-public field of the SDK's ad object
        Field field = ksAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(ksAd);
        AdInfo adInfo = null;
        // Returns null when the template is missing or its adInfoList is empty; otherwise it
        // returns the first entry.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        return adInfo;
    }
}
