/*
 * Runs PostOffLineObject on a background thread with one queued payload and records the result
 * through the static OnObjectUpload callback. Outbound calls are counted from the request lines
 * Retrofit logs. One test expects a refused document deletion to be tried MAX_FAIL_COUNT + 1
 * times, then reported as a failure and sent once to postError. The other expects a token refresh
 * to succeed after a single request.
 */
package com.rallalia.struqtur.network;

import android.os.Looper;
import android.view.View;

import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsDeleteDocument;
import com.rallalia.struqtur.modelclass.ClsRefreshToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostOffLineObjectTest {

    /** 1 for each onUploadSuccess, -1 for each onUploadFail. */
    private final AtomicInteger outcome = new AtomicInteger();

    @Test
    public void aRefusedDocumentDeletionIsRetriedUpToTheLimitThenReportedToPostError() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        ClsDeleteDocument deletion = new ClsDeleteDocument();
        deletion.setFileName("finns-inte.pdf");
        deletion.setProjectId("11");

        start(deletion);
        // every refusal waits a minute before the next try
        TestHost.await(() -> {
            // Each pass moves the main looper clock 61 seconds, just past the one-minute wait, so
            // the next scheduled retry becomes due; passes repeat until a callback has changed
            // outcome.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            return outcome.get() != 0;
        });

        assertEquals(-1, outcome.get());
        // The first try plus the retries: a limit of 3, for example, gives 4 DeleteDocument posts.
        assertEquals(PostOffLineObject.MAX_FAIL_COUNT + 1, requests("/appApi10/DeleteDocument?"));
        // Waited for on its own, because the error report can still be in flight after the fail
        // callback has run.
        TestHost.await(() -> requests("/appApi10/postError?") == 1);
    }

    @Test
    public void aTokenRefreshIsSentToRefreshFireBaseToken() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        ClsRefreshToken token = new ClsRefreshToken();
        token.setOldToken("gammal-token");
        token.setNewToken("ny-token");

        start(token);
        TestHost.await(() -> outcome.get() != 0);

        assertEquals(1, outcome.get());
        assertEquals(1, requests("/appApi10/refreshFireBaseToken?"));
    }

    private void start(Object queued) {
        PostOffLineObject upload = new PostOffLineObject(RuntimeEnvironment.getApplication(), queued);
        // The database and the callback are static on PostOffLineObject, so both are set before
        // the thread is started.
        PostOffLineObject.setDataBase(RuntimeEnvironment.getApplication());
        PostOffLineObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View v, Object obj, Object response, int type) {
                outcome.incrementAndGet();
            }

            @Override
            public void onUploadFail(View v, Object obj, int type) {
                outcome.decrementAndGet();
            }
        });
        new Thread(upload).start();
    }

    /** The requests the app sent to the path, from Retrofit's request log. */
    private static long requests(String path) {
        // Only lines that begin a POST are counted, so the response and body lines logged for the
        // same path do not add to the count.
        return ShadowLog.getLogsForTag("Retrofit").stream()
                .filter(log -> log.msg.startsWith("---> HTTP POST") && log.msg.contains(path)).count();
    }
}
