package androidx.recyclerview.widget;

/** Stand-in for RecyclerView's LinearSnapHelper; rows here do not scroll, so there is nothing to snap. */
public class LinearSnapHelper {
    /**
     * Does nothing; AndroidX snaps the list after a fling.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
    }
}
