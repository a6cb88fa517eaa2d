package com.garnevex.topup.utils;

/**
 * Stand-in for the app's hidden-address decoder: it decodes nothing and returns the server
 * address from the system property server.url (this machine by default).
 */
public final class Base {
    public static String decode(String part0, String part1) {
        // Both parts are ignored. StubServer.start() sets server.url to the running stub's
        // address.
        return System.getProperty("server.url", "http://127.0.0.1:8080");
    }
}
