package j0;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for RecyclerView's snap helper under the short name the app uses; rows here do not scroll, so there is nothing to snap. */
public class u_2 {
    public u_2(int gravity) {
    }

    public void a(RecyclerView recyclerView) {
    }
}
