package recyclerview;

import android.view.View;

/** Stand-in for RecyclerView.ViewHolder: one row's view and the position it was bound at. */
public class RecyclerHolder {
    public final View itemView;
    int position = -1;

    public RecyclerHolder(View itemView) {
        this.itemView = itemView;
    }

    public final int getAdapterPosition() {
        // Stays the position given at bind time. RecyclerView's value reflects later adapter
        // changes.
        return position;
    }
}
