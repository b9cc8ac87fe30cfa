package com.selmetec.youla.auth.login.vk;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.graph;
import static com.selmetec.youla.main.start.JobHost.item;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.features.auth.presentation.PhoneAuthActivity;
import com.selmetec.youla.auth.fragments.ConfirmSmsFragment;
import com.selmetec.youla.auth.login.old.OldLoginActivity;
import com.selmetec.youla.design.component.phone_input_field.PhoneInputField;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.SplashActivity;
import com.selmetec.youla.main.start.StartTest;
import com.vk.auth.ui.fastlogin.VkFastLoginBottomSheetFragment;

import java.util.concurrent.TimeUnit;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ru.ok.android.sdk.OkAuthActivity;

/** By phone: with the stand-in's config turning the VK sign-in off (abTests auth_vk_connect_full), a guest
 *  opening the chats gets the older sign-in screen; the phone number makes the stand-in send a code (auth/phone),
 *  a wrong code shows the stand-in's error, and the code it sent signs the app in as the phone's user (auth/confirm).
 *  With OK: the screen's OK button opens the OK sign-in (stand-in) with the device's OK account, whose token signs in
 *  as the user bound to it (users.getCurrentUser, auth/ok); its VK button opens the VK ID sheet (stand-in), whose
 *  device account signs in as its user (auth/vk/connect/token/exchange, auth/vk/auth). With the device's VK account (abTests
 *  auth_vk_connect_enabled): the screen offers its matched user (auth/vk/match/token) with their photo, drawn again when
 *  the screen is opened again, and continuing signs in as it. */
