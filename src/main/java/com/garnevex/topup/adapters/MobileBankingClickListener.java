/*
 * A package-private click listener whose onClick throws NullPointerException on every click.
 */
package com.garnevex.topup.adapters;

import android.view.View;

class MobileBankingClickListener implements View.OnClickListener{
    @Override
    public void onClick(View view) {
        throw new NullPointerException();
    }
}
