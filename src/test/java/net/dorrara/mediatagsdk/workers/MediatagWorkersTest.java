package net.dorrara.mediatagsdk.workers;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.background.systemjob.SystemJobService;

import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.SplashActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The library's workers as it enqueues them, run the way Android runs WorkManager's jobs. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MediatagWorkersTest {

    @Test
    public void startEnqueuesGetInfoWorkerWhoseSuccessEnqueuesSendDataWorker() throws Exception {
        Application app = app();
        WorkManager workManager = WorkManager.getInstance(app);
        // the app's mediatag initializer activates the library, which enqueues GetInfoWorker
        List<WorkInfo> getInfo = workManager.getWorkInfosByTag("GetInfoWorker").get();
        assertEquals(1, getInfo.size());
        assertEquals(WorkInfo.State.SUCCEEDED, runJob(app, workManager, getInfo.get(0).getId()));
        // once configured, the library queues its start event and sends it through SendDataWorker
        List<WorkInfo> send = null;
        for (int i = 0; i < 100 && (send == null || send.isEmpty()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            send = workManager.getWorkInfosByTag("onSendData").get();
        }
        assertEquals(1, send.size());
        // the event reaches the servers' stand-in, which keeps it
        assertEquals(WorkInfo.State.SUCCEEDED, runJob(app, workManager, send.get(0).getId()));
        assertEquals(1, server().store().list("measurements").size());
    }

    @Test
    public void turningTheMainScreenKeepsTheLibraryRunning() throws Exception {
        Application app = app();
        WorkManager workManager = WorkManager.getInstance(app);
        // the launcher opens the main screen with a cleared task, which finishes the splash screen
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent opened = JobHost.next(CasaActivity.class);
        ActivityController<CasaActivity> casa = Robolectric.buildActivity(CasaActivity.class, opened).setup();
        splash.get().finish();
        splash.pause().stop().destroy();
        // the phone is turned: the main screen is made again, and the app goes on
        casa.recreate();
        ShadowLooper.idleMainLooper();
        List<WorkInfo> getInfo = workManager.getWorkInfosByTag("GetInfoWorker").get();
        assertFalse("the library's start work is not cancelled and pruned", getInfo.isEmpty());
        assertEquals("the library still waits to start", WorkInfo.State.ENQUEUED, getInfo.get(0).getState());
    }

    /** Android starts WorkManager's job service for the job WorkManager scheduled (this host's application has no
     *  process name, so WorkManager's in-process scheduler stays off), then the work runs to its end. */
    private static WorkInfo.State runJob(Application app, WorkManager workManager, UUID id) throws Exception {
        // WorkManager schedules its job for its own job service, which Android starts from the manifest
        ComponentName service = new ComponentName(app, SystemJobService.class);
        app.getPackageManager().getServiceInfo(service, 0);
        PersistableBundle extras = new PersistableBundle();
        extras.putString("EXTRA_WORK_SPEC_ID", id.toString());
        JobParameters params = ReflectionHelpers.callConstructor(JobParameters.class,
                ClassParameter.from(IBinder.class, null), ClassParameter.from(String.class, "androidx.work.systemjobscheduler"),
                ClassParameter.from(int.class, 0), ClassParameter.from(PersistableBundle.class, extras),
                ClassParameter.from(Bundle.class, new Bundle()), ClassParameter.from(ClipData.class, null),
                ClassParameter.from(int.class, 0), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(Uri[].class, null), ClassParameter.from(String[].class, null),
                ClassParameter.from(Network.class, null));
        Robolectric.buildService(SystemJobService.class).create().get().onStartJob(params);
        WorkInfo info = workManager.getWorkInfoById(id).get();
        for (int i = 0; i < 100 && !info.getState().isFinished(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            info = workManager.getWorkInfoById(id).get();
        }
        return info.getState();
    }
}
