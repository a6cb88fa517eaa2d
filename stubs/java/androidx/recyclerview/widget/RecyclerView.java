package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import recyclerview.RecyclerAdapter;

/**
 * Stand-in for AndroidX's RecyclerView: lays out one bound row per item as its layout manager
 * says (a column, or rows of cells for a grid), rebuilt whenever the adapter reports a change.
 */
public class RecyclerView extends LinearLayout {
    private LinearLayoutManager layoutManager = new LinearLayoutManager(1);
    private RecyclerAdapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        refresh();
    }

    public void setAdapter(RecyclerAdapter adapter) {
        this.adapter = adapter;
        adapter.observe(this::refresh);
        refresh();
    }

    private void refresh() {
        // Rebinds every item on each change, unlike AndroidX, which binds only visible rows and
        // recycles their views.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        LinearLayout row = this;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            if (layoutManager.spanCount > 1 && position % layoutManager.spanCount == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            if (row == this) {
                addView(adapter.bindView(this, position));
            } else {
                row.addView(adapter.bindView(row, position), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }
}
