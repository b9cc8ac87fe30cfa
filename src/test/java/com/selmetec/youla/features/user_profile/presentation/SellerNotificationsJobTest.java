/*
 * Runs one end-to-end job under Robolectric against a server seeded with DATA. A user action opens
 * Boris's profile, and the profile's menu sheet turns his notifications on. The test then checks
 * the server's store, the toast and the menu's next offer. Polling loops wait for the work,
 * advancing the looper clock and sleeping in real time. menu() runs twice and keeps a showing
 * bottom sheet each time, so ShadowDialog.reset() must run between the two calls.
 */
package com.selmetec.youla.features.user_profile.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.design.component.DefaultBottomSheetDialog;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

/** Seller notifications: on the profile of a user one follows, the menu's notifications row turns them on
 *  (PUT subscription/{id}); the stored subscription keeps it, and the profile's menu then offers to turn them off. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SellerNotificationsJobTest {
    /**
     * Boris's id: the user_id of the one seeded subscription, and the id the user action carries.
     */
    static final String BORIS = "5d1f2e3c4b5a69780a1b2c3e";

    /**
     * The seeded subscription has no push_enabled key, so the key's appearance in the store shows
     * that the server has taken the change.
     */
    static final String DATA = """
            {"users": [
              {"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna"},
              {"id": "5d1f2e3c4b5a69780a1b2c3e", "name": "Boris"}],
             "subscriptions": [{"follower": "5d1f2e3c4b5a69780a1b2c3d", "user_id": "5d1f2e3c4b5a69780a1b2c3e", "date_added": 1765000000}]}
            """;

    /** The profile's menu sheet, as its toolbar's menu button opens it, once it offers the given row. */
    private static Dialog menu(UserProfileActivity screen, String row) throws InterruptedException {
        // The fragment is awaited first because requireView throws until the fragment has a view.
        UserProfileFragment profile = await(screen.getSupportFragmentManager(), UserProfileFragment.class);
        showing(profile.requireView(), "Boris");
        Toolbar toolbar = profile.requireView().findViewById(R.id.toolbar);
        ActionMenuView overflow = null;
        // The last ActionMenuView among the toolbar's children is kept, and its last child is
        // tapped as the overflow button.
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof ActionMenuView) overflow = (ActionMenuView) toolbar.getChildAt(i);
        JobHost.tap(overflow.getChildAt(overflow.getChildCount() - 1));
        // The overflow's popup is a window of its own, so the newest root view is the one searched
        // for the Profile row.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        JobHost.tap(windows.get(windows.size() - 1), "Profile");
        Dialog sheet = null;
        // Runs up to 100 rounds of 100 ms looper time, about 10 s in all. Within a round every
        // shown dialog is checked, and the last showing bottom sheet in the list is kept.
        for (int i = 0; i < 100 && sheet == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Dialog open : ShadowDialog.getShownDialogs()) if (open.isShowing() && open instanceof DefaultBottomSheetDialog) sheet = open;
        }
        assertNotNull("the profile's menu sheet", sheet);
        // showing returns the sheet's text, which serves as the assert message, so a missing row
        // fails with what the sheet did show.
        String shown = showing(sheet.getWindow().getDecorView(), row);
        assertTrue(shown, shown.contains(row));
        return sheet;
    }

    @Test
    public void notificationsOfAFollowedSellerAreStored() throws Exception {
        Store store = server(DATA).store();
        app();
        CasaActivity casa = mainScreen();
        signIn();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().userAction(BORIS, -1).build());
        Intent started = next(UserProfileActivity.class);
        assertNotNull("the user action opens UserProfileActivity", started);
        // Robolectric records a started activity instead of launching it, so the activity is built
        // from that Intent and taken through setup's create, start and resume.
        UserProfileActivity screen = Robolectric.buildActivity(UserProfileActivity.class, started).setup().get();

        com.selmetec.youla.main.start.JobHost.tap(menu(screen, screen.getString(R.string.enable_notifications)).findViewById(R.id.notifications_ll));
        // Each round advances the looper 100 ms and sleeps 50 ms so work off the main thread can
        // answer. get(0) relies on the single seeded subscription staying first in the store's
        // list.
        for (int i = 0; i < 100 && !store.list("subscriptions").get(0).getAsJsonObject().has("push_enabled"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("the subscription's notifications are stored on",
                store.list("subscriptions").get(0).getAsJsonObject().get("push_enabled").getAsBoolean());

        // the profile takes the user as the stand-in now answers them, and says so: its menu offers to turn them off
        String enabled = screen.getString(R.string.user_subscription_push_enabled);
        for (int i = 0; i < 100 && !enabled.equals(ShadowToast.getTextOfLatestToast()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(enabled, ShadowToast.getTextOfLatestToast());
        // Forgets the dialogs shown so far, so menu() can only find a sheet opened after this
        // point.
        ShadowDialog.reset();
        // menu() asserts the row itself, so this call passes only if the sheet now offers to turn
        // notifications off.
        menu(screen, screen.getString(R.string.disable_notifications));
    }
}
