/*
 * Runs submitted tasks one at a time, in submission order, on the single background thread its
 * executor creates.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the image tasks that have no handler to run on.
 */
public class LoaderEngine {
    private final Executor taskExecutor = Executors.newSingleThreadExecutor();

    public void execute(Runnable task) {
        taskExecutor.execute(task);
    }
}
