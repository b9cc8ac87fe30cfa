/*
 * Signs a user in, checks that a unique periodic push-token job is enqueued on the app's
 * WorkManager with the app's WorkerFactory, then feeds a token to the messaging service's
 * onNewToken. It polls the server's push_tokens list until the token arrives and checks the stored
 * token, user id and device type.
 */
package com.selmetec.youla.base.push.service;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.service.GoogleMessagingService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** The push token: the start enqueues its periodic update (the app's WorkManager, the app's WorkerFactory); a new
 *  token that the messaging library hands the app's messaging service is sent for the signed-in user and stored. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushTokenWorkManagerTest {

    @Test
    public void aNewPushTokenIsSentAndStored() throws Exception {
        Application app = app();
        signIn();
        // The cast to WorkManagerImpl gives access to getConfiguration, which the factory check
        // below needs.
        WorkManagerImpl workManager = (WorkManagerImpl) WorkManager.getInstance(app);
        // Draining the main looper lets the start finish enqueuing before the unique work is
        // queried.
        ShadowLooper.idleMainLooper();
        // The work is looked up by its unique name; get() blocks on the returned future.
        List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("WORK_PUSH_TOKEN_UPDATE").get();
        assertEquals(1, infos.size());
        assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());
        // WorkerFactory here resolves to the class in this test's own package, not the androidx
        // one.
        assertTrue(workManager.getConfiguration().getWorkerFactory() instanceof WorkerFactory);

        // the messaging library hands the service a new token (its onNewToken callback)
        GoogleMessagingService service = Robolectric.buildService(GoogleMessagingService.class).create().get();
        service.onNewToken("fcm-token-1");
        // The array is fetched once and polled below, so the store must add the token to this same
        // array for the loop to see it.
        JsonArray tokens = server().store().list("push_tokens");
        // Up to 50 rounds, each draining the main looper and sleeping 100 ms, about 5 s of real
        // time; the loop ends early once a token is stored.
        for (int i = 0; i < 50 && tokens.size() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        // Exactly one entry is expected, so the token is sent once, not once per retry.
        assertEquals(1, tokens.size());
        JsonObject stored = tokens.get(0).getAsJsonObject();
        assertEquals("fcm-token-1", stored.get("push_token").getAsString());
        assertEquals(USER_ID, stored.get("user_id").getAsString());
        assertEquals("android", stored.get("device_type").getAsString());
    }
}
