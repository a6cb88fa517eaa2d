package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import n0.j_2;

/** Stand-in for AndroidX's SwipeRefreshLayout: a pull calls the listener and shows the spinner. */
public class SwipeRefreshLayout extends FrameLayout {
    public j_2 listener;
    private boolean refreshing;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(j_2 listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** What the pull gesture does. */
    public void pull() {
        refreshing = true;
        listener.onRefresh();
    }
}
