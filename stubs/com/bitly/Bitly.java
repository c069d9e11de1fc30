// Stand-in for Bitly's Android SDK (com.bitly:bitlysdk, not served here): no link-shortening server can be
// reached, so shorten() hands back the long URL itself, a link that opens the same page.
package com.bitly;

import android.content.Context;

public final class Bitly {
    private static String accessToken;

    private Bitly() {
    }

    public static void initialize(Context context, String accessToken) {
        Bitly.accessToken = accessToken;
    }

    /** Answers through callback, on the calling thread; an error when initialize() was not called. */
    public static void shorten(String url, Callback callback) {
        if (accessToken == null) {
            callback.onError(new Error("Bitly is not initialized"));
        } else {
            callback.onResponse(new Response(url));
        }
    }

    public interface Callback {
        void onResponse(Response response);

        void onError(Error error);
    }
}
