/*
 * Holds the shared state and helpers of one waterfall tier; the load flow itself (restart, getAd
 * and the two loader callbacks) is left to subclasses. AdLoaders report back through
 * onLoaderSuccess and onLoaderFailed. The helpers then rank loaders by ecpm (selectLoader,
 * findLoader), hold back a loader until the ones before it have finished (canShow), and tell
 * whether the tier may hand on to childNode (isFinished, canLoadNext). The chosen loader sits in a
 * private slot, set by attachLoader or switchLoader and read by getPendingLoader. destroy recurses
 * down the childNode chain, so destroying the first tier clears the whole waterfall.
 */
package unnamed;

import android.util.Log;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * One tier of an ad position's waterfall: its loaders, from firstLoader on, and the tier after it,
 * childNode.
 */
public abstract class AdLoadNode {
    public final AdConfig config;
    public final String logTag = "AdLoad";
    public final String logPrefix;
    public int logLevel = Log.DEBUG;
    /**
     * A StringBuffer, so appends from different threads are synchronized. appendLoaderName and
     * appendLoaderStatus add text with no separator between entries.
     */
    public final StringBuffer logBuffer = new StringBuffer();
    /**
     * The loaders of this tier that loaded after its wait ran out.
     */
    public final List<AdLoader> loaders = new ArrayList<>();
    /**
     * refreshState copies this into hasLoader, and reset(true) clears it.
     */
    public boolean loaderAdded;
    public XYAdHandler handler;
    public AdListener listener;
    /**
     * The wait has run out.
     */
    public boolean loadingStarted;
    /**
     * This tier holds an ad to take.
     */
    public boolean hasLoader;
    /**
     * A loader of this tier has loaded an ad that has not been taken.
     */
    public boolean pendingLoad;
    public AdLoader firstLoader;
    public AdLoadNode childNode;
    /**
     * AdWaterfall sets this to the waterfall that built the tier, and getRoot hands it back.
     */
    public AdWaterfall root;
    /**
     * The tier's place in the waterfall.
     */
    public int slot;
    public String requestInfo;
    /**
     * How long the tier waits for its loaders, in milliseconds.
     */
    public long retryDelay = 5000;
    /**
     * getPendingLoader reads this, and every reset, partial or full, clears it.
     */
    private AdLoader attachedLoader;

    public AdLoadNode(AdConfig config) {
        this.config = config;
        // For position "home" the prefix is "[home] ", and getLogPrefix adds the slot, giving
        // "[home] 0" for the first tier.
        this.logPrefix = "[" + config.positionId + "] ";
    }

    public abstract void addObserver(Observer observer);

    public abstract void restart();

    public abstract AdLoadState getLoadState();

    public abstract AdLoader getAd(boolean parent);

    public abstract void notifyCurrentState();

    public abstract void onLoaderFailed(AdLoader loader);

    public abstract void onLoaderSuccess(AdLoader loader);

    public boolean hasHandler() {
        return handler != null;
    }

    public void refreshState() {
        // This only ever raises hasLoader; only destroy lowers it again.
        if (loaderAdded) {
            hasLoader = true;
        }
    }

    /**
     * A tier with no loaders, or a destroyed one, loads nothing more.
     */
    public boolean isFinalNode() {
        // destroy nulls firstLoader, so a destroyed tier reports true here.
        return firstLoader == null;
    }

    public void appendLoaderName(AdLoader loader) {
        logBuffer.append(loader.getDescription());
    }

    public void recordLoader(AdConfig config, AdLoader loader) {
        // Each call overwrites the previous value, e.g. "home 1001" for loader 1001 of position
        // "home".
        requestInfo = config.positionId + " " + loader.getPositionId();
    }

    public void appendLoaderStatus(AdLoader loader) {
        logBuffer.append(loader.loadSucceeded);
    }

    public void markReady(AdLoader loader) {
        // reset clears the flag again, whether the reset is partial or full.
        pendingLoad = true;
    }

