/*
 * Holds one notification's title, message and creation time, all as strings.
 */
package com.garnevex.topup.model;

public class Notifications {
    public String createdAt;
    public String message;
    public String title;
}
