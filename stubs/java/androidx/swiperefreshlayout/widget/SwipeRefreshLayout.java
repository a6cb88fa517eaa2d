package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for AndroidX's SwipeRefreshLayout: a pull calls the listener and shows the spinner. */
public class SwipeRefreshLayout extends FrameLayout {
    /** Called when a pull asks for fresh content. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    public OnRefreshListener listener;
    private boolean refreshing;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        // The spinner is not drawn, unlike AndroidX.
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** What the pull gesture does. */
    public void pull() {
        refreshing = true;
        // Throws if no listener is set; AndroidX skips the call.
        listener.onRefresh();
    }
}
