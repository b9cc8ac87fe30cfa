package com.selmetec.youla.main.casa;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.my.tracker.MyTracker;
import com.selmetec.youla.R;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The work the main screen defers: the counters from the stand-in (after the first feed), the call token and the
 *  installed-apps report (five seconds). */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CasaActivityInitDelegateTest {

    @Test
    public void mainScreenRunsItsDeferredWorkAfterFiveSeconds() throws Exception {
        // a chat of the signed-in user with a message from the other side not yet read
        JobHost.server("{\"users\":[{\"id\":\"" + JobHost.USER_ID + "\",\"name\":\"Anna\"}],"
                + "\"chats\":[{\"id\":\"c1\",\"owner\":\"" + JobHost.USER_ID + "\",\"recipient\":\"u2\"}],"
                + "\"messages\":[{\"id\":\"m1\",\"chat_id\":\"c1\",\"sender_id\":\"u2\",\"is_read\":false,\"date_created\":1765000000}]}");
        app();
        signIn();
        MyTracker.setDebugMode(true); // the tracker stand-in logs the events it is given

        CasaActivity casa = mainScreen();
        assertFalse(reported());
        for (int i = 0; i < 100 && !reported(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue("the installed apps are reported", reported());
        String badge = casa.getString(R.string.tab_messages_page_badge);
        for (int i = 0; i < 100 && !badge.equals(casa.findViewById(R.id.nav_tab_chats).getContentDescription()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals("the chats tab shows the stored unread chat", badge,
                casa.findViewById(R.id.nav_tab_chats).getContentDescription());
    }

    private static boolean reported() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyTracker")) {
            if (item.msg.startsWith("event Installed_Applications_Result")) return true;
        }
        return false;
    }
}
