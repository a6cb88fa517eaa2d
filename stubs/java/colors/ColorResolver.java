package colors;

import android.content.Context;

/** Stand-in for ContextCompat.getColor. */
public final class ColorResolver {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
