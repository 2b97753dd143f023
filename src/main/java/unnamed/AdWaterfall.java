/*
 * Turns an AdConfig into a chain of tiers. Each tier is an anonymous AdLoadController holding a
 * chain of AdLoaders in config order, and all tiers share this root, one XYAdHandler and the
 * caller's listener. start hands control to the first tier; from there the tiers move on through
 * their loaders' callbacks. loadingSlot and reportedSlot start at -1, before any tier has been
 * recorded, and recordSlot and reportSlot overwrite them.
 */
package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

/**
 * Builds an ad position's waterfall, a tier of loaders for each tier of its config, and starts it.
 * It is the root that every tier's getRoot() gives.
 */
public class AdWaterfall {
    public final XYAdHandler handler = new XYAdHandler();
    private AdLoadNode firstNode;
    /**
     * The tier that loads now.
     */
    public int loadingSlot = -1;
    /**
     * The last tier that reported where it stands.
     */
    public int reportedSlot = -1;

    public AdWaterfall(Context context, AdConfig config, AdListener listener) {
        AdLoadNode previous = null;
        // With an empty tiers list firstNode stays null, and start then throws
        // NullPointerException.
        for (int slot = 0; slot < config.tiers.size(); slot++) {
            AdLoadNode node = new AdLoadController(config) {
            };
            node.root = this;
            node.slot = slot;
            node.listener = listener;
            node.handler = handler;
            AdLoader last = null;
            // An empty item list leaves firstLoader null, so isFinalNode and isFinished both count
            // that tier as done.
            for (PositionConfigBean.PositionConfigItem item : config.tiers.get(slot)) {
                AdLoader loader = new AdLoader(context, item, node);
                if (last == null) {
                    node.firstLoader = loader;
                } else {
                    last.nextLoader = loader;
                }
                last = loader;
            }
            // Each tier becomes the childNode of the one before it, so the chain follows config
            // order.
            if (previous == null) {
                firstNode = node;
            } else {
                previous.childNode = node;
            }
            previous = node;
        }
    }

    /**
     * Loads the first tier; the listener hears onAdLoaded or onAdFailed when the waterfall ends.
     */
    public void start() {
        firstNode.restart();
    }

    public AdLoadNode getFirstNode() {
        return firstNode;
    }

    public void recordSlot(int slot) {
        loadingSlot = slot;
    }

    public void reportSlot(int slot) {
        reportedSlot = slot;
    }
}
