/*
 * Test AdListener that appends one fixed word per callback to heard, so a test can check which
 * callbacks ran and in what order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Records what an ad listener hears, in order.
 */
class RecordingListener implements AdListener {
    final List<String> heard = new ArrayList<>();

    @Override
    public void onAdLoaded() {
        heard.add("loaded");
    }

    @Override
    public void onAdFailed(String message) {
        // The message is dropped, so only the fact of a failure is kept.
        heard.add("failed");
    }

    @Override
    public void onAdShow() {
        heard.add("show");
    }
}
