/*
 * Opens MessageActivity for the Users entry at a stored index in an AdminAdapter's list. It uses
 * the adapter's context to start the activity and passes a fixed Bengali "name" extra and the
 * user's id as "id". The entry is read from the list when the click happens, not when the listener
 * is made.
 */
package com.garnevex.topup.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garnevex.topup.model.Users;
import com.garnevex.topup.screens.MessageActivity;

public final class AdminMessageClickListener implements View.OnClickListener{
    public final AdminAdapter adapter;
    public final int position;

    public AdminMessageClickListener(AdminAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdminAdapter adapter = this.adapter;
        Users item = (Users) adapter.items.get(position);

        Context context = adapter.context;
        Intent i = new Intent(context, MessageActivity.class);

        i.putExtra("name", "এজেন্ট");
        i.putExtra("id", item.id);

        context.startActivity(i);
    }
}
