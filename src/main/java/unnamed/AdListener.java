/*
 * Implementers must supply only onAdLoaded and onAdFailed. Click, show, close and skip do nothing
 * unless overridden, as AdLoader overrides onAdShow.
 */
package unnamed;

/**
 * Hears one ad's load and show: from an ad adapter, and from the waterfall for its whole load.
 */
public interface AdListener {
    void onAdLoaded();

    void onAdFailed(String message);

    default void onAdClicked() {
    }

    default void onAdShow() {
    }

    default void onAdClosed() {
    }

    default void onSkippedVideo() {
    }
}
