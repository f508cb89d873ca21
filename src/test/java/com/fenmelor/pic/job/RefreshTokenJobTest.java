package com.fenmelor.pic.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.model.MyApp;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;

/** RefreshTokenJob, run as WorkManager runs it, against the server stand-in; the 401 handling of bearer calls. */
public class RefreshTokenJobTest extends AppTestCase {

    /** WorkManager keeps its instance in statics: each test's new MyApp (its worker factory and repositories) gets its own. */
    @Before
    public void forgetWorkManager() throws Exception {
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field instance = WorkManagerImpl.class.getDeclaredField(name);
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** The session keys (scrambled on purpose): language = access token, apiUrl = refresh token, userId = expiration. */
    private static SharedPreferences session() {
        return MyApp.getInstance().getSharedPreferences("session_prefs", Context.MODE_PRIVATE);
    }

    /** A bearer call (the log-out), made off the main thread as the app makes it. */
    private static CompletableFuture<Response<?>> logout() {
        return CompletableFuture.supplyAsync(() -> {
            try {
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> MyApp.getInstance().accountsService.logout("", continuation));
            } catch (InterruptedException e) { throw new RuntimeException(e); }
        });
    }

    @Test
    public void refreshesTheTokenAndReschedulesItself() throws Exception {
        signIn("101", "1234");
        String access = session().getString("language", ""), refresh = session().getString("apiUrl", "");
        assertTrue(!access.isEmpty() && !refresh.isEmpty());

        assertEquals(ListenableWorker.Result.success(), runWork(RefreshTokenJob.class));
        assertNotEquals(access, session().getString("language", ""));
        assertNotEquals(refresh, session().getString("apiUrl", ""));
        assertTrue(session().getString("userId", "").matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d"));
        List<WorkInfo> next = WorkManager.getInstance(MyApp.getInstance()).getWorkInfosForUniqueWork("refreshTokenWork").get();
        assertEquals(1, next.size());
        assertEquals(WorkInfo.State.ENQUEUED, next.get(0).getState());
    }

    /** A 401 on a bearer call is refreshed with the stored refresh token and the call retried once with the new token. */
    @Test
    public void unauthorisedCallIsRetriedOnceWithRefreshedToken() throws Exception {
        signInAndDownload(); // the download's own calls are done, so only this call meets the 401
        String refresh = session().getString("apiUrl", "");
        session().edit().putString("language", "not-a-token").commit();
        CompletableFuture<Response<?>> logout = logout();
        assertTrue(waitFor(logout::isDone));
        assertEquals(200, logout.get().code());
        assertNotEquals("not-a-token", session().getString("language", ""));
        assertNotEquals(refresh, session().getString("apiUrl", ""));
    }

    /** A bearer call whose refresh the server refuses gets its 401 back, and MainActivity asks to log in again. */
    @Test
    public void unauthorisedCallWithRefusedRefreshAsksToLogInAgain() throws Exception {
        signInAndDownload();
        session().edit().putString("language", "not-a-token").putString("apiUrl", "not-a-refresh-token").commit();
        CompletableFuture<Response<?>> logout = logout();
        assertTrue(waitFor(logout::isDone));
        assertEquals(401, logout.get().code());
        String expired = current().getString(R.string.refresh_token_failed_message);
        assertTrue(waitFor(() -> dialogTexts(current()).contains(expired)));
    }

    /** A refresh the server refuses leaves the job to retry later and MainActivity asks to log in again. */
    @Test
    public void refusedRefreshAsksToLogInAgain() throws Exception {
        signIn("101", "1234");
        session().edit().putString("language", "not-a-token").putString("apiUrl", "not-a-refresh-token").commit();
        assertEquals(ListenableWorker.Result.retry(), runWork(RefreshTokenJob.class));
        String expired = current().getString(R.string.refresh_token_failed_message);
        assertTrue(waitFor(() -> dialogTexts(current()).contains(expired)));
    }
}
