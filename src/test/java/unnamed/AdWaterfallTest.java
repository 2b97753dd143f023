/*
 * Drives whole waterfalls under Robolectric, with the main looper under manual control. The tests
 * check which tier's ad getAd returns, what the shared RecordingListener's heard list holds once
 * loading ends, and how observers and ecpm ranking change that. Each config is built from position
 * ids whose numeric value also serves as the ecpm.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdWaterfallTest {
    private final RecordingListener listener = new RecordingListener();

    /**
     * A waterfall whose tiers hold the given position ids; the stand-in SDK refuses ids up to 0.
     */
    private AdWaterfall waterfall(String[]... tiers) {
        List<List<PositionConfigBean.PositionConfigItem>> config = new ArrayList<>();
        for (String[] tier : tiers) {
            List<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
            for (String id : tier) {
                // The ecpm is the id parsed as a number, so "1001" ranks at 1001 and beats "1".
                items.add(new PositionConfigBean.PositionConfigItem(id, Double.parseDouble(id), 0));
            }
            config.add(items);
        }
        return new AdWaterfall(RuntimeEnvironment.getApplication(), new AdConfig("home", config), listener);
    }

    private AdLoader run(AdWaterfall waterfall) {
        waterfall.start();
        // Ten seconds is longer than the tier's 5000 ms default retryDelay, so the delayed work
        // posted to the main looper has run before the result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The first tier's getAd gives the waterfall's result even when a later tier supplied the
        // ad, as the next two tests show.
        return waterfall.getFirstNode().getAd(true);
    }

    @Test
    public void aTierWhoseFirstFailsGivesTheSecondsAdToShow() {
        AdLoader loader = run(waterfall(new String[]{"0", "1001"}, new String[]{"2001"}));

        assertEquals(Collections.singletonList("loaded"), listener.heard);
        // 1001 wins although 2001 has the higher ecpm: a tier that loads an ad ends the waterfall
        // before any later tier is used.
        assertEquals("1001", loader.getPositionId());
        // Showing the ad through its adapter reaches the loader's onAdShow, which marks it
        // consumed.
        loader.adapter.showAd(Robolectric.buildActivity(Activity.class).setup().get());
        assertTrue(loader.isConsumed());
    }

    @Test
    public void aTierWhereAllFailHandsOnToTheNext() {
        // Both ids of the first tier fail, so the load passes to the second tier.
        AdLoader loader = run(waterfall(new String[]{"0", "-1"}, new String[]{"2001"}));

        assertEquals(Collections.singletonList("loaded"), listener.heard);
        assertEquals("2001", loader.getPositionId());
    }

    @Test
    public void allTiersFailingFailsTheLoad() {
        AdLoader loader = run(waterfall(new String[]{"0"}, new String[]{"-1"}));

        assertEquals(Collections.singletonList("failed"), listener.heard);
        // No tier loaded an ad, so the listener heard failed and getAd returns null.
        assertNull(loader);
    }

    @Test
    public void anObserverGetsTheTiersEventsInsteadOfTheListener() {
        AdWaterfall waterfall = waterfall(new String[]{"1001"});
        List<Object> events = new ArrayList<>();
        // The observer is registered before start, so it sees the tier's first event.
        waterfall.getFirstNode().addObserver((subject, event) -> events.add(event));

        run(waterfall);

        assertSame(waterfall.getFirstNode(), ((AdEvent) events.get(0)).controller);
        // Once an observer is attached, the outcome reaches only the observer; the listener hears
        // nothing.
        assertTrue(listener.heard.isEmpty());
    }

    @Test
    public void ofTwoAdsWaitingOnAnEarlierLoaderTheDearerIsStarted() {
        AdWaterfall waterfall = waterfall(new String[]{"1", "2", "9"});
        AdLoadNode tier = waterfall.getFirstNode();
        AdLoader first = tier.firstLoader;
        AdLoader cheap = first.getNextLoader();
        AdLoader dear = cheap.getNextLoader();

        // start is never called: the test fires the loader callbacks by hand, in the order given.
        cheap.onAdLoaded();
        dear.onAdLoaded();
        // Only once the first loader completes, here by failing, may the two later ads be shown.
        first.onAdFailed("no fill");
        shadowOf(Looper.getMainLooper()).idle();

        // 9 beats 2 by ecpm, and the listener still hears loaded exactly once.
        assertSame(dear, tier.getPendingLoader());
        assertEquals(Arrays.asList("loaded"), listener.heard);
    }
}
