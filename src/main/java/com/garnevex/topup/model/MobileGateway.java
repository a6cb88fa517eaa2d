/*
 * Mutable record of a mobile gateway's status, code, name, key and URL.
 */
package com.garnevex.topup.model;

public class MobileGateway {
    public int status;
    public String code;
    public String name;
    public String apiKey;
    public String url;
}
