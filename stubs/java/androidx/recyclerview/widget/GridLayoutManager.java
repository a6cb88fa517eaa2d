package androidx.recyclerview.widget;

/** Stand-in for AndroidX's GridLayoutManager: vertical rows of spanCount cells. */
public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(int spanCount) {
        super(1, spanCount);
    }
}
