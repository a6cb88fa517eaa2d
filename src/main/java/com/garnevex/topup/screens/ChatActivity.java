/*
 * Agent list screen: fetches the agents endpoint through ListScreen and binds each entry's id into
 * an AdminAdapter.
 */
package com.garnevex.topup.screens;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevex.topup.R;
import com.garnevex.topup.adapters.AdminAdapter;
import com.garnevex.topup.model.Users;

import java.util.ArrayList;

/**
 * Lists the agents; tapping one opens its messages.
 */
public class ChatActivity extends ListScreen {
    public RecyclerView agentList;
    public AdminAdapter adapter;
    public ArrayList<Users> items = new ArrayList<>();

    static {
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs ListScreen's setup before fetch needs its dialog and prefs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        adapter = new AdminAdapter(this, items);
        agentList = showList(R.id.agentList, adapter);
        fetch(apiUrl(agents()), items, adapter, item -> {
            Users agent = new Users();
            // Only the id is read; a missing id becomes 0, and its row reads "Agent #0".
            agent.id = item.optInt("id");
            return agent;
        });
    }

    private native String agents();
}
