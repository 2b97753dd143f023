/*
 * Immutable model of a trim path: its name, start, end, offset and hidden flag, set once in the
 * constructor and exposed through getters.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

/**
 * Model for "trim" path objects.
 */
public class TrimPath implements ContentModel {

  public final String name;
  public final ShapeValue start;
  public final ShapeValue end;
  public final FloatValue offset;
  public final boolean hidden;

  public TrimPath(String name, ShapeValue start, ShapeValue end, FloatValue offset, boolean hidden) {
    this.name = name;
    this.start = start;
    this.end = end;
    this.offset = offset;
    this.hidden = hidden;
  }

  public String getName() {
    return name;
  }

  public ShapeValue getStart() {
    return start;
  }

  public ShapeValue getEnd() {
    return end;
  }

  public FloatValue getOffset() {
    return offset;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Nullable
  @Override public Content createContent(LottieDrawable drawable, ContentContext contentContext) {
    // Passes this model to the new TrimPathContent so that the content can read the start, end and
    // offset values it holds.
    return new TrimPathContent(drawable, contentContext, this);
  }
}
