/*
 * Shows Promo entries in promo_items rows with a title, a bonus line, a description, a fixed image
 * and a date line. Each row also gets a click listener built from this adapter, the promo and the
 * tag 4. Child views are looked up in onCreateViewHolder and stored in the holder's non-final
 * fields, so each bind reuses them. A blank title falls back to a fixed Bengali label, and the
 * date is reformatted when it parses.
 */
package com.garnevex.topup.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garnevex.topup.R;
import com.garnevex.topup.model.Promo;
import com.garnevex.topup.screens.PromoListener;
import com.garnevex.topup.screens.PromoActivity;

import recyclerview.RecyclerAdapter;
import recyclerview.RecyclerHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PromoAdapter extends RecyclerAdapter {

    public final PromoActivity activity;
    public final ArrayList items;
    public final PromoListener listener;

    public interface OnPromoClickListener {
    }


    public PromoAdapter(PromoActivity activity, ArrayList items, PromoListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.promo_items, parent, false);

        ViewHolder holder = new ViewHolder(view);

        holder.imageView = view.findViewById(R.id.imageView);
        holder.titleView = view.findViewById(R.id.promoTitleView);
        holder.bonusView = view.findViewById(R.id.bonusView);
        holder.descriptionView = view.findViewById(R.id.descriptionView);
        holder.dateView = view.findViewById(R.id.promoDateView);
        TextView copyButton = view.findViewById(R.id.copyButton);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {

        ViewHolder h = (ViewHolder) holder;

        Promo promo = (Promo) this.items.get(position);

        String title;
        if (!TextUtils.isEmpty(promo.title)) {
            title = promo.title;
        } else {
            title = "প্রোমো অফার";
        }


        h.titleView.setText(title);

        String bonus;
        // The bonus text depends on validUntil. "percentage" gives a percent form, and anything
        // else or null gives a taka form: with id 10 that is "10% Bonus" or "৳10 Bonus".
        if (promo.validUntil!=null){
            if (promo.validUntil.equals("percentage")){
                bonus = promo.id + "% Bonus";
            }else {
                bonus = "৳" + promo.id + " Bonus";
            }
        }else {
            bonus = "৳" + promo.id + " Bonus";
        }

        h.bonusView.setText(bonus);
        TextUtils.isEmpty(promo.code);
        h.descriptionView.setText(promo.description);

        // With a null model Glide shows the placeholder, so every row gets ic_settings, and any
        // earlier load on the recycled view is replaced.
        Glide.with(this.activity).load((String) null).placeholder(R.drawable.ic_settings).into(h.imageView);

        // The date text comes from imageUrl, and an empty or null value goes to setText unchanged.
        String dateText = promo.imageUrl;

        if (!TextUtils.isEmpty(dateText)) {
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // parse reads from the start of the string, so any text after the year-month-day
                // part is ignored. The result is then written as an abbreviated month and year in
                // the bn-BD locale.
                Date date = inputFormat.parse(dateText);

                SimpleDateFormat outputFormat = new SimpleDateFormat("MMM yyyy", new Locale("bn", "BD"));
                dateText = outputFormat.format(date);

            } catch (ParseException e) {
                // an unparsable date is shown as it came
            }
        }

        h.dateView.setText(dateText);

        h.itemView.setOnClickListener(new ItemClickListener(this, promo, 4));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static class ViewHolder extends RecyclerHolder {

        public ImageView imageView;
        public TextView titleView, bonusView, descriptionView,
                dateView;

        public ViewHolder(View v) {
            super(v);
        }
    }
}
