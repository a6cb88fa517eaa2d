/*
 * Holds one promo's id, code, title, description, image, expiry text and numeric discount.
 */
package com.garnevex.topup.model;

public class Promo {
    public String code;
    public double discount;
    public String imageUrl;
    public String validUntil;
    public int id;
    public String description;
    public String title;
}