@RunWith(StartTest.ProvidersFirst.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginJobTest {

    @Test
    public void phoneAndItsCodeSignTheAppIn() throws Exception {
        server("{\"users\": [{\"id\": \"" + USER_ID + "\", \"name\": \"Anna Petrova\", \"first_name\": \"Anna\", \"last_name\": \"Petrova\", "
                + "\"phone\": \"79990000001\"}], "
                + "\"products\": [{\"id\": \"6b0000000000000000000001\", \"name\": \"Lamp\", \"price\": 100000}], "
                + "\"config\": {\"abTests\": {\"auth_vk_connect_full\": false}}}");
        YApplication app = app();
        returningUser(app);
        // the phone permissions asked before the code is sent are already given
        org.robolectric.Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_NUMBERS);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent main = next(CasaActivity.class);
        assertNotNull("the splash opens the main screen", main);
        CasaActivity casa = Robolectric.buildActivity(CasaActivity.class, main).setup().get();
        tap(casa.findViewById(R.id.nav_tab_chats));
        Intent login = next(OldLoginActivity.class);
        assertNotNull("with the VK sign-in off, the chats open the older sign-in", login);
        OldLoginActivity screen = Robolectric.buildActivity(OldLoginActivity.class, login).setup().get();
        tap(shown(screen, R.id.by_phone_tv));

        // the number: the stand-in makes a code for it
        Intent byPhone = next(PhoneAuthActivity.class);
        assertNotNull("the phone button opens the phone sign-in", byPhone);
        PhoneAuthActivity phone = Robolectric.buildActivity(PhoneAuthActivity.class, byPhone).setup().get();
        ((PhoneInputField) shown(phone, R.id.phoneInputField)).setNumber("+79990000001");
        tap(shown(phone, R.id.submit_textView));
        JsonObject codes = JobHost.server().store().object("sms_codes");
        for (int i = 0; i < 50 && !codes.has("79990000001"); i++) idle();
        String code = codes.get("79990000001").getAsString();

        // a wrong code shows the stand-in's error; the code it sent signs in as the phone's user
        ConfirmSmsFragment confirm = await(phone.getSupportFragmentManager(), ConfirmSmsFragment.class);
        TextView input = confirm.requireView().findViewById(R.id.editText);
        input.setText(code.equals("0000") ? "1111" : "0000");
        tap(shown(phone, R.id.done_textView));
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) idle();
        assertEquals("Wrong code", ShadowToast.getTextOfLatestToast());
        CurrentUserInfoProvider account = graph("provideCurrentUserInfoProvider");
        assertFalse(account.isAuthorised());
        input.setText(code);
        tap(shown(phone, R.id.done_textView));
        for (int i = 0; i < 100 && !account.isAuthorised(); i++) idle();
        assertTrue("the app is signed in", account.isAuthorised());
        assertEquals(USER_ID, account.getUser().getId());
        assertEquals("Anna Petrova", account.getUser().getName());
        assertEquals(USER_ID, JobHost.server().store().userOfToken(account.getAuthToken()).get("id").getAsString());
        assertNotNull("the signed-in app goes on to the main screen", next(CasaActivity.class));
    }

    @Test
    public void okAccountSignsTheAppIn() throws Exception {
        server("{\"users\": [{\"id\": \"" + USER_ID + "\", \"name\": \"Anna Petrova\", \"first_name\": \"Anna\", \"last_name\": \"Petrova\", "
                + "\"ok_id\": \"5001\"}], \"ok_accounts\": [{\"uid\": \"5001\", \"first_name\": \"Anna\", \"last_name\": \"Petrova\"}], "
                + "\"products\": [{\"id\": \"6b0000000000000000000001\", \"name\": \"Lamp\", \"price\": 100000}], "
                + "\"config\": {\"abTests\": {\"auth_vk_connect_full\": false}}}");
        OldLoginActivity screen = signInScreen();
        View okButton = shown(screen, R.id.ok_iv);
        assertEquals("the OK button is its round icon, as wide as high", okButton.getHeight(), okButton.getWidth());
        tap(okButton);
        Intent byOk = next(OkAuthActivity.class);
        assertNotNull("the OK button opens the OK sign-in", byOk);
        OkAuthActivity ok = Robolectric.buildActivity(OkAuthActivity.class, byOk).setup().get();
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ok.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(JobHost.showing(sheet, "Anna Petrova").contains("Anna Petrova"));
        tap(sheet.getChildAt(1));
        shadowOf(screen).receiveResult(byOk, shadowOf(ok).getResultCode(), shadowOf(ok).getResultIntent());
        signedInAsTheStoredUser();
    }

    @Test
    public void deviceVkAccountSignsTheAppIn() throws Exception {
        server("{\"users\": [{\"id\": \"" + USER_ID + "\", \"name\": \"Anna Petrova\", \"first_name\": \"Anna\", \"last_name\": \"Petrova\", "
                + "\"phone\": \"79990000001\", \"vk_id\": 1001, \"image\": {\"url\": \"/images/anna.png\"}}], "
                + "\"products\": [{\"id\": \"6b0000000000000000000001\", \"name\": \"Lamp\", \"price\": 100000}], "
                + "\"config\": {\"abTests\": {\"auth_vk_connect_full\": false, \"auth_vk_connect_enabled\": true}}}");
        offered(signInScreen());
        // opened again from the chats, the screen draws the photo from the image loader's memory cache; the user continues there
        tap(mainScreen().findViewById(R.id.nav_tab_chats));
        tap(offered(Robolectric.buildActivity(OldLoginActivity.class, next(OldLoginActivity.class)).setup().get()).findViewById(R.id.continue_as_tv));
        signedInAsTheStoredUser();
    }

    /** First of the class (by name): the VK sign-in library tells only the first start's app of a finished sign-in. */
    @Test
    public void byVkButtonTheAppSignsIn() throws Exception {
        server("{\"users\": [{\"id\": \"" + USER_ID + "\", \"name\": \"Anna Petrova\", \"first_name\": \"Anna\", \"last_name\": \"Petrova\", "
                + "\"phone\": \"79990000001\", \"vk_id\": 1001}], "
                + "\"products\": [{\"id\": \"6b0000000000000000000001\", \"name\": \"Lamp\", \"price\": 100000}], "
                + "\"config\": {\"abTests\": {\"auth_vk_connect_full\": false}}}");
        OldLoginActivity screen = signInScreen();
        tap(shown(screen, R.id.vk_iv));
        ViewGroup sheet = (ViewGroup) await(screen.getSupportFragmentManager(), VkFastLoginBottomSheetFragment.class).requireView();
        assertTrue(JobHost.showing(sheet, "Anna Petrova").contains("Anna Petrova"));
        tap(sheet.getChildAt(1));
        signedInAsTheStoredUser();
    }

    /** The older sign-in screen, as a guest opening the chats from the program's start gets it. */
    private static OldLoginActivity signInScreen() throws Exception {
        returningUser(app());
        tap(mainScreen().findViewById(R.id.nav_tab_chats));
        Intent login = next(OldLoginActivity.class);
        assertNotNull("with the VK sign-in off, the chats open the older sign-in", login);
        return Robolectric.buildActivity(OldLoginActivity.class, login).setup().get();
    }

    /** The row of the device's VK account that the screen offers, once it draws the account's photo: the stand-in
     *  draws "anna.png" in one colour made from its name. */
    private static View offered(OldLoginActivity screen) throws InterruptedException {
        RecyclerView accounts = screen.findViewById(R.id.accounts_rv);
        int photo = java.awt.Color.getHSBColor(("anna.png".hashCode() & 0xff) / 255f, 0.5f, 0.8f).getRGB(), centre = 0;
        View account = null;
        for (int i = 0; i < 100 && centre != photo; i++) {
            idle();
            account = item(accounts, "Anna Petrova");
            ImageView picture = account == null ? null : account.findViewById(R.id.photo_iv);
            if (picture == null || !picture.isShown() || picture.getWidth() == 0 || picture.getHeight() == 0 || picture.getDrawable() == null) continue;
            Bitmap drawn = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
            picture.draw(new Canvas(drawn));
            centre = drawn.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        }
        assertNotNull("the screen offers the device's VK account as its user", account);
        assertEquals("the account's photo is drawn", Integer.toHexString(photo), Integer.toHexString(centre));
        return account;
    }

    private static void signedInAsTheStoredUser() throws Exception {
        CurrentUserInfoProvider account = graph("provideCurrentUserInfoProvider");
        for (int i = 0; i < 100 && !account.isAuthorised(); i++) idle();
        assertTrue("the app is signed in", account.isAuthorised());
        assertEquals(USER_ID, account.getUser().getId());
        assertEquals("Anna Petrova", account.getUser().getName());
        assertEquals(USER_ID, JobHost.server().store().userOfToken(account.getAuthToken()).get("id").getAsString());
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
