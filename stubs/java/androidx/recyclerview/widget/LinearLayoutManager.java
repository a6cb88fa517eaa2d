package androidx.recyclerview.widget;

/** Stand-in for AndroidX's LinearLayoutManager: the orientation (0 horizontal, 1 vertical). */
public class LinearLayoutManager {
    public final int orientation;
    public final int spanCount;

    public LinearLayoutManager(int orientation) {
        this(orientation, 1);
    }

    LinearLayoutManager(int orientation, int spanCount) {
        this.orientation = orientation;
        this.spanCount = spanCount;
    }
}
