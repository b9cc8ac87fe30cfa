package com.selmetec.youla.features.auth.presentation;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.auth.fragments.ConfirmSmsFragment;
import com.selmetec.youla.design.component.phone_input_field.PhoneInputField;
import com.selmetec.youla.features.settings.settings.SettingsActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Change phone: a user with no phone sets one from the settings; the stand-in makes a code for it
 *  (auth/phone/verify), a wrong code shows its error, the right one finds the number held by another user
 *  (auth/phone/verify/confirm), so the "already used" screen opens with that user, and linking it moves the number to
 *  the signed-in user (auth/phone/verify/approve). A user who has a phone changes it from the change-number screen,
 *  through libverify when its A/B flag is on: the code checked on the device, auth/phone/verify/validate stores the
 *  number and the phone screen closes. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChangePhoneJobTest {
    private static final String OTHER = "5d1f2e3c4b5a69780a1b2c3e";

    @Test
    public void aNumberHeldByAnotherUserIsMovedOnApproval() throws Exception {
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna Orlova\",\"first_name\":\"Anna\",\"last_name\":\"Orlova\",\"phone\":\"\"},"
                + "{\"id\":\"" + OTHER + "\",\"name\":\"Boris Ivanov\",\"first_name\":\"Boris\",\"last_name\":\"Ivanov\",\"phone\":\"79990000002\"}],"
                + "\"products\":[{\"id\":\"6b0000000000000000000001\",\"name\":\"Lamp\",\"price\":90000}]}");
        org.robolectric.Shadows.shadowOf(app()).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_NUMBERS);
        CasaActivity casa = mainScreen();
        signIn();

        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().settingsAction().build());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next(SettingsActivity.class)).setup().get();
        tap(settings.getWindow().getDecorView(), settings.getString(R.string.phone));
        Intent edit = next(PhoneAuthActivity.class);
        assertNotNull("with no phone, the phone row opens the phone screen", edit);
        PhoneAuthActivity phone = Robolectric.buildActivity(PhoneAuthActivity.class, edit).setup().get();
        ((PhoneInputField) shown(phone, R.id.phoneInputField)).setNumber("+79990000002");
        tap(shown(phone, R.id.submit_textView));
        JsonObject codes = server().store().object("sms_codes");
        for (int i = 0; i < 100 && !codes.has("79990000002"); i++) idle();
        String code = codes.get("79990000002").getAsString();

        // a wrong code shows the stand-in's error and changes nothing
        ConfirmSmsFragment confirm = await(phone.getSupportFragmentManager(), ConfirmSmsFragment.class);
        TextView input = confirm.requireView().findViewById(R.id.editText);
        input.setText(code.equals("0000") ? "1111" : "0000");
        tap(shown(phone, R.id.done_textView));
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) idle();
        assertEquals("Wrong code", ShadowToast.getTextOfLatestToast());

        // the right code: the number is another user's, whom the "already used" screen shows
        input.setText(code);
        tap(shown(phone, R.id.done_textView));
        Intent used = next(PhoneUsedActivity.class);
        assertNotNull("a number another user holds opens PhoneUsedActivity", used);
        PhoneUsedActivity usedScreen = Robolectric.buildActivity(PhoneUsedActivity.class, used).setup().get();
        assertEquals("Boris Ivanov", ((TextView) usedScreen.findViewById(R.id.nameTextView)).getText().toString());

        // linking it (a tap on the link button shown, fixed or in the scroll) moves the number
        idle();
        View link = usedScreen.findViewById(R.id.linkPhoneNumberButton);
        if (!link.isShown()) link = usedScreen.findViewById(R.id.linkPhoneNumberButtonScroll);
        tap(link);
        for (int i = 0; i < 100 && !usedScreen.isFinishing(); i++) idle();
        assertTrue("the screen closes once the number is linked", usedScreen.isFinishing());
        assertEquals("79990000002", server().store().require("users", USER_ID).get("phone").getAsString());
        assertEquals("", server().store().require("users", OTHER).get("phone").getAsString());
    }

    @Test
    public void aUserWithAPhoneChangesItThroughLibverify() throws Exception {
        server("{\"config\":{\"features\":{\"authVerify\":true}},"
                + "\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna Orlova\",\"first_name\":\"Anna\",\"last_name\":\"Orlova\",\"phone\":\"79990000001\"}]}");
        org.robolectric.Shadows.shadowOf(app()).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_NUMBERS);
        CasaActivity casa = mainScreen();
        signIn();

        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().settingsAction().build());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next(SettingsActivity.class)).setup().get();
        tap(settings.getWindow().getDecorView(), settings.getString(R.string.phone));
        Intent change = next(ChangePhoneNumberLogoActivity.class);
        assertNotNull("with a phone, the phone row opens the change-number screen", change);
        ChangePhoneNumberLogoActivity logo = Robolectric.buildActivity(ChangePhoneNumberLogoActivity.class, change).setup().get();
        idle();
        tap(logo.getWindow().getDecorView(), logo.getString(R.string.change));
        Intent edit = next(PhoneAuthActivity.class);
        assertNotNull("the change button opens the phone screen", edit);

        // libverify: the number, then a code of its form, checked on the device and sent for the server to store
        PhoneAuthActivity phone = Robolectric.buildActivity(PhoneAuthActivity.class, edit).setup().get();
        ((PhoneInputField) shown(phone, R.id.phoneInputField)).setNumber("+79990000003");
        tap(shown(phone, R.id.submit_textView));
        ConfirmSmsFragment confirm = await(phone.getSupportFragmentManager(), ConfirmSmsFragment.class);
        ((TextView) confirm.requireView().findViewById(R.id.editText)).setText("123456");
        tap(shown(phone, R.id.done_textView));
        for (int i = 0; i < 100 && !phone.isFinishing(); i++) idle();
        assertEquals("79990000003", server().store().require("users", USER_ID).get("phone").getAsString());
        assertTrue("the phone screen closes once the number is stored", phone.isFinishing());
    }

    private static View shown(Activity activity, int id) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            View v = activity.findViewById(id);
            if (v != null && v.isShown()) return v;
            idle();
        }
        throw new AssertionError(activity.getResources().getResourceEntryName(id) + " is not shown");
    }

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(30);
    }
}
