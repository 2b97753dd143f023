/*
 * An immutable bundle that display tasks read: imageKey for logging, imageView as the target, and
 * options for post-processing and the choice of thread.
 */
package unnamed;

import android.widget.ImageView;

/**
 * What one image load is for: its key, its options and the view it is shown in.
 */
public class LoadingInfo {
    public final String imageKey;
    public final ImageView imageView;
    public final DisplayOptions options;

    public LoadingInfo(String imageKey, ImageView imageView, DisplayOptions options) {
        this.imageKey = imageKey;
        this.imageView = imageView;
        this.options = options;
    }
}
