package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.List;

/** Stand-in for the image slider library: a row of the slides' images, set by setImageList. */
public class ImageSlider extends LinearLayout {
    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageList(List<SlideModel> slides) {
        removeAllViews();
        for (SlideModel slide : slides) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // All slides are shown at once, side by side in equal widths. The library instead
            // shows one slide at a time and pages between them.
            addView(image, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            Glide.with(getContext()).load(slide.imageUrl).into(image);
        }
    }
}
