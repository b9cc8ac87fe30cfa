package com.selmetec.youla.features.admin;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selmetec.youla.R;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

/** Job 34: the staff profile screen, as the chat list and the login flow open it (AdminIntent). */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdminJobTest {

    @Test
    public void adminIntentOpensTheAdminProfile() throws Exception {
        returningUser(app());
        CasaActivity casa = mainScreen();
        new AdminIntent().execute(casa);
        Intent opened = next(AdminProfileActivity.class);
        assertNotNull("AdminIntent opens AdminProfileActivity", opened);

        AdminProfileActivity screen = Robolectric.buildActivity(AdminProfileActivity.class, opened).setup().get();
        assertFalse(screen.isFinishing());
        assertTrue(screen.findViewById(R.id.version_textView).isShown());
    }
}
