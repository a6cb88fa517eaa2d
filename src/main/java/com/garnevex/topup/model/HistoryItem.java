/*
 * Holds one history entry with an id, type, amount, status, creation time and a raw details map;
 * toString prints every field, quoting the strings and nesting the map's own text.
 */
package com.garnevex.topup.model;

import java.util.HashMap;

public class HistoryItem {
    public int id;
    public String historyType;
    public String amount;
    public String status;
    public String createdAt;
    public HashMap details;

    @Override
    public final String toString() {
        return "HistoryItem{" +
                "id=" + id +
                ", historyType='" + historyType + '\'' +
                ", amount='" + amount + '\'' +
                ", status='" + status + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", details=" + details +
                '}';
    }
}
