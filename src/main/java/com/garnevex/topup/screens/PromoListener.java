/*
 * Copies a tapped promo's code to the system clipboard under the label "promo" and confirms it
 * with a short toast. Both go through the activity held since construction.
 */
package com.garnevex.topup.screens;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.garnevex.topup.adapters.PromoAdapter;
import com.garnevex.topup.model.Promo;

/**
 * A tapped promo: its code goes to the clipboard.
 */
public final class PromoListener implements PromoAdapter.OnPromoClickListener {
    public final PromoActivity activity;

    public PromoListener(PromoActivity activity) {
        this.activity = activity;
    }

    public void onPromoClick(Promo promo) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Setting the primary clip replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(ClipData.newPlainText("promo", promo.code));
        Toast.makeText(activity, "Promo code " + promo.code + " copied", Toast.LENGTH_SHORT).show();
    }
}
