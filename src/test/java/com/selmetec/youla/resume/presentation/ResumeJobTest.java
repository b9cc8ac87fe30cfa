package com.selmetec.youla.resume.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Window;

import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.resume.intent.ResumeIntent;
import com.selmetec.youla.resume.presentation.resume_form.ResumeFormFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 28: the job seeker's resume; settings and the product page open it through ResumeIntent. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ResumeJobTest {

    @Test
    public void resumeIntentOpensTheResumeForm() throws Exception {
        app();
        CasaActivity casa = mainScreen();
        signIn();

        new ResumeIntent().execute(casa);
        Intent intent = next(ResumeActivity.class);
        assertNotNull("ResumeIntent opens ResumeActivity", intent);

        ResumeActivity resume = Robolectric.buildActivity(ResumeActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(resume.isFinishing());
        assertTrue(resume.getSupportFragmentManager().findFragmentById(Window.ID_ANDROID_CONTENT) instanceof ResumeFormFragment);
    }
}
