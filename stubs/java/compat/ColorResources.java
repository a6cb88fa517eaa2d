package compat;

import android.content.Context;
import android.content.res.ColorStateList;

/** Stand-in for ContextCompat.getColorStateList. */
public final class ColorResources {
    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }
}
