/*
 * An immutable holder that ties a trim path to the drawable and content context it is drawn in. It
 * implements Content only as a marker, since Content declares no methods.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

/**
 * The content of a {@link TrimPath}.
 */
public class TrimPathContent implements Content {
    public final LottieDrawable drawable;
    public final ContentContext contentContext;
    public final TrimPath trimPath;

    public TrimPathContent(LottieDrawable drawable, ContentContext contentContext, TrimPath trimPath) {
        this.drawable = drawable;
        this.contentContext = contentContext;
        this.trimPath = trimPath;
    }
}
