package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

/**
 * Stand-in for Material's BottomNavigationView: one button a menu item; choosing an item asks the
 * listener, and the item becomes the selected one when the listener agrees.
 */
public class BottomNavigationView extends LinearLayout {
    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private OnItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
    }

    public void inflateMenu(int menuId) {
        new MenuInflater(getContext()).inflate(menuId, menu);
        for (int index = 0; index < menu.size(); index++) {
            MenuItem item = menu.getItem(index);
            // Tabs are plain text buttons. Menu icons are not shown, unlike Material's
            // icon-and-label items.
            Button tab = new Button(getContext());
            tab.setText(item.getTitle());
            tab.setOnClickListener(view -> setSelectedItemId(item.getItemId()));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        // With no listener set, nothing becomes selected here. Material selects the item when no
        // listener is set, and it calls a reselect listener instead when the item is already
        // selected.
        if (item != null && listener != null && listener.onNavigationItemSelected(item)) {
            for (int index = 0; index < menu.size(); index++) {
                getChildAt(index).setSelected(menu.getItem(index).getItemId() == itemId);
            }
        }
    }
}
