/*
 * Drives the app through the JobHost helpers against a server seeded from one JSON document, then
 * edits that server's stored config between two main-screen starts to check which banner the
 * bottom sheet picks. Both halves share the server store and the app built in the first half, so
 * the second half depends on the first having run. Each time, the sheet fragment is awaited on the
 * main screen's fragment manager and its visible text is read back as one string for the
 * assertions.
 */
package com.selmetec.youla.infoblock.impl.internal.presentation;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.version.ui.VersionJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** Info banners: with the config's A/B home timeout set, the main screen's home alerts show the stand-in's stored
 *  info block for the home screen (info_block/dynamic/home) in a bottom sheet; with no home timeout but a VK business
 *  group banner count, the next start shows the stored VK community banner for the bottom sheet instead
 *  (banner/vk_business_group). */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = VersionJobTest.PlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class InfoBannersJobTest {

    @Test
    public void homeAlertsShowTheStoredBanners() throws Exception {
        // Seeds two info blocks, one for the plan_view screen, so the first check can prove the
        // home filter by the absence of that block's text. Both A/B values are present at first,
        // and the first start shows the home block even though a banner count is also set.
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\"}],"
                + "\"products\":[{\"id\":\"6b0000000000000000000001\",\"name\":\"Lamp\",\"price\":100000}],"
                + "\"config\":{\"abTests\":{\"dynamic_info_block_timeout_home\":0,\"vk_business_group_show_banner_cnt\":1}},"
                + "\"info_blocks\":[{\"screen\":\"plan_view\",\"feature\":\"tariffs\",\"title\":\"Tariffs\",\"content\":\"Not for home\","
                + "\"action\":{\"text\":\"More\",\"url\":\"https://marketplace.example/tariffs\"}},"
                + "{\"screen\":\"home\",\"feature\":\"safe_deal\",\"title\":\"Safe deal\",\"content\":\"Pay on delivery, safely\","
                + "\"action\":{\"text\":\"Read more\",\"url\":\"https://marketplace.example/safe\"}}],"
                + "\"vk_business_banners\":[{\"position\":\"bottom_sheet\",\"title\":\"Our VK community\","
                + "\"description\":\"News for sellers\",\"url\":\"https://vk.example/marketplace\"}]}");
        YApplication app = app();
        // Grants POST_NOTIFICATIONS on the application's shadow before the user is restored,
        // signed in and taken to the main screen.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        returningUser(app);
        signIn();
        CasaActivity casa = mainScreen();
        // The sheet is looked up by its class through the main screen's fragment manager, waiting
        // until it is there.
        InfoBlockBottomSheetFragment sheet = await(casa.getSupportFragmentManager(), InfoBlockBottomSheetFragment.class);
        // The returned string is the sheet's text, searched below for the block's title and
        // content.
        String shown = showing(sheet.requireView(), "Pay on delivery");
        System.out.println("job: home info block " + shown);
        // Passing shown as the message puts the sheet's whole text into any failure report; the
        // negative check on the plan_view content confirms that only the home block was chosen.
        assertTrue(shown, shown.contains("Safe deal") && shown.contains("Pay on delivery, safely") && !shown.contains("Not for home"));

        // the next start, with the home timeout gone from the A/B values: the VK community banner
        JsonObject abTests = server().store().object("config").getAsJsonObject("abTests");
        // Removes the home timeout from the stored config object itself, leaving only the banner
        // count among the A/B values for the next start.
        abTests.remove("dynamic_info_block_timeout_home");
        // A second main-screen start with no new sign-in, on the same app and the edited store.
        casa = mainScreen();
        sheet = await(casa.getSupportFragmentManager(), InfoBlockBottomSheetFragment.class);
        // The expected text is now the community banner's title, so the second sheet is read as
        // the banner and not as the home block.
        shown = showing(sheet.requireView(), "Our VK community");
        System.out.println("job: home VK banner " + shown);
        assertTrue(shown, shown.contains("Our VK community") && shown.contains("News for sellers"));
    }
}
