/*
 * Has a single method, so a lambda can implement it, as the post-processing test does.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Changes a bitmap before it is displayed.
 */
public interface BitmapProcessor {
    Bitmap process(Bitmap bitmap);
}
