package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import recyclerview.RecyclerAdapter;

/**
 * Stand-in for AndroidX's ViewPager2: shows the adapter's current page; b(int) moves to a page
 * and tells each callback in j.b.
 */
public class ViewPager2 extends FrameLayout {
    public static final class Callbacks {
        public final List<u0.i> b = new ArrayList<>();
    }

    public final Callbacks j = new Callbacks();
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

    public void b(int item) {
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        showPage();
        for (u0.i callback : new ArrayList<>(j.b)) {
            callback.c(item);
        }
    }

    private void showPage() {
        removeAllViews();
        if (adapter != null && currentItem < adapter.getItemCount()) {
            addView(adapter.bindView(this, currentItem));
        }
    }
}
