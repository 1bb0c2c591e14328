/*
 * Sends a JSON body by POST through one shared OkHttpClient and returns the server's reply after
 * decrypting it with TD._decrypt2. The call blocks until the reply arrives, so it belongs on a
 * background thread.
 */
package com.eltavex.herry.clustery;

import android.content.Context;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Okhttp1 {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client serves all calls, so its connection pool and threads are shared.
     */
    private static final OkHttpClient client = new OkHttpClient();

    // Synchronous POST of the JSON; returns the decrypted reply, or "failed" on any error or non-2xx status.
    public String doPostRequest(Context context, String url, String json) throws IOException {
        try {
            Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
            // try-with-resources closes the response and releases its connection, also on the
            // early return.
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    return "failed";
                }
                // TD derives the AES key from this string by SHA-256. A reply that fails the GCM
                // check comes back as null.
                String result = TD._decrypt2(response.body().string(), "CRYPTO_KEY_PLACEHOLDER");
                return result == null ? "failed" : result;
            }
        } catch (Exception e) {
            return "failed";
        }
    }
}
