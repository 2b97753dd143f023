/*
 * An immutable pair of an optional post-processor and the sync flag. Display tasks read it through
 * LoadingInfo.options to decide what to do to the bitmap and on which thread to show it.
 */
package unnamed;

/**
 * How a loaded image is displayed.
 */
public class DisplayOptions {
    private final BitmapProcessor postProcessor;
    private final boolean syncLoading;

    public DisplayOptions(BitmapProcessor postProcessor, boolean syncLoading) {
        this.postProcessor = postProcessor;
        this.syncLoading = syncLoading;
    }

    public BitmapProcessor getPostProcessor() {
        return postProcessor;
    }

    /**
     * Whether the image is displayed on the calling thread rather than through a handler.
     */
    public boolean isSyncLoading() {
        return syncLoading;
    }
}
