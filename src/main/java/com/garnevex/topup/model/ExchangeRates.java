package com.garnevex.topup.model;

/**
 * Rates are stored as strings and must be parsed before any arithmetic.
 */
public class ExchangeRates {
    public String baseCurrency;
    public String targetCurrency;
    public String buyRate;
    public String sellRate;
}
