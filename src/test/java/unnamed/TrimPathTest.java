/*
 * Robolectric test that TrimPath.createContent returns a TrimPathContent holding the very
 * drawable, content context and trim path passed in.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import com.airbnb.lottie.LottieDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrimPathTest {

    @Test
    public void createContentMakesATrimPathContentFromItsParts() {
        LottieDrawable drawable = new LottieDrawable();
        ContentContext contentContext = new ContentContext();
        TrimPath trimPath = new TrimPath("trim", new ShapeValue(), new ShapeValue(), new FloatValue(), false);

        TrimPathContent content = (TrimPathContent) trimPath.createContent(drawable, contentContext);

        // assertSame compares identity, so a content that copied or rebuilt any of these would
        // fail.
        assertSame(drawable, content.drawable);
        assertSame(contentContext, content.contentContext);
        assertSame(trimPath, content.trimPath);
    }
}
