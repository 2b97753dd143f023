/*
 * Applies the display options' post-processor to a bitmap before display. run() passes the bitmap
 * through getPostProcessor().process and wraps the result in a BitmapDisplayTask tagged
 * LoadedFrom.MEMORY_CACHE. It then hands that task to LoadAndDisplayImageTask.runTask together
 * with the options' sync-loading flag, the handler and the engine. All four inputs are final
 * fields set once in the constructor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 *  Post-process display task
 *
 */
public final class PostProcessDisplayTask implements Runnable {
    public final Bitmap bitmap;
    public final LoadingInfo loadingInfo;
    public final LoaderEngine engine;
    public final Handler handler;

    public PostProcessDisplayTask(LoaderEngine engine, Bitmap bitmap, LoadingInfo loadingInfo, Handler handler) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.loadingInfo = loadingInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        ImageLoaderLog.debug("PostProcess image before displaying [%s]", this.loadingInfo.imageKey);
        BitmapDisplayTask bitmapDisplayTask = new BitmapDisplayTask(this.loadingInfo.options.getPostProcessor().process(this.bitmap), this.loadingInfo, this.engine, LoadedFrom.MEMORY_CACHE);
        LoadAndDisplayImageTask.runTask(bitmapDisplayTask, this.loadingInfo.options.isSyncLoading(), this.handler, this.engine);
    }
}
