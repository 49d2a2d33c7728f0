/*
 * Points XUpdate at a local MockWebServer and checks the update flow started from MainActivity. It
 * checks the request's method and query, the dialog offered for a newer version, and the view
 * intent that the dialog's confirm button starts. It also checks that an equal version, an HTTP
 * error or a body that is not JSON shows no dialog, while the failures are logged under the HSAK
 * tag. Each check queues one response for the single request that its update call makes.
 */
package com.telterel.theaterhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.xuexiang.xupdate.XUpdate;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.util.concurrent.TimeUnit;

/**
 * MainActivity's update check, with the app's OKHttpUpdateHttpService (handed to XUpdate in MyApp)
 * asking a MockWebServer on this machine.
 */
public class UpdateCheckTest extends AppTest {
    /**
     * Each test instance gets its own server, and stop shuts it down after each test.
     */
    MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    RecordedRequest check(MainActivity main, MockResponse response) throws Exception {
        server.enqueue(response);
        // The URL is built from the server's own address and port, so it matches wherever the
        // server was bound.
        XUpdate.newBuild(main).updateUrl(server.url("/app_update.json").toString()).supportBackgroundUpdate(true).update();
        // Waits up to five seconds for the request and gives null if none arrived in time.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // Gives the asynchronous reply about one second to reach the UI, in 50 steps of 20 ms,
        // calling settle() after each sleep.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            settle();
        }
        return request;
    }

    @Test
    public void newerVersionIsOfferedAndConfirmOpensTheDownload() throws Exception {
        MainActivity main = startMain();
        RecordedRequest request = check(main, new MockResponse().setBody(
                "{\"versionCode\":2,\"versionName\":\"1.1\",\"updateContent\":\"新剧场\",\"downloadUrl\":\"https://example.org/app.apk\"}"));
        assertEquals("GET", request.getMethod());
        // The request sends versionCode 1. The reply's versionCode 2 is higher, so the dialog is
        // offered, while the reply with 1 in the next test offers nothing.
        assertEquals("1", request.getRequestUrl().queryParameter("versionCode"));
        assertEquals("com.telterel.theaterhub", request.getRequestUrl().queryParameter("appKey"));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://example.org/app.apk", download.getDataString());
    }

    @Test
    public void sameVersionShowsNothingAndFailuresReachTheAppListener() throws Exception {
        MainActivity main = startMain();
        // Clears any dialog recorded earlier, so a null below means these checks showed none.
        ShadowAlertDialog.reset();
        check(main, new MockResponse().setBody("{\"versionCode\":1,\"versionName\":\"1.0\"}"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        check(main, new MockResponse().setResponseCode(500));
        check(main, new MockResponse().setBody("not json"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        String logs = ShadowLog.getLogsForTag("HSAK").toString();
        // The HTTP 500 reply is logged with code 2000 and its status text. The body that is not
        // JSON, the only other failure here, is logged with 2006.
        assertTrue(logs, logs.contains("update check failed, code = 2000, msg = HTTP 500"));
        assertTrue(logs, logs.contains("update check failed, code = 2006"));
    }
}