    /**
     * A loader may show once every loader before it in the tier has ended its load.
     */
    public boolean canShow(AdLoader loader) {
        // Walks from firstLoader up to the given loader. Example: in chain 1, 2, 9, where 2 and 9
        // have loaded but 1 is still loading, 9 may not show; once 1 fails, it may. A loader that
        // is not in this tier makes the walk cover every loader of the tier.
        for (AdLoader before = firstLoader; before != null && before != loader; before = before.getNextLoader()) {
            if (!before.loadCompleted) {
                return false;
            }
        }
        return true;
    }

    public void attachLoader(AdLoader loader) {
        attachedLoader = loader;
    }

    public AdLoader getPendingLoader() {
        return attachedLoader;
    }

    /**
     * Attaches the loader, or with none the best of those collected; tells whether one is attached.
     */
    public boolean switchLoader(AdLoader loader) {
        if (loader == null) {
            // With no loader given, falls back to the best of the collected loaders. If none is
            // loaded and unconsumed, the method returns false and the attached loader is left as
            // it was.
            loader = selectLoader(loaders);
        }
        if (loader == null) {
            return false;
        }
        attachLoader(loader);
        return true;
    }

    /**
     * Takes the first loaded ad out of the collected loaders.
     */
    public AdLoader pollLoader(boolean includeConsumed) {
        for (AdLoader loader : loaders) {
            // includeConsumed lets an ad that has already shown be taken as well. Each match is
            // removed, so a later poll moves on to the next one.
            if (loader.loadSucceeded && (includeConsumed || !loader.isConsumed())) {
                // Returning straight after the removal is what keeps the for-each loop from
                // throwing ConcurrentModificationException.
                loaders.remove(loader);
                return loader;
            }
        }
        return null;
    }

    /**
     * The ready loader of this tier from the loader at the index on.
     */
    public AdLoader findLoader(AdConfig config, int index) {
        AdLoader loader = firstLoader;
        // An index at or past the chain's length leaves loader null, so the result is null.
        for (int i = 0; i < index && loader != null; i++) {
            loader = loader.getNextLoader();
        }
        // getReadyLoader looks only from this loader to the tier's end, so index 1 on chain 1, 2,
        // 9 never offers the first loader.
        return loader == null ? null : loader.getReadyLoader();
    }

    /**
     * The loaded ad, not yet shown, with the highest ecpm.
     */
    public AdLoader selectLoader(List<AdLoader> candidates) {
        AdLoader best = null;
        for (AdLoader loader : candidates) {
            // Follows the same rule as AdLoader.getReadyLoader, but over a list instead of the
            // chain. A strictly greater ecpm is needed to win, so the earlier of equal values is
            // kept, and an empty list gives null.
            if (loader.loadSucceeded && !loader.isConsumed() && (best == null || loader.getEcpm() > best.getEcpm())) {
                best = loader;
            }
        }
        return best;
    }

    public void reset(boolean all) {
        // A partial reset clears only the attached loader and the pending flag. The collected
        // loaders and loaderAdded survive it.
        attachedLoader = null;
        pendingLoad = false;
        if (all) {
            loaders.clear();
            loaderAdded = false;
        }
    }

    /**
     * Every loader of the tier has ended its load.
     */
    public boolean isFinished() {
        // A tier with no loaders counts as finished at once.
        for (AdLoader loader = firstLoader; loader != null; loader = loader.getNextLoader()) {
            if (!loader.loadCompleted) {
                return false;
            }
        }
        return true;
    }

    /**
     * The tier may hand on: its wait has run out or its loads have ended.
     */
    public boolean canLoadNext() {
        // So a tier whose wait has run out may hand on even while some of its loads are still
        // outstanding.
        return loadingStarted || isFinished();
    }

    public String getLogPrefix() {
        return logPrefix + slot;
    }

    public AdWaterfall getRoot() {
        return root;
    }

    public AdLoadNode getNextNode() {
        return childNode;
    }

    public void destroy() {
        // Clears this tier's own state first, then cuts its loader chain and recurses down
        // childNode. Later tiers are destroyed too; earlier ones are untouched.
        reset(true);
        firstLoader = null;
        hasLoader = false;
        if (childNode != null) {
            childNode.destroy();
        }
    }
}
