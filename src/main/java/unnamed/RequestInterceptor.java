package unnamed;

/**
 * Intercepts the analytics requests; the caller hands one to {@link AnalyticsConfig.AnalyticsConfigBuilder}.
 */
public interface RequestInterceptor {
}
