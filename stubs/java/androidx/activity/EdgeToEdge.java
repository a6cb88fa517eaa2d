package androidx.activity;

import android.app.Activity;
import android.graphics.Color;

/** Stand-in for AndroidX's EdgeToEdge: lets the window draw behind transparent system bars. */
public final class EdgeToEdge {
    public static void enable(Activity activity) {
        // Leaves the navigation bar untouched; AndroidX restyles it too.
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().setDecorFitsSystemWindows(false);
    }
}
