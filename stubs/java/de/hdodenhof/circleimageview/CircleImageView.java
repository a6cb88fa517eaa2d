package de.hdodenhof.circleimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for CircleImageView: an image view (drawn square here). */
public class CircleImageView extends ImageView {
    /**
     * The library's border attributes, such as civ_border_width, are ignored.
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
