package com.selmetec.youla.features.own_profile.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.feed;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import apiserver.Store;

/** My profile's info block: the stored block shows in the profile; closing it is stored (InfoBlockClose), and the
 *  profile opened again no longer shows it. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InfoBlockCloseJobTest {
    static final String DATA = """
            {"users": [{"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna", "options": {"info_blocks": {"profile": true, "prod_list": false}}}],
             "infoblocks": {"5d1f2e3c4b5a69780a1b2c3d": {"id": "ib1", "title": "Sell it faster", "text": "Raise your advert in the search",
               "image": null, "isCancelable": true, "action": "{}", "pixels": null, "adChoices": null}},
             "products": [
              {"id": "6b0000000000000000000001", "name": "Red kettle", "price": 150000, "date_published": 1765000000,
               "owner": {"id": "5d1f2e3c4b5a69780a1b2c3d"}}]}
            """;

    private static MyProfileActivity open(CasaActivity casa) throws Exception {
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().myProfileAction(true).build());
        Intent intent = next(MyProfileActivity.class);
        assertNotNull("the profile action opens MyProfileActivity", intent);
        return Robolectric.buildActivity(MyProfileActivity.class, intent).setup().get();
    }

    /** What the profile's list shows once it shows the given text (or after 15 s). */
    private static String shown(MyProfileActivity profile, String text) throws InterruptedException {
        String shown = "";
        for (int i = 0; i < 100 && !shown.contains(text); i++) shown = String.join("\n", feed(profile));
        return shown;
    }

    @Test
    public void closedInfoBlockIsStoredAndNotShownAgain() throws Exception {
        Store store = server(DATA).store();
        app();
        CasaActivity casa = mainScreen();
        signIn();
        MyProfileActivity profile = open(casa);
        String shown = shown(profile, "Sell it faster");
        System.out.println("job: my profile shows\n" + shown);
        assertTrue(shown, shown.contains("Sell it faster"));

        View block = JobHost.card(profile.getWindow().getDecorView(), "Sell it faster");
        JobHost.tap(block.findViewById(R.id.close_iv));
        for (int i = 0; i < 100 && !store.object("infoblocks").getAsJsonObject(JobHost.USER_ID).has("closed"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("the closed block is stored closed",
                store.object("infoblocks").getAsJsonObject(JobHost.USER_ID).get("closed").getAsBoolean());

        // the profile opened again asks for its info block and gets none: it shows its header without the block
        String again = shown(open(casa), "\u0000");
        assertTrue(again, again.contains("Anna"));
        assertFalse(again, again.contains("Sell it faster"));
    }
}
