/*
 * Holds a process-wide auto-track flag. It is volatile, so a write made on one thread is seen by
 * readers on other threads.
 */
package unnamed;

public class TrackingHelper {
    /**
     * The auto-track flag of the last built {@link AnalyticsConfig}.
     */
    public static volatile boolean autoTrack;

    public static void setAutoTrack(boolean autoTrack) {
        TrackingHelper.autoTrack = autoTrack;
    }
}
