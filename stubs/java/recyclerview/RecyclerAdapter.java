package recyclerview;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for RecyclerView.Adapter: creates and binds rows for the list views that show it;
 * notifyDataSetChanged() tells them the data changed.
 */
public abstract class RecyclerAdapter {
    private final ArrayList<Runnable> observers = new ArrayList<>();

    public abstract RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(RecyclerHolder holder, int position);

    public abstract int getItemCount();

    public int getItemViewType(int position) {
        return 0;
    }

    public final void notifyDataSetChanged() {
        for (Runnable observer : observers) {
            observer.run();
        }
    }

    /** Called by the views that show this adapter, to rebuild their rows on notifyDataSetChanged(). */
    public final void observe(Runnable observer) {
        observers.add(observer);
    }

    public final View bindView(ViewGroup parent, int position) {
        // A new holder is created for every bind. RecyclerView would reuse recycled holders of the
        // same view type.
        RecyclerHolder holder = onCreateViewHolder(parent, getItemViewType(position));
        holder.position = position;
        onBindViewHolder(holder, position);
        return holder.itemView;
    }
}
