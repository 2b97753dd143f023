/*
 * Wraps one PositionConfigItem and its adapter as one link of a tier's loader chain. load resets
 * the flags and asks the adapter to load. The adapter answers through this loader's AdListener
 * methods, which set loadSucceeded and loadCompleted and then call the owning AdLoadNode. consumed
 * is set once the ad shows or cannot be shown. getReadyLoader walks the chain from this loader and
 * picks the best loaded, unconsumed ad. The node reads the public flags directly, so they must be
 * set before the node is called.
 */
package com.xiang.yun.major.adcore.ad.loader;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import unnamed.AdListener;
import unnamed.AdLoadNode;
import unnamed.BaseAdAdapter;
import unnamed.KsInterstitialAdapter;

/**
 * Loads one position of a waterfall tier through its ad adapter, and tells its tier how the load
 * ended. The loaders of a tier are chained by nextLoader.
 */
public class AdLoader implements AdListener {
    public final PositionConfigBean.PositionConfigItem item;
    public final AdLoadNode node;
    public final BaseAdAdapter adapter;
    /**
     * AdWaterfall sets this while building the tier. It stays null on the tier's last loader, and
     * that null ends every walk along the chain.
     */
    public AdLoader nextLoader;
    public boolean loadSucceeded;
    public boolean loadCompleted;
    /**
     * Nothing here clears it, so a shown ad stays out of selection even after load resets the
     * other flags.
     */
    private boolean consumed;

    public AdLoader(Context context, PositionConfigBean.PositionConfigItem item, AdLoadNode node) {
        this.item = item;
        this.node = node;
        // The adapter reports to this loader, so its load results arrive in onAdLoaded and
        // onAdFailed below. The ad context and the stats callback are passed as null.
        this.adapter = new KsInterstitialAdapter(context, null, item, this, null, item.positionId);
    }

    public void load() {
        // Cleared first so that, on a reload, the previous round's result is not read as this
        // round's before the adapter answers.
        loadSucceeded = false;
        loadCompleted = false;
        adapter.loadAd();
    }

    @Override
    public void onAdLoaded() {
        // Both flags are set before the node hears of the load, so isFinished, canShow and the
        // node's selection already count this loader as loaded.
        loadSucceeded = true;
        loadCompleted = true;
        node.onLoaderSuccess(this);
    }

    @Override
    public void onAdFailed(String message) {
        // loadSucceeded stays false here, so isUnavailable turns true and selection skips this
        // loader.
        loadCompleted = true;
        node.onLoaderFailed(this);
    }

    @Override
    public void onAdShow() {
        consumed = true;
    }

    /**
     * An ad that its adapter cannot show can't be taken either.
     */
    public void prepareShow() {
        if (!adapter.isSupportShow()) {
            // Marking it consumed keeps selectLoader and getReadyLoader from offering it again.
            consumed = true;
        }
    }

    public boolean isConsumed() {
        return consumed;
    }

    public boolean isUnavailable() {
        // A loader still loading counts as available. One that finished without success, or whose
        // ad has shown, does not.
        return consumed || (loadCompleted && !loadSucceeded);
    }

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    /**
     * The loaded ad, not yet shown, with the highest ecpm from this loader to the tier's last.
     */
    public AdLoader getReadyLoader() {
        AdLoader best = null;
        for (AdLoader loader = this; loader != null; loader = loader.nextLoader) {
            // Needing a strictly greater ecpm keeps the earlier loader on a tie. Example: a chain
            // of ecpm 1 (failed), 2 and 9 (both loaded) ends on 9. The result is null when no
            // loader qualifies.
            if (loader.loadSucceeded && !loader.consumed && (best == null || loader.getEcpm() > best.getEcpm())) {
                best = loader;
            }
        }
        return best;
    }

    public double getEcpm() {
        return item.ecpm;
    }

    public double getBidPrice() {
        return item.ecpm;
    }

    public String getPositionId() {
        return item.positionId;
    }

    public String getDescription() {
        return adapter.getClass().getSimpleName();
    }

    public String getLoaderInfo() {
        return getDescription() + " " + item.positionId;
    }

    public BaseAdAdapter getSource() {
        return adapter;
    }
}
