/*
 * Sends one HTTP request with OkHttp on a new thread and hands the body back on the main thread.
 * execute builds the request from its string parameters, may show a progress dialog, and after the
 * call posts a task that dismisses the dialog and then calls onPostExecute. responseCode is
 * written on the worker before that post, so onPostExecute can read it.
 */
package com.tordeno.android.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One JSON request to the club's API, sent off the main thread. Callers override onPostExecute,
 * which gets the response body (null when the request failed) on the main thread, with
 * responseCode set. It extends nothing, so the caller's own finish, setResult and startActivity
 * stay in reach of its override.
 */
public class WebRequest {

    private static final String TAG = "WebRequest";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * One client shared by every request, so they reuse its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public String progressMessage;
    public int responseCode;

    private final Context mContext;
    private final String mBaseUrl;

    public WebRequest(Context context, String baseUrl) {
        mContext = context;
        mBaseUrl = baseUrl;
    }

    /**
     * params: endpoint, "true" to show a progress dialog, HTTP method, JSON body.
     */
    public void execute(String... params) {
        // The dialog is shown from the calling thread, so execute is called on the main thread;
        // progressMessage must be set before execute for the dialog to show it.
        final ProgressDialog dialog = "true".equals(params[1]) ? ProgressDialog.show(mContext, null, progressMessage) : null;
        // OkHttp rejects a body on GET and requires one on POST and PUT, so params[3] has to match
        // the method in params[2].
        final RequestBody body = params.length > 3 && params[3] != null ? RequestBody.create(params[3], JSON) : null;
        final Request request = new Request.Builder().url(mBaseUrl + params[0]).method(params[2], body).build();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String result = null;
            try (Response response = CLIENT.newCall(request).execute()) {
                responseCode = response.code();
                result = response.body().string();
            } catch (IOException e) {
                // On failure the result stays null and responseCode keeps its earlier value, which
                // is 0 on a fresh request.
                Log.e(TAG, "Request failed: " + request.url(), e);
            }
            final String s = result;
            mainHandler.post(() -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                onPostExecute(s);
            });
        }).start();
    }

    public void onPostExecute(String s) {
    }

    /**
     * Whether the response had a 2xx code.
     */
    public boolean isSuccessful() {
        // Example: 204 passes, while 304 and 0 (no response received) do not.
        return responseCode >= 200 && responseCode < 300;
    }
}
