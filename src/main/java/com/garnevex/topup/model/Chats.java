/*
 * Holds one chat message text together with its integer id.
 */
package com.garnevex.topup.model;

public class Chats {
    public int id;
    public String message;
}
