/*
 * Each test starts with member_id 42 saved in preferences and a fresh MockWebServer on a fixed
 * port that is shut down afterwards; subclasses reach it through server.
 */
package com.tordeno.android.golfer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Base of the screen tests: the test API on api_base_url's port, the signed-in member, and
 * waiting for answers that background requests post to the main thread.
 */
public abstract class TestSupport {

    protected MockWebServer server;

    @Before
    public void startApi() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit, not apply, so the id is stored before any activity reads it.
        app.getSharedPreferences("mypreferences", Context.MODE_PRIVATE).edit().putString("member_id", "42").commit();
        server = new MockWebServer();
        server.start(18099);
    }

    @After
    public void stopApi() throws Exception {
        server.shutdown();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten-second limit; each round drains the main looper so posted results run, then sleeps
        // 10 ms so background threads can progress.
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
