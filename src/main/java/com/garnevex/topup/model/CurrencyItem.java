/*
 * Immutable pair of a currency code and its symbol, both set at construction.
 */
package com.garnevex.topup.model;

public class CurrencyItem {
    public final String code;
    public final String symbol;
    public CurrencyItem(String code, String symbol) {
        this.code = code;
        this.symbol = symbol;
    }
}
