/*
 * Mutable record of a bank gateway's status, code, name, key, URL and currency.
 */
package com.garnevex.topup.model;

public class BankGateway {
    public int status;
    public String code;
    public String name;
    public String apiKey;
    public String url;
    public String currency;
}
