package com.tordeno.android.golfer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Shared by the screen tests: the test API on api_base_url's port, the signed-in member, and
 * waiting for answers that background requests post to the main thread.
 */
public final class TestSupport {

    public static final String MEMBER_ID = "42";

    private TestSupport() {
    }

    public static MockWebServer startApi() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("mypreferences", Context.MODE_PRIVATE).edit().putString("member_id", MEMBER_ID).commit();
        MockWebServer server = new MockWebServer();
        server.start(18099);
        return server;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
