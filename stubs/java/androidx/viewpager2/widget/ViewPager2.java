package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import recyclerview.RecyclerAdapter;

/**
 * Stand-in for AndroidX's ViewPager2: shows the adapter's current page; setCurrentItem moves to a
 * page and tells each registered callback.
 */
public class ViewPager2 extends FrameLayout {
    /** Told when another page is selected. */
    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private RecyclerAdapter adapter;
    private int currentItem;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerAdapter adapter) {
        this.adapter = adapter;
        adapter.observe(this::showPage);
        showPage();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * No clamping: an index past the end is kept and leaves the pager empty, whereas AndroidX
     * clamps it to the last page.
     */
    public void setCurrentItem(int item) {
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        showPage();
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageSelected(item);
        }
    }

    private void showPage() {
        removeAllViews();
        if (adapter != null && currentItem < adapter.getItemCount()) {
            addView(adapter.bindView(this, currentItem));
        }
    }
}
