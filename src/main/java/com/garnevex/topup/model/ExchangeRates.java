/*
 * Holds one exchange-rate row, keeping flag, name, rate and percentage as strings.
 */
package com.garnevex.topup.model;

public class ExchangeRates {
    public String flag;
    public String currencyName;
    public String exchangeRate;
    public String percentRate;
}
