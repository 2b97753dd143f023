/*
 * Stand-in for the image loader library's LoadAndDisplayImageTask, whose runTask is package-private
 * there and takes the library's own engine: only the runTask that this project calls.
 */
package com.nostra13.universalimageloader.core;

import android.os.Handler;

import unnamed.LoaderEngine;

public final class LoadAndDisplayImageTask {

    /**
     * Runs the task in place when sync, else posts it to the handler; with no handler the engine
     * runs it.
     */
    public static void runTask(Runnable task, boolean sync, Handler handler, LoaderEngine engine) {
        if (sync) {
            task.run();
        } else if (handler == null) {
            engine.execute(task);
        } else {
            handler.post(task);
        }
    }
}
