/*
 * Formats with String.format and logs at debug level under one fixed tag. The arguments are
 * formatted even when debug output is filtered out.
 */
package unnamed;

import android.util.Log;

public final class ImageLoaderLog {
    private static final String TAG = "ImageLoader";

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
