/*
 * Builds an authorization header value from a prefix and the stored token.
 */
package com.garnevex.topup.extras;

import java.util.Map;

public final class HeaderUtils {
    /**
     * Appends the stored token to prefix (e.g. "Bearer ") and puts the result under key.
     */
    public static void putAuthHeader(SharedPreferenceManager prefs, StringBuilder prefix, Map headers, String key) {
        // Appends in place, so the caller's builder also ends up holding the full header value.
        prefix.append(prefs.getToken());
        headers.put(key, prefix.toString());
    }
}
