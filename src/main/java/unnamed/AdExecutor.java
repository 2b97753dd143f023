/*
 * Posts each task to a fresh Handler on the main looper, so the task runs later on the main thread
 * and never inside the caller's own call, even when the caller is already on that thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the waterfall's callbacks on the main thread, after the work in hand.
 */
public final class AdExecutor {
    public static void execute(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
