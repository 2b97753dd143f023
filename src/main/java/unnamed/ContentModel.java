/*
 * A single factory method that turns this model into the Content drawn for the given
 * LottieDrawable and content context.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

/**
 * A model of the animation that makes the content drawn for it.
 */
public interface ContentModel {
    Content createContent(LottieDrawable drawable, ContentContext contentContext);
}
