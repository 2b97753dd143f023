/*
 * Runs one tier of ad loaders and picks which one to show. restart fires every loader in the
 * tier's chain and posts a delayed tryLoadAds on the main looper. Each loader's success or failure
 * then comes back through handleNewLoader. A showable success that arrives before the delay is
 * started at once and cancels the post; other successes are kept in currentLoader or, once the
 * delay has run, added to the node's loaders list. When a tier ends empty, dispatchResult restarts
 * the child node or, at the last tier, tries to show. When observers are registered, the show,
 * state and price steps send AdEvents to them instead of acting directly.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class AdLoadController extends AdLoadNode {
    /**
     * Holds this tier's bestLoader and activeLoader; selectBestLoader and restart fill it, and
     * findLoadState may return it or a child's.
     */
    public final AdLoadState state = new AdLoadState();
    /**
     * Runs the delayed tryLoadAds; removeCallbacksAndMessages(null) in handleNewLoader,
     * handleLoader and destroy drops every pending post on it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once a loader has been started, or once the last tier has tried to show; while set,
     * handleNewLoader and handleLoader do not start another loader.
     */
    public boolean loadFinished;
    /**
     * Candidate loader that loaded but could not be started at once; a later loader replaces it
     * only when its eCPM is strictly higher.
     */
    public AdLoader currentLoader;
    /**
     * -1 means no price known; restart sets it to the bid price of the chain's last loader, and
     * dispatchResult sends a price event only when it is 0 or more.
     */
    public double lastPrice = -1;
    /**
     * Created on the first addObserver call, so null means no observers are registered.
     */
    public AdEventSubject eventSubject;

    public volatile boolean cancelled = false;

    public AdLoadController(AdConfig config) {
        super(config);
    }

    @Override
    public void addObserver(Observer observer) {
        if (eventSubject == null) {
            eventSubject = new AdEventSubject();
        }
        eventSubject.addObserver(observer);
    }

    public StringBuffer getLogBuffer() {
        return logBuffer;
    }

    /**
     * The comparison is strict, so a tie keeps the current loader: 12.0 against 12.0 returns
     * false.
     */
    public boolean isHigherPrice(AdLoader loader, AdLoader current) {
        return loader.getEcpm() > current.getEcpm();
    }

    /**
     * Reached only after tryLoadAds has set loadingStarted, so a late success is collected rather
     * than started; a null loader is only logged, and refreshState runs in both cases.
     */
    public void addLoader(AdLoader loader) {
        if (loader != null) {
            AdLog.log(logTag, logPrefix + StringUtils.get("") + loader.getDescription() + StringUtils.get("") + loader.getPositionId() + StringUtils.get("") + loader.getPositionId(), logLevel);
            logBuffer.append(StringUtils.get(""));
            appendLoaderName(loader);
            recordLoader(config, loader);
            logBuffer.append(StringUtils.get(""));
            appendLoaderStatus(loader);
            loaderAdded = true;
            loaders.add(loader);
            if (hasHandler()) {
                handler.onLoadComplete(config);
            }
        } else {
            AdLog.log(logTag, logPrefix + StringUtils.get(""), logLevel);
        }
        refreshState();
    }

    public void handleNewLoader(AdLoader loader) {
        // At the final node only a successful loader that is not yet consumed is recorded; neither
        // selection nor starting happens here.
        if (isFinalNode()) {
            AdLog.log(logTag, logPrefix + StringUtils.get(""), logLevel);
            if (loader.loadSucceeded && !loader.isConsumed()) {
                appendLoaderName(loader);
                recordLoader(config, loader);
                if (hasHandler()) {
                    handler.onLoadComplete(config);
                }
            }
            return;
        }
        // Updates state before the branches below so that bestLoader and activeLoader reflect this
        // result.
        selectBestLoader();
        logBuffer.append(StringUtils.get(""));
        logBuffer.append(loader.getPositionId());
        logBuffer.append(StringUtils.get(""));
        logBuffer.append(loader.getEcpm());
        logBuffer.append(StringUtils.get(""));
        if (loader.loadSucceeded) {
            markReady(loader);
            // loadingStarted means the delayed tryLoadAds has already run, so this success goes to
            // the loaders list instead of being started.
            if (loadingStarted) {
                addLoader(loader);
                return;
            }
            // The first success that canShow accepts before the delay runs wins: the pending
            // tryLoadAds post is removed and the loader is started at once.
            if (!loadFinished && canShow(loader)) {
                mainHandler.removeCallbacksAndMessages(null);
                hasLoader = true;
                logBuffer.append(StringUtils.get(""));
                appendLoaderName(loader);
                recordLoader(config, loader);
                attachLoader(loader);
                AdLog.log(logTag, logPrefix + StringUtils.get("") + loader.getDescription() + StringUtils.get("") + loader.getPositionId() + StringUtils.get("") + loader.getPositionId(), logLevel);
                currentLoader = loader;
                startLoader(loader);
                loadFinished = true;
            } else {
                // Either a loader was already started or canShow refused this one, so it is kept
                // only as a fallback if it pays more than the held one.
                if (currentLoader == null || isHigherPrice(loader, currentLoader)) {
                    currentLoader = loader;
                }
                AdLog.log(logTag, logPrefix + StringUtils.get("") + loader.getDescription() + StringUtils.get("") + loader.getPositionId() + StringUtils.get("") + loader.getPositionId(), logLevel);
                logBuffer.append(StringUtils.get(""));
                appendLoaderName(loader);
                recordLoader(config, loader);
            }
            return;
        }
        AdLog.log(logTag, logPrefix + StringUtils.get("") + loader.getDescription() + StringUtils.get("") + loader.getPositionId() + StringUtils.get("") + loader.getPositionId(), logLevel);
        // After the delay has run, a failure is only logged; before it, handleLoader may start the
        // held fallback or close the tier.
        if (loadingStarted) {
            AdLog.log(logTag, logPrefix + StringUtils.get(""), logLevel);
        } else {
            handleLoader(loader);
        }
    }

    @Override
    public void restart() {
        // Clears results from an earlier round so tryLoadAds and selectLoader see only this
        // round's loaders.
        loaders.clear();
        if (isFinalNode()) {
            dispatchResult();
            return;
        }
        // 遍历第一层节点
        AdLoader next;
        // next is read after load(), and lastPrice is set only when next is null; for a chain
        // A→B→C, lastPrice ends as C's bid price.
        for (AdLoader loader = firstLoader; loader != null; loader = next) {
            AdLog.log(logTag, logPrefix + StringUtils.get("") + loader.getDescription() + StringUtils.get("") + loader.getPositionId() + StringUtils.get("") + loader.getSource().getAdSourceType() + StringUtils.get(""), logLevel);
            logBuffer.append(StringUtils.get("")).append(getLogPrefix()).append(StringUtils.get(""));
            loader.load();
            getRoot().recordSlot(slot);
            next = loader.getNextLoader();
            if (next == null) {
                lastPrice = loader.getBidPrice();
            }
        }
        // tryLoadAds runs after retryDelay unless a showable success removes the post first.
        scheduleLoad();
        state.activeLoader = firstLoader;
    }

    @Override
    public AdLoadState getLoadState() {
        return findLoadState();
    }

    public boolean hasObservers() {
        return eventSubject != null && eventSubject.countObservers() > 0;
    }

    /**
     * Recurses down childNode while it is a controller and returns the deepest state that has a
     * bestLoader; if none has one, it returns this tier's own state.
     */
    public AdLoadState findLoadState() {
        if (childNode instanceof AdLoadController) {
            AdLoadState childState = ((AdLoadController) childNode).findLoadState();
            if (childState.bestLoader != null) {
                return childState;
            }
        }
        return state;
    }

    /**
     * Returns null unless hasLoader is set. If there is no loader chain and parent is true, a
     * loader is polled, attached and the lookup repeated.
     */
    public AdLoader takeCachedLoader(boolean parent) {
        if (!hasLoader) {
            return null;
        }
        if (firstLoader != null) {
            return firstLoader.getReadyLoader();
        }
        if (!parent) {
            return null;
        }
        AdLoader loader = pollLoader(false);
        if (loader != null) {
            AdLog.log(logTag, logPrefix + StringUtils.get("") + loader.getPositionId(), logLevel);
            hasLoader = true;
            attachLoader(loader);
            return takeCachedLoader(parent);
        }
        return null;
    }

    @Override
    public AdLoader getAd(boolean parent) {
        AdLoader loader = takeCachedLoader(parent);
        if (loader != null) {
            return loader;
        }
        if (childNode != null) {
            return childNode.getAd(parent);
        }
        return null;
    }

    @Override
    public void notifyCurrentState() {
        // With observers, one event replaces all the slot reporting below.
        if (hasObservers()) {
            AdEvent event = new AdEvent(StringUtils.get(""));
            eventSubject.notifyObservers(event);
            return;
        }
        // Reports the slot when this tier is finished, or can load next with nothing held, and has
        // no child. It also reports when loading has started and there is a pending loader or no
        // child, or otherwise when canLoadNext is true.
        if (isFinished()) {
            if (childNode == null) {
                getRoot().reportSlot(slot);
            }
        } else if (canLoadNext() && !hasLoader) {
            if (childNode == null) {
                getRoot().reportSlot(slot);
            }
        } else if (loadingStarted && getPendingLoader() != null) {
            getRoot().reportSlot(slot);
        } else {
            if (loadingStarted && childNode == null) {
                getRoot().reportSlot(slot);
            } else if (canLoadNext()) {
                getRoot().reportSlot(slot);
            }
        }
    }

    public void selectBestLoader() {
        // 遍历已完成请求的加载器，选出当前最佳
        for (AdLoader loader = firstLoader; loader != null; loader = loader.getNextLoader()) {
            // Stops at the first loader still in flight, so only the completed front of the chain
            // is considered.
            if (!loader.loadCompleted) {
                break;
            }
            if (state.bestLoader != null) {
                // The held best is replaced only while it is a failed load; with A failed and B
                // succeeded, best becomes B and then stays B.
                if (!state.bestLoader.loadSucceeded && !loader.isUnavailable()) {
                    state.bestLoader = loader;
                }
            } else {
                state.bestLoader = loader;
            }
        }
        if (state.bestLoader != null) {
            // activeLoader prefers currentLoader, then the loader after the best one, then the
            // child tier's first loader.
            if (currentLoader != null) {
                state.activeLoader = currentLoader;
            } else {
                AdLoader loader = state.bestLoader.getNextLoader();
                if (loader != null) {
                    state.activeLoader = loader;
                } else {
                    if (childNode != null && childNode.firstLoader != null) {
                        state.activeLoader = childNode.firstLoader;
                    }
                }
            }
        }
    }

    /**
     * The argument is not read; every decision uses currentLoader.
     */
    public void handleLoader(AdLoader loader) {
        if (currentLoader != null && !loadFinished && canShow(currentLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            hasLoader = true;
            AdLog.log(logTag, logPrefix + StringUtils.get("") + currentLoader.getDescription() + StringUtils.get("") + currentLoader.getPositionId() + StringUtils.get("") + currentLoader.getPositionId(), logLevel);
            attachLoader(currentLoader);
            startLoader(currentLoader);
            loadFinished = true;
            return;
        } else if (isFinished() && currentLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            hasLoader = false;
            clearPending();
            reset(true);
            if (!loadingStarted) {
                AdLog.log(logTag, logPrefix + StringUtils.get(""), logLevel);
                dispatchResult();
            }
        }
        // Skipped when a loader was started above, because that branch returns early.
        refreshState();
    }

    /**
     * The argument is replaced by getPendingLoader(), so the pending loader, possibly null, is the
     * one prepared and passed to switchLoader.
     */
    public void startLoader(AdLoader loader) {
        if (hasObservers()) {
            AdEvent event = new AdEvent(StringUtils.get(""));
            event.controller = this;
            eventSubject.notifyObservers(event);
        } else {
            loader = getPendingLoader();
            if (loader != null) {
                loader.prepareShow();
            }
            switchLoader(loader);
            AdLog.log(logTag, logPrefix + StringUtils.get(""), logLevel);
            AdExecutor.execute(() -> reportLoadedAd());
            if (handler != null) {
                handler.onLoadComplete(config);
            }
        }
        checkTimings();
    }

    /**
     * Empty hook that runs at the end of startLoader and tryShowAd.
     */
    public void checkTimings() {
    }

    public void tryShowAd() {
        if (hasObservers()) {
            AdEvent event = new AdEvent(StringUtils.get(""));
            eventSubject.notifyObservers(event);
        } else {
            // switchLoader(null) returning true already counts as having a loader, even when no
            // pending loader follows.
            if (switchLoader(null)) {
                hasLoader = true;
            }
            AdLoader loader = getPendingLoader();
            if (loader != null) {
                pendingLoad = true;
                hasLoader = true;
                AdLog.log(logTag, logPrefix + StringUtils.get(""), logLevel);
                // Listener callbacks run through AdExecutor rather than on the calling thread.
                AdExecutor.execute(() -> notifyAdLoaded(loader));
            } else {
                AdLog.log(logTag, logPrefix + StringUtils.get(""), logLevel);
                AdExecutor.execute(() -> notifyAdFailed());
            }
            if (handler != null) {
                handler.onLoadComplete(config);
            }
        }
        checkTimings();
    }

    private void notifyAdLoaded(AdLoader loader) {
        AdLog.log(logTag, logPrefix + StringUtils.get("") + loader.getPositionId() + StringUtils.get(""), logLevel);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    private void notifyAdFailed() {
        if (handler != null) {
            handler.recordInfo(StringUtils.get(""));
        }
        AdLog.log(logTag, logPrefix + StringUtils.get(""), logLevel);
        if (listener != null) {
            listener.onAdFailed(StringUtils.get(""));
        }
    }

    /**
     * Same flow as onLoaderSuccess; handleNewLoader tells the two apart by loader.loadSucceeded.
     */
    @Override
    public void onLoaderFailed(AdLoader loader) {
        AdLog.log(logTag, logPrefix + StringUtils.get("") + loader.getDescription() + StringUtils.get("") + loader.getPositionId() + StringUtils.get("") + loader.getBidPrice(), logLevel);
        logBuffer.append(StringUtils.get("")).append(loader.getLoaderInfo()).append(StringUtils.get("")).append(StringUtils.get("")).append(loader.getPositionId()).append(StringUtils.get("")).append(loader.getEcpm()).append(StringUtils.get(""));
        handleNewLoader(loader);
        notifyCurrentState();
    }

    @Override
    public void onLoaderSuccess(AdLoader loader) {
        AdLog.log(logTag, logPrefix + StringUtils.get("") + loader.getDescription() + StringUtils.get("") + loader.getPositionId() + StringUtils.get(""), logLevel);
        logBuffer.append(StringUtils.get(""))
                .append(loader.getLoaderInfo())
                .append(StringUtils.get(""))
                .append(StringUtils.get(""))
                .append(loader.getPositionId())
                .append(StringUtils.get(""))
                .append(loader.getEcpm())
                .append(StringUtils.get(""));
        handleNewLoader(loader);
        notifyCurrentState();
    }

    /**
     * Records source type, request info, eCPM, stat info and position id on the handler, then
     * tells the listener the ad loaded.
     */
    private void reportLoadedAd() {
        if (handler != null) {
            AdLoader loader = getPendingLoader();
            if (loader != null) {
                handler.recordInfo(StringUtils.get("") + loader.getSource().getAdSourceType());
                handler.recordInfo(StringUtils.get("") + requestInfo);
                handler.recordInfo(StringUtils.get("") + loader.getEcpm());
                handler.recordInfo(StringUtils.get("") + handler.getStatInfo());
                handler.recordInfo(StringUtils.get("") + loader.getPositionId());
            }
        }
        // The pending loader is looked up again here, so the logged name can be empty when none is
        // pending.
        AdLoader loader = getPendingLoader();
        String name = (loader != null) ? loader.getPositionId() : "";
        AdLog.log(logTag, logPrefix + StringUtils.get("") + name + StringUtils.get(""), logLevel);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * The price event needs both observers and a price set by restart. After it, control passes
     * down to the child tier, or ends with a show attempt at the last tier.
     */
    public void dispatchResult() {
        if (hasObservers() && lastPrice >= 0) {
            AdEvent event = new AdEvent(StringUtils.get(""));
            event.price = lastPrice;
            eventSubject.notifyObservers(event);
        }
        if (childNode != null) {
            AdLog.log(logTag, logPrefix + StringUtils.get(""), logLevel);
            // The log buffer is emptied so the child tier's round starts a fresh log.
            logBuffer.setLength(0);
            childNode.restart();
        } else {
            AdLog.log(logTag, logPrefix + StringUtils.get(""), logLevel);
            tryShowAd();
            loadFinished = true;
        }
    }

    public void scheduleLoad() {
        // this::tryLoadAds is posted with no token, so removeCallbacksAndMessages(null) is what
        // cancels it.
        mainHandler.postDelayed(this::tryLoadAds, retryDelay);
    }

    @Override
    public void destroy() {
        // Pending posts are removed first so tryLoadAds cannot run on a destroyed controller.
        mainHandler.removeCallbacksAndMessages(null);
        if (eventSubject != null) {
            eventSubject.deleteObservers();
        }
        super.destroy();
    }

    /**
     * Empty hook that handleLoader calls before reset(true).
     */
    public void clearPending() {
    }

    private void tryLoadAds() {
        // Set first so results arriving from now on go through addLoader instead of being started.
        loadingStarted = true;
        hasLoader = false;
        AdLoader loader = findLoader(config, 0);
        if (loader != null) {
            AdLog.log(logTag, logPrefix + StringUtils.get("") + loader.getPositionId(), logLevel);
            attachLoader(loader);
            hasLoader = true;
            startLoader(loader);
            AdLog.logEnd(logTag, logPrefix + StringUtils.get(""));
            notifyCurrentState();
        } else {
            AdLog.log(logTag, logPrefix + StringUtils.get(""), logLevel);
            // Only a tier without a child searches every node from the root's first node and takes
            // the first loader that selectLoader returns.
            if (childNode == null) {
                AdLoadNode node = getRoot().getFirstNode();
                while (node != null) {
                    if (!node.loaders.isEmpty()) {
                        loader = selectLoader(node.loaders);
                        if (loader != null) {
                            AdLog.log(logTag, logPrefix + StringUtils.get("") + loader.getPositionId(), logLevel);
                            attachLoader(loader);
                            hasLoader = true;
                            // This tier's own collected loaders are dropped once a loader from the
                            // tree is started.
                            loaders.clear();
                            startLoader(loader);
                            break;
                        }
                    }
                    node = node.getNextNode();
                }
                AdLog.logEnd(logTag, logPrefix + StringUtils.get(""));
                notifyCurrentState();
            }
            // Runs whenever findLoader returned null, even after a loader from another node was
            // started above.
            dispatchResult();
        }
    }
}
