/*
 * Runs the resume phone check from start to finish. It seeds a user and a CV keyed by USER_ID,
 * starts the app, signs in, opens ResumeActivity through ResumeIntent, taps the phone row once its
 * label is shown, and builds PhoneConfirmActivity from the captured intent. It enters the number
 * on the first fragment, reads the code the server store recorded under the digits-only number,
 * enters that code on the second fragment, and waits for the activity to finish. It then checks
 * the stored CV phone, the success result code and the returned phone extra. The private helpers
 * idle the looper and search the view tree for shown text.
 */
package com.selmetec.youla.phone_confirm.presentation;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selmetec.youla.design.component.phone_input_field.PhoneInputField;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.phone_confirm.presentation.code.CodeConfirmFragment;
import com.selmetec.youla.phone_confirm.presentation.phone.PhoneConfirmFragment;
import com.selmetec.youla.resume.R;
import com.selmetec.youla.resume.intent.ResumeIntent;
import com.selmetec.youla.resume.presentation.ResumeActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** CV phone: the resume form's phone row opens the phone check; the number makes the stand-in send a code
 *  (cv/phone/code), and that code confirms it (cv/phone/verify): the stand-in keeps it as the user's CV phone and the
 *  check hands it back to the form. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CvPhoneJobTest {

    @Test
    public void theSentCodeConfirmsTheResumePhone() throws Exception {
        // The CV's id is USER_ID, the same key the confirmed phone is read under at the end.
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"first_name\":\"Anna\",\"last_name\":\"Orlova\",\"phone\":\"79990000001\"}],"
                + "\"cvs\":[{\"id\":\"" + USER_ID + "\",\"firstName\":\"Anna\",\"lastName\":\"Orlova\",\"birthDate\":631152000,"
                + "\"location\":{\"description\":\"Moscow\",\"latitude\":55.75,\"longitude\":37.62},\"candidateStatus\":\"CANDIDATE_ACTIVE\"}],"
                + "\"products\":[{\"id\":\"6b0000000000000000000001\",\"name\":\"Lamp\",\"price\":90000}]}");
        app();
        CasaActivity casa = mainScreen();
        signIn();

        new ResumeIntent().execute(casa);
        // next returns the ResumeActivity intent that execute started.
        ResumeActivity resume = Robolectric.buildActivity(ResumeActivity.class, next(ResumeActivity.class)).setup().get();
        View form = resume.getWindow().getDecorView();
        // awaitText polls until the label is actually shown, since the form may fill in after
        // loading.
        tap(awaitText(form, resume.getString(R.string.resume_phone_label)));
        Intent check = next(PhoneConfirmActivity.class);
        assertNotNull("the phone row opens the phone check", check);
        PhoneConfirmActivity screen = Robolectric.buildActivity(PhoneConfirmActivity.class, check).setup().get();

        PhoneConfirmFragment number = await(screen.getSupportFragmentManager(), PhoneConfirmFragment.class);
        ((PhoneInputField) number.requireView().findViewById(R.id.phone_input_field)).setNumber("+79990000003");
        JobHost.tap(number.requireView().findViewById(R.id.submit_phone_bc));
        JsonObject codes = server().store().object("cv_phone_codes");
        // If no code arrives within 100 rounds, get returns null and the next line throws a
        // NullPointerException.
        for (int i = 0; i < 100 && !codes.has("79990000003"); i++) idle();
        String code = codes.get("79990000003").getAsString();

        // The code fragment only appears once the number is accepted, so the test waits for it.
        CodeConfirmFragment enter = await(screen.getSupportFragmentManager(), CodeConfirmFragment.class);
        ((EditText) enter.requireView().findViewById(R.id.enter_code_et)).setText(code);
        JobHost.tap(enter.requireView().findViewById(R.id.submit_code_bc));
        // The activity finishing is taken as the sign that the code was accepted.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) idle();
        assertTrue("the check closes once the code is taken", screen.isFinishing());
        assertEquals("79990000003", server().store().object("cv_phones").get(USER_ID).getAsString());
        assertEquals(PhoneConfirmActivityKt.RESULT_CODE_SUCCESS_PHONE_CONFIRMATION, shadowOf(screen).getResultCode());
        // Non-digits are stripped and only the ending is compared, so a formatted extra such as
        // "+7 999 000-00-03" still passes.
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra(PhoneConfirmActivityKt.EXTRA_CONFIRMED_PHONE).replaceAll("[^0-9]", "").endsWith("79990000003"));
    }

    /**
     * Each call advances the looper clock by 100 ms, then sleeps 20 ms of real time so background
     * threads can post their results.
     */
    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(20);
    }

    /** The shown text view with the given text, once there is one. */
    private static TextView awaitText(View root, String text) throws InterruptedException {
        // The loop runs at most 100 rounds, about 12 s. It idles before each search, so even the
        // first search sees work that was already posted.
        for (int i = 0; i < 100; i++) {
            idle();
            TextView found = find(root, text);
            if (found != null) return found;
        }
        throw new AssertionError(text + " is not shown");
    }

    private static TextView find(View v, String text) {
        // contentEquals compares against any CharSequence, spanned text included. isShown skips
        // hidden views and views under hidden parents, and the search returns the first
        // depth-first match.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A person's tap on the shown text (the row that holds it takes it). */
    private static void tap(View v) {
        // The found TextView itself is passed on, and the row that holds it takes the tap.
        JobHost.tap(v);
    }
}
