package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for AndroidX's CardView: a frame whose background the layout sets. */
public class CardView extends FrameLayout {
    /**
     * Ignores card attributes, which AndroidX applies.
     */
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
