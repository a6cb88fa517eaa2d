package com.denzcoskun.imageslider.models;

/** Stand-in for the image slider's SlideModel: one slide's image. */
public class SlideModel {
    public final String imageUrl;

    /**
     * Only the image URL is kept. The library's model also takes an optional title and scale type.
     */
    public SlideModel(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
