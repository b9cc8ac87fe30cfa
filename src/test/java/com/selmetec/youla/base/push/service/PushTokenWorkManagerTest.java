package com.selmetec.youla.base.push.service;

import static com.selmetec.youla.main.start.JobHost.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;

import com.selmetec.youla.main.start.StartTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** The start enqueues the token update; the app's WorkManager runs it through the app's WorkerFactory. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushTokenWorkManagerTest {

    @Test
    public void startEnqueuesTheTokenUpdateAndItRuns() throws Exception {
        Application app = app();
        WorkManagerImpl workManager = (WorkManagerImpl) WorkManager.getInstance(app);
        ShadowLooper.idleMainLooper();
        List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("WORK_PUSH_TOKEN_UPDATE").get();
        assertEquals(1, infos.size());
        assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());
        assertTrue(workManager.getConfiguration().getWorkerFactory() instanceof WorkerFactory);

        // what the scheduler does once the constraints are met
        new WorkLauncherImpl(workManager.getProcessor(), workManager.getWorkTaskExecutor())
                .startWork(new StartStopToken(new WorkGenerationalId(infos.get(0).getId().toString(), 0)), null);
        WorkInfo run = infos.get(0);
        for (int i = 0; i < 50 && (run.getRunAttemptCount() == 0 || run.getState() == WorkInfo.State.RUNNING); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(200);
            run = workManager.getWorkInfoById(run.getId()).get();
        }
        // the worker ran and asks to be retried: this host has no Play services to hand out a token
        assertEquals(1, run.getRunAttemptCount());
        assertEquals(WorkInfo.State.ENQUEUED, run.getState());
    }
}
