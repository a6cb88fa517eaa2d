package androidx.core.content;

import android.content.Context;
import android.content.res.ColorStateList;

/** Stand-in for AndroidX's ContextCompat: colours from the context's resources. */
public final class ContextCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }
}
