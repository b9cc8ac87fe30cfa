package com.selmetec.youla.main.casa;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.my.tracker.MyTracker;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The work the main screen defers by five seconds: the call token and the installed-apps report. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CasaActivityInitDelegateTest {

    @Test
    public void mainScreenRunsItsDeferredWorkAfterFiveSeconds() throws Exception {
        app();
        signIn();
        MyTracker.setDebugMode(true); // the tracker stand-in logs the events it is given

        mainScreen();
        assertFalse(reported());
        for (int i = 0; i < 100 && !reported(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue("the installed apps are reported", reported());
    }

    private static boolean reported() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyTracker")) {
            if (item.msg.startsWith("event Installed_Applications_Result")) return true;
        }
        return false;
    }
}
