/*
 * Checks that AnalyticsConfigBuilder.build copies each builder value into the field the assertions
 * read. Several values land under different names: display name goes to title and custom data,
 * subtitle to appPackage, channel key to appName, and tag to appChannel. Each build also pushes
 * the auto-track flag into both TrackingHelper and SettingsHelper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AnalyticsConfigTest {

    @Test
    public void buildCopiesTheBuilderIntoTheDocumentedFields() {
        AnalyticsConfig.AnalyticsConfigBuilder builder = new AnalyticsConfig.AnalyticsConfigBuilder()
                .setDisplayName("Home").setSubtitle("sub").setChannelKey("channel").setSampleCount(7)
                .setDebugMode(true).setDebugOnly(false).setTag("tag").setAutoTrack(true);
        // These two are set as fields rather than through setters, and come back as serverTag and
        // getLogLevel.
        builder.userId = "user";
        builder.retryCount = 3;

        AnalyticsConfig config = builder.build();

        assertEquals("Home", config.title);
        assertEquals("Home", config.getCustomData());
        assertEquals("sub", config.appPackage);
        assertEquals("channel", config.appName);
        // A sample count of 7 comes back through getRetryCount.
        assertEquals(7, config.getRetryCount());
        // setDebugMode(true) shows up as isForceUpdate, while setDebugOnly(false) shows up as
        // isDebugMode.
        assertTrue(config.isForceUpdate());
        assertFalse(config.isDebugMode());
        assertEquals("tag", config.appChannel);
        assertEquals("user", config.serverTag);
        assertEquals(3, config.getLogLevel());
        // No setter was called for the flush interval or anonymousEnabled, yet the test expects 1
        // and true.
        assertEquals(1, config.getFlushInterval());
        assertTrue(config.anonymousEnabled);
        assertTrue(TrackingHelper.autoTrack);
        assertTrue(SettingsHelper.autoTrack);

        // The second build, with auto-track off, overwrites both helpers, so they follow the
        // latest build.
        builder.setAutoTrack(false).setCustomData("explicit").build();
        assertFalse(TrackingHelper.autoTrack);
        assertFalse(SettingsHelper.autoTrack);
        // An explicit custom data value replaces the copy of the display name.
        assertEquals("explicit", builder.build().getCustomData());
    }
}
