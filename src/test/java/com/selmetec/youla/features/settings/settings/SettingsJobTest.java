package com.selmetec.youla.features.settings.settings;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.shown;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.AnnotatedString;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.features.callssettings.presentation.CallsSettingsActivity;
import com.selmetec.youla.features.own_profile.presentation.MyProfileActivity;
import com.selmetec.youla.features.photo_watch.PhotoWatchActivity;
import com.selmetec.youla.features.settings.short_name.ShortNameEditorActivity;
import com.selmetec.youla.features.settings.user_name.EditUserNameActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.notification_settings.presentation.NotificationSettingsActivity;
import com.selmetec.youla.presentation.view.RowEditView;
import com.selmetec.youla.profile_delete.ProfileDeleteActivity;
import com.selmetec.youla.theme_settings.presentation.ThemeSettingsActivity;
import com.selmetec.youla.user_list.presentation.UserListActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

/** The account settings (action id 11) show the stored user, whose followers count opens her followers and
 *  avatar her photo; a name changed in its editor (whose avatar offers her photos) is sent, stored on the user and
 *  shown again when the settings come back, with her counters and avatar as they were; her city stays after a visit to
 *  the notifications, the short name editor saves the short name she types, and the theme row opens the theme settings;
 *  with account deletion on in the config, her delete-profile row opens the deletion on its list of reasons, and a reason
 *  other than a changed phone brings her to its warning, whose caution card reads its title above its points; her calls
 *  settings, changed elsewhere since she signed in, show as the server has them, and her edit of them is sent. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsJobTest {

    @Test
    public void aChangedNameIsStoredAndShownAgain() throws Exception {
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna Orlova\",\"first_name\":\"Anna\",\"last_name\":\"Orlova\","
                + "\"phone\":\"79990000001\",\"image\":{\"url\":\"/images/anna.png\"},\"location\":{\"description\":\"Russia, Kazan, Bauman street, 12\","
                + "\"latitude\":55.79,\"longitude\":49.12}},{\"id\":\"5d1f2e3c4b5a69780a1b2c3e\",\"name\":\"Boris\"}],"
                + "\"subscriptions\":[{\"follower\":\"5d1f2e3c4b5a69780a1b2c3e\",\"user_id\":\"" + USER_ID + "\"},"
                + "{\"follower\":\"" + USER_ID + "\",\"user_id\":\"5d1f2e3c4b5a69780a1b2c3e\"}],"
                + "\"notification_settings\":{\"switcher\":[{\"key\":\"messages_push_enabled\",\"title\":\"Messages\",\"description\":\"\","
                + "\"order\":0,\"is_enabled\":true,\"phone_auth_required\":false}]},"
                + "\"products\":[{\"id\":\"6b0000000000000000000001\",\"name\":\"Lamp\",\"price\":90000,\"owner\":{\"id\":\"" + USER_ID + "\"}}]}");
        app();
        CasaActivity casa = mainScreen();
        signIn();

        // her profile first, which loads her from the stand-in
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().myProfileAction(true).build());
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class, next(MyProfileActivity.class)).setup().get();
        showing(profile.getWindow().getDecorView(), "Anna Orlova");
        int avatar = centre(profile.findViewById(R.id.avatar_iv));
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().settingsAction().build());
        Intent intent = next(SettingsActivity.class);
        assertNotNull("action 11 opens SettingsActivity", intent);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        TextView name = settings.get().findViewById(R.id.user_name_tv);
        assertEquals("Anna Orlova", name.getText().toString());
        View screen = settings.get().getWindow().getDecorView();
        String counters = "1 | User profile counters followers count | 1 | User profile counters followings count";
        assertTrue(showing(screen, counters).contains(counters));
        // she has no verification in the store, so her settings show her profile as not verified
        String notVerified = settings.get().getString(R.string.profile_not_verified);
        String verification = showing(screen, notVerified);
        assertTrue(verification, verification.contains(notVerified));
        // her followers count opens her followers
        JobHost.tap(screen, "User profile counters followers count");
        assertNotNull("the followers count opens her followers", next(UserListActivity.class));
        // her avatar, on the settings opened again, opens her photo
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        JobHost.tap(again.findViewById(R.id.avatar_networkImageView));
        assertNotNull("her avatar opens her photo", next(PhotoWatchActivity.class));

        ((Toolbar) settings.get().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_edit, 0);
        Intent edit = next(EditUserNameActivity.class);
        assertNotNull("the edit item opens EditUserNameActivity", edit);
        EditUserNameActivity editor = Robolectric.buildActivity(EditUserNameActivity.class, edit).setup().get();
        EditText first = editor.findViewById(R.id.name_editText), last = editor.findViewById(R.id.surname_editText);
        // the fields say which name each one takes
        assertEquals("Name | Surname", first.getHint() + " | " + last.getHint());
        assertEquals("just the two name fields show", 2, shown(editor.getWindow().getDecorView(), EditText.class));
        // a tap on her avatar (the overlay lying over it takes it) offers her photos, once the phone lets it read them
        ShadowStatFs.registerStats(editor.getCacheDir(), 1000, 1000, 1000);
        JobHost.tap(editor.findViewById(R.id.avatar_imageView), editor.findViewById(R.id.avatar_overlay));
        for (int i = 0; i < 50 && shadowOf(editor).getLastRequestedPermission() == null; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ShadowActivity.PermissionsRequest asked = shadowOf(editor).getLastRequestedPermission();
        shadowOf(editor.getApplication()).grantPermissions(asked.requestedPermissions);
        editor.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        for (int i = 0; i < 50 && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        String gallery = editor.getString(R.string.image_picker_open_gallery);
        assertTrue(showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), gallery).contains(gallery));
        ShadowDialog.getLatestDialog().dismiss();
        first.setText("Maria");
        last.setText("Sokolova");
        ((Toolbar) editor.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0);
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("the editor closes once the name is saved", editor.isFinishing());

        JsonObject stored = server().store().require("users", USER_ID);
        assertEquals("Maria", stored.get("first_name").getAsString());
        assertEquals("Sokolova", stored.get("last_name").getAsString());
        settings.pause().resume();
        assertEquals("Maria Sokolova", name.getText().toString());
        // the rename keeps her counters
        assertTrue(showing(screen, counters).contains(counters));

        // the notifications, then her profile: her avatar and, back in the settings, her city stay
        tapRow(screen, "Notifications");
        NotificationSettingsActivity flags = Robolectric.buildActivity(NotificationSettingsActivity.class, next(NotificationSettingsActivity.class)).setup().get();
        showing(flags.getWindow().getDecorView(), "Messages");
        flags.finish();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().myProfileAction(true).build());
        profile = Robolectric.buildActivity(MyProfileActivity.class, next(MyProfileActivity.class)).setup().get();
        showing(profile.getWindow().getDecorView(), "Maria Sokolova");
        assertEquals("the same avatar", avatar, centre(profile.findViewById(R.id.avatar_iv)));
        profile.finish();
        settings.pause().resume();
        String city = "Russia, Kazan, Bauman street, 12";
        assertTrue(showing(screen, city).contains(city));

        // the short name editor opens and saves the name she types
        tapRow(screen, "Short name");
        ShortNameEditorActivity shortName = Robolectric.buildActivity(ShortNameEditorActivity.class, next(ShortNameEditorActivity.class)).setup().get();
        EditText shortNameField = ((RowEditView) shortName.findViewById(R.id.input_rev)).getEditTextView();
        // the keyboard offers her plain text entry in it
        android.view.inputmethod.EditorInfo keyboard = new android.view.inputmethod.EditorInfo();
        shortNameField.onCreateInputConnection(keyboard);
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT, keyboard.inputType & android.text.InputType.TYPE_MASK_CLASS);
        shortNameField.setText("anna");
        JobHost.tap(shortName.findViewById(R.id.save_btn));
        for (int i = 0; i < 100 && !server().store().require("users", USER_ID).has("short_name"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        settings.pause().resume();
        assertTrue(showing(screen, "anna").contains("anna"));

        // the theme row opens the theme settings
        tapRow(screen, "Theme");
        assertNotNull("the theme row opens the theme settings", next(ThemeSettingsActivity.class));
    }

    @Test
    public void theDeleteProfileRowOpensTheDeletion() throws Exception {
        // the start's data (she is a person with a phone), with account deletion switched on in the config
        server(null).store().object("config").getAsJsonObject("features").getAsJsonObject("toggles").addProperty("account_delete_enabled", true);
        app();
        CasaActivity casa = mainScreen();
        signIn();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().settingsAction().build());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next(SettingsActivity.class)).setup().get();
        tapRow(settings.getWindow().getDecorView(), "Delete profile");
        Intent intent = next(ProfileDeleteActivity.class);
        assertNotNull("the delete-profile row opens ProfileDeleteActivity", intent);
        ProfileDeleteActivity deletion = Robolectric.buildActivity(ProfileDeleteActivity.class, intent).setup().get();
        // its first screen (Compose) asks why she leaves, with the reasons to pick from
        String reasons = composeShowing(deletion.getWindow().getDecorView(), "Profile delete reason phone changed");
        assertTrue(reasons, reasons.contains("Profile delete reason header") && reasons.contains("Profile delete reason phone changed"));
        // she picks another reason: the warning's caution card reads its title above its two points
        composed(deletion.getWindow().getDecorView(), SemanticsActions.INSTANCE.getOnClick(), "Profile delete reason scam").getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        java.util.List<String> warning = java.util.Arrays.asList(composeShowing(deletion.getWindow().getDecorView(), "Profile delete warning card bullet point 2").split("\n"));
        int title = warning.indexOf("Profile delete warning card title");
        assertTrue(warning.toString(), title >= 0 && title < warning.indexOf("Profile delete warning card bullet point 1"));
    }

    @Test
    public void callsSettingsChangedElsewhereKeepHerEdit() throws Exception {
        // she signs in with both kinds of call on, from 9 to 21
        JsonObject call = JsonParser.parseString("{\"any_call_enabled\":true,\"system_call_enabled\":true,\"p2p_call_enabled\":true,"
                + "\"call_enabled_from\":\"2020-01-01T09:00:00+0300\",\"call_enabled_to\":\"2020-01-01T21:00:00+0300\"}").getAsJsonObject();
        server(null).store().require("users", USER_ID).add("call", call);
        app();
        CasaActivity casa = mainScreen();
        signIn();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().settingsAction().build());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next(SettingsActivity.class)).setup().get();
        View screen = settings.getWindow().getDecorView();
        String title = settings.getString(R.string.calls_settings_title);
        showing(screen, title);
        // meanwhile in-app calls were switched off on another device
        call.addProperty("p2p_call_enabled", false);
        tapRow(screen, title);
        org.robolectric.android.controller.ActivityController<CallsSettingsActivity> callsScreen = Robolectric.buildActivity(CallsSettingsActivity.class, next(CallsSettingsActivity.class)).setup();
        CallsSettingsActivity calls = callsScreen.get();
        // the screen comes to show them off, as the server has them; she switches them on again and leaves
        String p2p = calls.getString(R.string.calls_settings_p2p_calls);
        SemanticsNode row = null;
        for (int i = 0; i < 100 && ((row = composed(calls.getWindow().getDecorView(), SemanticsProperties.INSTANCE.getToggleableState(), p2p)) == null
                || row.getConfig().get(SemanticsProperties.INSTANCE.getToggleableState()) != ToggleableState.Off); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertNotNull("the in-app calls row shows", row);
        assertEquals(ToggleableState.Off, row.getConfig().get(SemanticsProperties.INSTANCE.getToggleableState()));
        row.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        calls.getOnBackPressedDispatcher().onBackPressed();
        // her edit differs from what the server has, so it is sent (the screen's loader meanwhile animates without
        // end, so she waits for the server alone)
        for (int i = 0; i < 100 && !server().store().require("users", USER_ID).getAsJsonObject("call").get("p2p_call_enabled").getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(server().store().require("users", USER_ID).getAsJsonObject("call").get("p2p_call_enabled").getAsBoolean());
        // the screen goes, and with it the loader's frames, which the next test's Compose screens would wait behind
        callsScreen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The composed element that carries the key and shows the text (merged: a row carries its texts, its switch's
     *  state and its tap), or null. */
    private static SemanticsNode composed(View v, SemanticsPropertyKey<?> key, String text) {
        if (v instanceof RootForTest) {
            ((RootForTest) v).measureAndLayoutForTest();
            SemanticsNode found = composed(((RootForTest) v).getSemanticsOwner().getRootSemanticsNode(), key, text);
            if (found != null) return found;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            SemanticsNode found = composed(((android.view.ViewGroup) v).getChildAt(i), key, text);
            if (found != null) return found;
        }
        return null;
    }

    private static SemanticsNode composed(SemanticsNode node, SemanticsPropertyKey<?> key, String text) {
        if (node.getConfig().contains(key) && node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).stream().anyMatch(t -> text.equals(t.getText()))) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = composed(child, key, text);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts a Compose screen shows ("text\ntext..."), once it shows the given text (or after 10 s). */
    private static String composeShowing(View root, String text) throws InterruptedException {
        String shown = "";
        for (int i = 0; i < 100 && !shown.contains(text); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            java.util.List<String> texts = new java.util.ArrayList<>();
            composeTexts(root, texts);
            shown = String.join("\n", texts);
        }
        return shown;
    }

    private static void composeTexts(View v, java.util.List<String> out) {
        if (v instanceof RootForTest) {
            ((RootForTest) v).measureAndLayoutForTest();
            texts(((RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) composeTexts(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    private static void texts(SemanticsNode node, java.util.List<String> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) out.add(text.getText());
        }
        for (SemanticsNode child : node.getChildren()) texts(child, out);
    }

    /** A settings row, scrolled up to as she scrolls down to it, tapped by its title. */
    private static void tapRow(View screen, String title) throws InterruptedException {
        View row = JobHost.reading(screen, title);
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        JobHost.tap(screen, title);
    }

    /** The colour at the centre of a view as the screen draws it, once it draws her photo (the stand-in draws
     *  "anna.png" in one colour made from its name; the placeholder before it is a picture too), or after 10 s. */
    private static int centre(View v) throws InterruptedException {
        int photo = java.awt.Color.getHSBColor(("anna.png".hashCode() & 0xff) / 255f, 0.5f, 0.8f).getRGB(), centre = 0;
        for (int i = 0; i < 100 && centre != photo; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            if (!(v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() instanceof android.graphics.drawable.BitmapDrawable)
                    || v.getWidth() == 0 || v.getHeight() == 0) continue;
            android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            v.draw(new android.graphics.Canvas(drawn));
            centre = drawn.getPixel(v.getWidth() / 2, v.getHeight() / 2);
        }
        return centre;
    }
}
