package unnamed;

/**
 * Dispatches the analytics tasks; the caller hands one to {@link AnalyticsConfig.AnalyticsConfigBuilder}.
 */
public interface TaskDispatcher {
}
