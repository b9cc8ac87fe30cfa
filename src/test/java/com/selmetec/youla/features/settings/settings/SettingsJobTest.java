package com.selmetec.youla.features.settings.settings;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.appactions.YActionHandler;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.theme_settings.presentation.ThemeSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

/** Job 17: the account settings (action id 11), and a settings row opening its screen. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsJobTest {

    @Test
    public void settingsActionOpensSettingsWhoseThemeRowOpensThemeSettings() throws Exception {
        app();
        CasaActivity casa = mainScreen();
        YActionHandler handler = casa.appRouter.getActionHandler();
        signIn("{\"id\":\"5a1b2c3d4e5f60718293a4b5\",\"name\":\"Test\",\"token\":\"0123456789abcdef0123\"}");

        handler.handle(casa, new YActionBuilder().settingsAction().build());
        Intent intent = next(SettingsActivity.class);
        assertNotNull("action 11 opens SettingsActivity", intent);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertFalse("a signed-in user stays on the settings screen", settings.isFinishing());
        assertEquals("Test", ((TextView) settings.findViewById(R.id.user_name_tv)).getText().toString());

        settings.findViewById(R.id.themeSettingsWrapper).findViewById(R.id.clickableWrapper).performClick();
        Intent theme = next(ThemeSettingsActivity.class);
        assertNotNull("the theme row opens ThemeSettingsActivity", theme);
        ThemeSettingsActivity themeSettings = Robolectric.buildActivity(ThemeSettingsActivity.class, theme).setup().get();
        assertFalse(themeSettings.isFinishing());
        assertNotNull(themeSettings.findViewById(R.id.light_setting_item));
    }
}
