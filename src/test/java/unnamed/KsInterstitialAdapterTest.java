/*
 * Loads single interstitial ads under Robolectric and checks what the listener hears. The tests
 * cover a good load followed by a muted show, a show with no loaded ad or no activity, and a
 * position id that cannot be parsed as a number.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KsInterstitialAdapterTest {
    private final RecordingListener listener = new RecordingListener();

    private KsInterstitialAdapter load(String positionId) {
        // Sound mode 1 is what the muted assertion below relies on; the ecpm of 1 plays no part.
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem(positionId, 1, 1);
        KsInterstitialAdapter adapter = new KsInterstitialAdapter(RuntimeEnvironment.getApplication(), null, item, listener, null, positionId);
        adapter.loadAd();
        // Idling the main looper lets the callbacks posted during the load reach the listener.
        shadowOf(Looper.getMainLooper()).idle();
        return adapter;
    }

    @Test
    public void loadsAnAdAndShowsItMuted() {
        KsInterstitialAdapter adapter = load("1001");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        adapter.showAd(activity);

        assertEquals(Arrays.asList("loaded", "show"), listener.heard);
        // The ad's play config has video sound disabled, following the item's sound mode of 1.
        assertFalse(adapter.ksAd.playConfig.videoSoundEnable);
    }

    @Test
    public void showsNothingWithoutAnAdOrAnActivity() {
        // Id "0" fails to load, so showing it adds nothing after "failed".
        load("0").showAd(Robolectric.buildActivity(Activity.class).setup().get());
        // A null activity leaves this loaded ad unshown, so no "show" follows "loaded".
        load("1001").showAd(null);

        assertEquals(Arrays.asList("failed", "loaded"), listener.heard);
    }

    @Test
    public void aPositionTheSceneCannotTakeFailsTheLoad() {
        // The non-numeric id ends as one "failed" callback, not as an exception thrown at the
        // test.
        load("not-a-number");

        assertEquals(Collections.singletonList("failed"), listener.heard);
    }
}
