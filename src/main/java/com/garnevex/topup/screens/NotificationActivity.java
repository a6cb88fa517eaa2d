/*
 * Fills the notification timeline. The adapter and ListScreen.fetch share one items list, and
 * fetch is given the notifications endpoint URL and a mapper that turns each JSON object of the
 * answer into a Notifications.
 */
package com.garnevex.topup.screens;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevex.topup.R;
import com.garnevex.topup.adapters.TimelineNotificationAdapter;
import com.garnevex.topup.model.Notifications;

import java.util.ArrayList;

/**
 * Shows the notifications on a timeline.
 */
public class NotificationActivity extends ListScreen {
    public RecyclerView notificationList;
    public TimelineNotificationAdapter adapter;
    public ArrayList<Notifications> items = new ArrayList<>();

    static {
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        adapter = new TimelineNotificationAdapter();
        // The adapter takes its list through this field rather than its constructor. It is set
        // before showList attaches the adapter, so the adapter and fetch work on the same list.
        adapter.items = items;
        notificationList = showList(R.id.notificationList, adapter);
        fetch(apiUrl(notifications()), items, adapter, item -> {
            Notifications notification = new Notifications();
            // optString gives an empty string for a missing title, message or created_at, so none
            // of the three fields stays null.
            notification.title = item.optString("title");
            notification.message = item.optString("message");
            notification.createdAt = item.optString("created_at");
            return notification;
        });
    }

    private native String notifications();
}
