/*
 * Thin wrappers over android.util.Log that use the tag the caller gives. logEnd writes at info
 * level, the same as info.
 */
package unnamed;

import android.util.Log;

public final class AdLog {
    /**
     * level takes Log priority constants such as Log.DEBUG, the default held in
     * AdLoadNode.logLevel.
     */
    public static void log(String tag, String message, int level) {
        Log.println(level, tag, message);
    }

    /**
     * Logs the last line of a load round.
     */
    public static void logEnd(String tag, String message) {
        info(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
