package n0;

/** Stand-in for SwipeRefreshLayout's refresh listener under the short name the app uses. */
public interface j_2 {
    void onRefresh();
}
