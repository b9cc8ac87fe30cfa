package com.selmetec.youla.features.settings.settings;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.shown;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.features.settings.user_name.EditUserNameActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 17: the account settings (action id 11) show the stored user; a name changed in its editor is sent,
 *  stored on the user and shown again when the settings come back. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsJobTest {

    @Test
    public void aChangedNameIsStoredAndShownAgain() throws Exception {
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna Orlova\",\"first_name\":\"Anna\",\"last_name\":\"Orlova\","
                + "\"phone\":\"79990000001\",\"settings\":{\"location\":{\"description\":\"Moscow\",\"shortDescription\":\"Moscow\","
                + "\"latitude\":55.75,\"longitude\":37.62}}}],"
                + "\"products\":[{\"id\":\"6b0000000000000000000001\",\"name\":\"Lamp\",\"price\":90000,\"owner\":{\"id\":\"" + USER_ID + "\"}}]}");
        app();
        CasaActivity casa = mainScreen();
        signIn();

        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().settingsAction().build());
        Intent intent = next(SettingsActivity.class);
        assertNotNull("action 11 opens SettingsActivity", intent);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        TextView name = settings.get().findViewById(R.id.user_name_tv);
        assertEquals("Anna Orlova", name.getText().toString());

        ((Toolbar) settings.get().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_edit, 0);
        Intent edit = next(EditUserNameActivity.class);
        assertNotNull("the edit item opens EditUserNameActivity", edit);
        EditUserNameActivity editor = Robolectric.buildActivity(EditUserNameActivity.class, edit).setup().get();
        EditText first = editor.findViewById(R.id.name_editText), last = editor.findViewById(R.id.surname_editText);
        // the fields say which name each one takes
        assertEquals("Name | Surname", first.getHint() + " | " + last.getHint());
        assertEquals("just the two name fields show", 2, shown(editor.getWindow().getDecorView(), EditText.class));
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
    }
}
