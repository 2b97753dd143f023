/*
 * A Runnable that logs where its bitmap came from, with the image key, and then sets the bitmap on
 * the ImageView from the loading info. It touches a view, so it has to run on that view's thread,
 * which is why PostProcessDisplayTask either runs it at once or posts it to a handler.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Shows a bitmap in the view of its loading info.
 */
public final class BitmapDisplayTask implements Runnable {
    public final Bitmap bitmap;
    public final LoadingInfo loadingInfo;
    public final LoaderEngine engine;
    public final LoadedFrom loadedFrom;

    public BitmapDisplayTask(Bitmap bitmap, LoadingInfo loadingInfo, LoaderEngine engine, LoadedFrom loadedFrom) {
        this.bitmap = bitmap;
        this.loadingInfo = loadingInfo;
        this.engine = engine;
        this.loadedFrom = loadedFrom;
    }

    @Override
    public void run() {
        // %1$s and %2$s are positional format arguments, filled by loadedFrom and imageKey.
        ImageLoaderLog.debug("Display image in ImageView (loaded from %1$s) [%2$s]", this.loadedFrom, this.loadingInfo.imageKey);
        this.loadingInfo.imageView.setImageBitmap(this.bitmap);
    }
}
