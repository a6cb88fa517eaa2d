/*
 * Lists Notifications as timeline rows showing title, message and creation date. getItemViewType
 * classes each row's position as start, middle, end or sole item, and onCreateViewHolder uses that
 * type to decide which connector lines the TimelineView draws. The items field must be set before
 * the adapter is used, since getItemCount and getItemViewType dereference it.
 */
package com.garnevex.topup.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.vipulasri.timelineview.TimelineView;
import com.garnevex.topup.R;
import com.garnevex.topup.model.Notifications;

import recyclerview.RecyclerAdapter;
import recyclerview.RecyclerHolder;

import java.util.ArrayList;

public class TimelineNotificationAdapter extends RecyclerAdapter {

    public ArrayList items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        int length = this.items.size();
        int lengthWithoutOneItem = length - 1;

        // 0: middle, 1: start, 2: end, 3: only one item
        if (length == 1) {
            viewType = 3;
        } else if (position == 0) {
            viewType = 1;
        } else if (position == lengthWithoutOneItem) {
            viewType = 2;
        } else {
            viewType = 0;
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;

        Notifications item = (Notifications) items.get(position);

        h.titleView.setText(item.title);
        h.messageView.setText(item.message);
        h.dateView.setText(item.createdAt);
    }


    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.timeline_item_notification, parent, false);

        ViewHolder vh = new ViewHolder(view);

        vh.titleView = view.findViewById(R.id.notificationTitleView);
        vh.messageView = view.findViewById(R.id.messageView);
        vh.dateView = view.findViewById(R.id.dateView);

        TimelineView mTimelineView = view.findViewById(R.id.timeline);

        // start: no line above the first item
        if (viewType == 1) {
            mTimelineView.mDrawStartLine = false;
            mTimelineView.mDrawEndLine = true;

        // end: no line below the last item
        } else if (viewType == 2) {
            mTimelineView.mDrawStartLine = true;
            mTimelineView.mDrawEndLine = false;

        // only one item: no lines at all
        } else if (viewType == 3) {
            mTimelineView.mDrawStartLine = false;
            mTimelineView.mDrawEndLine = false;
        } else {
            mTimelineView.mDrawStartLine = true;
            mTimelineView.mDrawEndLine = true;
        }

        // Called after both flags are set so the view is set up with them.
        mTimelineView.initTimelineView();

        return vh;
    }

    public class ViewHolder extends RecyclerHolder {

        public TextView titleView, messageView, dateView;


        public ViewHolder(View v) {
            super(v);
        }
    }
}
