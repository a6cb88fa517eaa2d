package androidx.core.view;

import android.view.View;

/** Stand-in for AndroidX's SoftwareKeyboardControllerCompat: the view it acts on. */
public final class SoftwareKeyboardControllerCompat {
    public final View view;

    public SoftwareKeyboardControllerCompat(View view) {
        this.view = view;
    }
}
