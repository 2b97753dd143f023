/*
 * Runs PostProcessDisplayTask with a processor that always returns one fixed bitmap, so finding
 * that bitmap in the view proves that post-processing ran. With sync loading the bitmap is shown
 * during run. Otherwise it is posted to the main-looper handler and appears only once the looper
 * idles.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PostProcessDisplayTaskTest {
    private final ImageView imageView = new ImageView(RuntimeEnvironment.getApplication());
    private final Bitmap processed = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
    /**
     * Ignores its input and returns the 2x2 bitmap, which differs from the 1x1 loaded one.
     */
    private final BitmapProcessor postProcessor = bitmap -> processed;

    private void runTask(boolean syncLoading) {
        LoadingInfo info = new LoadingInfo("key", imageView, new DisplayOptions(postProcessor, syncLoading));
        Bitmap loaded = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // run is called directly on the test thread, which Robolectric treats as the main thread.
        new PostProcessDisplayTask(new LoaderEngine(), loaded, info, new Handler(Looper.getMainLooper())).run();
    }

    private Bitmap shown() {
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }

    @Test
    public void syncLoadingShowsTheProcessedBitmapAtOnce() {
        runTask(true);

        assertSame(processed, shown());
    }

    @Test
    public void otherwiseTheHandlerShowsIt() {
        runTask(false);
        // Nothing is shown yet, because the display was posted rather than run.
        assertNull(imageView.getDrawable());

        // Idling the looper runs the posted display.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(processed, shown());
    }
}
