/*
 * Base class for the network adapters. It keeps the listener, the position id and the item's sound
 * mode. It gives subclasses a request builder built from the position id, failure reporting, and a
 * guard that turns a throwing request into a load failure. Subclasses supply loading, showing and
 * ad info; their results go to adListener, which in a waterfall is the AdLoader that made the
 * adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsScene;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.Map;

/**
 * Loads and shows one ad of an ad network for a position, and tells its listener.
 */
public abstract class BaseAdAdapter {
    /**
     * getClass is evaluated on the runtime subclass, so the tag reads e.g.
     * "KsInterstitialAdapter".
     */
    public final String logTag = getClass().getSimpleName();
    public final AdListener adListener;
    public final String adPositionId;
    public final int videoSoundMode;
    public Map<String, Object> mediaExtraInfo;

    /**
     * The context, ad context and stats callback are handed in by whoever makes the adapter; no
     * adapter here reads them.
     */
    public BaseAdAdapter(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem item, AdListener adListener, AdStatsCallback adStatsCallback, String adPositionId) {
        this.adListener = adListener;
        this.adPositionId = adPositionId;
        // Copied from the item; KsInterstitialAdapterTest shows mode 1 giving a muted video.
        this.videoSoundMode = item.videoSoundMode;
    }

    /**
     * The ad SDK's request for this position; a position id that is no number throws.
     */
    public KsScene.Builder getRequestBuilder() {
        // When this is called inside runSafely, that exception reaches the listener as onAdFailed
        // instead of propagating.
        return new KsScene.Builder(Long.parseLong(adPositionId));
    }

    public void release() {
        mediaExtraInfo = null;
    }

    public void onLoadFailed(String message) {
        AdLog.error(logTag, message);
        // With no listener, a failure is only logged.
        if (adListener != null) {
            adListener.onAdFailed(message);
        }
    }

    public void setMediaExtraInfo(Map<String, Object> mediaExtraInfo) {
        this.mediaExtraInfo = mediaExtraInfo;
    }

    /**
     * Runs a request; what it throws becomes a load failure.
     */
    public void runSafely(Runnable request) {
        try {
            request.run();
        } catch (Throwable e) {
            release();
            onLoadFailed(String.valueOf(e));
        }
    }

    public abstract void loadAd();

    public abstract boolean isSupportShow();

    public abstract void showAd(Activity activity);

    public abstract AdSourceType getAdSourceType();

    /**
     * Declared to throw Throwable, so every caller must catch or declare it.
     */
    public abstract Object getAdInfo() throws Throwable;
}
