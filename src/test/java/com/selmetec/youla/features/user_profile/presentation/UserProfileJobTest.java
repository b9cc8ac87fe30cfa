/*
 * Runs one end-to-end job under Robolectric against a server seeded with DATA. A user action opens
 * Boris's profile, and a tap on his advert's card starts the advert's page. The follow button and
 * the menu's block and unblock rows change the server's store, polled until its counts reach the
 * expected size. User lists built from captured Intents then show the results. rows() reads those
 * Compose screens through their semantics trees via composeTexts() and texts(). toggleBlock()
 * walks one menu route for both blocking and unblocking, and the row text chooses which.
 */
package com.selmetec.youla.features.user_profile.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ActionMenuView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity;
import com.selmetec.youla.features.settings.settings.SettingsActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.user_list.presentation.UserListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import apiserver.Store;

/** Another user's profile and adverts from the store (a tap on an advert's card opens its page); following
 *  them and blocking them are stored and show in their followers list and in the blacklist, and unblocking takes them
 *  off. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserProfileJobTest {
    static final String BORIS = "5d1f2e3c4b5a69780a1b2c3e";

    /**
     * No subscriptions or blacklist entries are seeded, so the store sizes 1 and 0 checked below
     * come only from the test's taps. Boris's one advert gives the profile a card to tap.
     */
    static final String DATA = """
            {"users": [
              {"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna"},
              {"id": "5d1f2e3c4b5a69780a1b2c3e", "name": "Boris", "rating_mark": 4.5, "rating_mark_cnt": 12}],
             "products": [
              {"id": "6b0000000000000000000001", "name": "Green chair", "price": 50000, "date_published": 1765000200,
               "owner": {"id": "5d1f2e3c4b5a69780a1b2c3e"}, "images": [{"id": "i1", "url": "/images/chair.png"}]}]}
            """;

    /**
     * Each round advances the main looper by 50 ms and sleeps 20 ms so other threads can progress.
     * idle(10) thus takes at least 0.2 s of real time.
     */
    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** The texts a user list (followers, blacklist; a Compose screen) shows once it shows the given text (or after 10 s). */
    private static String rows(Intent intent, String text) throws InterruptedException {
        // Builds the list activity from the Intent, then re-reads every text on screen for up to
        // 100 rounds of idle(2). It returns the last reading even when the text never came, so the
        // caller's assert message shows what was there.
        UserListActivity list = Robolectric.buildActivity(UserListActivity.class, intent).setup().get();
        String shown = "";
        for (int i = 0; i < 100 && !shown.contains(text); i++) {
            idle(2);
            List<String> texts = new ArrayList<>();
            composeTexts(list.getWindow().getDecorView(), texts);
            shown = String.join("\n", texts);
        }
        return shown;
    }

    /**
     * Depth-first over the view tree. A Compose root is measured and laid out before its semantics
     * are read, so texts added since the last frame are included. Children of any ViewGroup are
     * visited as well, so roots nested anywhere are found.
     */
    private static void composeTexts(View v, List<String> out) {
        if (v instanceof RootForTest) {
            ((RootForTest) v).measureAndLayoutForTest();
            texts(((RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) composeTexts(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Adds a node's Text values before its children's, so the output follows tree order. The
     * unmerged tree keeps each text element as its own entry.
     */
    private static void texts(SemanticsNode node, List<String> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) out.add(text.getText());
        }
        for (SemanticsNode child : node.getChildren()) texts(child, out);
    }

    /** Block or unblock by the profile menu's sheet (the toolbar's overflow, its Profile row, the sheet's row), confirmed
     *  in the dialog. */
    private static void toggleBlock(UserProfileActivity profileScreen, String row) throws InterruptedException {
        ViewGroup toolbar = profileScreen.findViewById(R.id.toolbar);
        ActionMenuView menu = null;
        // Keeps the last ActionMenuView in the toolbar; its last child is tapped as the overflow
        // button, and the popup it opens is the newest window.
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof ActionMenuView) menu = (ActionMenuView) toolbar.getChildAt(i);
        tap(menu.getChildAt(menu.getChildCount() - 1));
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        tap(windows.get(windows.size() - 1), "Profile");
        idle(10);
        // After 10 idle rounds the latest dialog is the sheet. The row tap then opens a
        // confirmation, which becomes the latest dialog and is cast to AlertDialog.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), row);
        idle(2);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Her blacklist, as her settings' row opens it. */
    private static Intent blackList(CasaActivity casa) throws InterruptedException {
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().settingsAction().build());
        // Robolectric only records started activities, so the settings screen is built here from
        // the Intent the settings action started.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next(SettingsActivity.class)).setup().get();
        tap(settings.getWindow().getDecorView(), settings.getString(R.string.black_list));
        return next(UserListActivity.class);
    }

    @Test
    public void anotherUsersProfileFollowAndBlacklist() throws Exception {
        Store store = server(DATA).store();
        app();
        CasaActivity casa = mainScreen();
        signIn();

        // action id 6 loads the user from the stand-in and opens their profile
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().userAction(BORIS, -1).build());
        Intent started = next(UserProfileActivity.class);
        assertNotNull("the user action opens UserProfileActivity", started);
        UserProfileActivity profileScreen = Robolectric.buildActivity(UserProfileActivity.class, started).setup().get();
        UserProfileFragment profile = await(profileScreen.getSupportFragmentManager(), UserProfileFragment.class);
        assertEquals("Boris", ((TextView) profile.requireView().findViewById(R.id.user_name_tv)).getText().toString());
        // the profile's other blocks are lists too, and one of them may show before the adverts
        String adverts = showing(profileScreen.getWindow().getDecorView(), "Green chair");
        assertTrue(adverts, adverts.contains("Green chair"));
        // a tap on the advert's card opens its page
        tap(profileScreen.getWindow().getDecorView(), "Green chair");
        // The page is only checked as started, not built, so the profile stays the activity the
        // later taps go to.
        assertNotNull("the advert's card opens its page", next(ProductPagerActivity.class));

        // following is stored, and the user's followers list shows the follower
        tap(profile.requireView().findViewById(R.id.subscribeButton));
        // Up to 100 rounds of idle(2) until exactly one subscription is stored.
        for (int i = 0; i < 100 && store.list("subscriptions").size() != 1; i++) idle(2);
        assertEquals(1, store.list("subscriptions").size());
        tap(profile.requireView().findViewById(R.id.followersCountWrapper));
        // The followers wrapper starts a UserListActivity; Anna, the other seeded user, must
        // appear in it.
        String followers = rows(next(UserListActivity.class), "Anna");
        assertTrue(followers, followers.contains("Anna"));

        // blocking is stored and shows in the blacklist; unblocking takes the user off
        toggleBlock(profileScreen, profileScreen.getString(R.string.block));
        for (int i = 0; i < 100 && store.list("blacklist").size() != 1; i++) idle(2);
        assertEquals(1, store.list("blacklist").size());
        // The blacklist is reached through settings from the main screen, a separate route from
        // the profile.
        String blocked = rows(blackList(casa), "Boris");
        assertTrue(blocked, blocked.contains("Boris"));
        // The profile screen is still alive, so the same menu route now finds the unblock row.
        toggleBlock(profileScreen, profileScreen.getString(R.string.unblock));
        for (int i = 0; i < 100 && store.list("blacklist").size() != 0; i++) idle(2);
        assertEquals(0, store.list("blacklist").size());
        // Waits for the empty-list text rather than for Boris, so the check runs on a loaded list
        // and not on one not yet filled.
        blocked = rows(blackList(casa), profileScreen.getString(R.string.black_list_is_empty));
        assertFalse(blocked, blocked.contains("Boris"));
    }
}
