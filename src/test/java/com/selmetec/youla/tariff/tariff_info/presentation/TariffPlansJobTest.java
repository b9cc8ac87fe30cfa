/*
 * Drives the tariff info end to end. It seeds the server with one user and two tariffs, signs in,
 * dispatches a CreateTariffAction from the main screen, builds ChargedServicesActivity from the
 * intent that follows and waits for its TariffInfoFragment. Then, page by page, menu opens a
 * page's header menu and reads its rows, pick taps a row of the latest dialog, and the test polls
 * the server store's tariff objects and the pager's adapter, with idle as the wait step between
 * checks. pick reads the most recent dialog, so each menu call must come before its pick.
 */
package com.selmetec.youla.tariff.tariff_info.presentation;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.tariff.models.action.CreateTariffAction;
import com.selmetec.youla.tariff.presentation.activity.ChargedServicesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Tariff plans' actions on the tariff info (the tariffs as CreateTariffAction opens them for a user with a tariff):
 *  the active tariff's menu switches its auto-prolongation off (the stored tariff keeps it off and the menu then
 *  offers to restore it), and the deferred tariff's menu cancels it (it leaves the tariff info). */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TariffPlansJobTest {
    /**
     * Fixed ids of the two seeded tariffs; after acting on a tariff's menu, the test looks that
     * tariff up in the server store by its id.
     */
    private static final String ACTIVE = "7a0000000000000000000001", DEFERRED = "7a0000000000000000000002";
    /**
     * Seed data: the user, an empty tariff plan list under price set ps1 (the id the action below
     * asks for), and two paid tariffs. ACTIVE has autoprolongation true; DEFERRED has is_deferred
     * true and no is_cancelled key yet.
     */
    private static final String DATA = "{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"type\":\"person\"}],"
            + "\"tariff_plans\":{\"price_set_id\":\"ps1\",\"title\":\"Tariffs\",\"offer_url\":\"\",\"features\":[],\"tariff_plans\":[]},"
            + "\"tariffs\":[{\"id\":\"" + ACTIVE + "\",\"user_id\":\"" + USER_ID + "\",\"tariff_title\":\"Business start\",\"status_title\":\"Active\","
            + "\"cost\":99000,\"is_active\":true,\"is_paid\":true,\"autoprolongation\":true,\"features\":[],\"benefits\":[]},"
            + "{\"id\":\"" + DEFERRED + "\",\"user_id\":\"" + USER_ID + "\",\"tariff_title\":\"Business pro\",\"status_title\":\"From next month\","
            + "\"cost\":499000,\"is_active\":false,\"is_paid\":true,\"is_deferred\":true,\"features\":[],\"benefits\":[]}]}";

    @Test
    public void theMenusSwitchAutoProlongationOffAndCancelTheDeferredTariff() throws Exception {
        // The seed goes in first, so the seeded user and tariffs exist before the app is built and
        // the user signed in.
        server(DATA);
        app();
        signIn();
        CasaActivity casa = mainScreen();
        // Robolectric records a started activity without launching it, so the
        // ChargedServicesActivity start that this action causes is taken by next and built by
        // hand.
        casa.appRouter.getActionHandler().handle(casa, new CreateTariffAction(false, "ps1"));
        ChargedServicesActivity screen = Robolectric.buildActivity(ChargedServicesActivity.class, next(ChargedServicesActivity.class)).setup().get();
        // await finds the fragment by class; the title check confirms that the first page, the
        // active tariff's, has rendered.
        TariffInfoFragment info = await(screen.getSupportFragmentManager(), TariffInfoFragment.class);
        assertTrue(showing(info.requireView(), "Business start").contains("Business start"));

        // the active tariff's menu: auto-prolongation off
        assertEquals("[Cancel auto-prolongation]", menu(info, 0).toString());
        // The loop re-reads the JsonObject found once, so it relies on the store changing that
        // object in place. It gives up after 100 rounds and leaves the assert to report the
        // failure.
        pick("Cancel auto-prolongation");
        JsonObject active = server().store().find("tariffs", ACTIVE);
        for (int i = 0; i < 100 && active.get("autoprolongation").getAsBoolean(); i++) idle();
        assertFalse("auto-prolongation is off", active.get("autoprolongation").getAsBoolean());
        // A fixed count rather than a condition, since nothing in the store marks the reload as
        // done; menu then opens a fresh dialog and reads its rows.
        for (int i = 0; i < 20; i++) idle(); // the tariff info reloads
        assertEquals("the reloaded menu offers to restore it", "[Restore auto-prolongation]", menu(info, 0).toString());
        // The restore menu is closed without picking, so autoprolongation stays off; the idle
        // rounds let the dismissal settle before the next page's menu.
        ShadowDialog.getLatestDialog().dismiss();
        for (int i = 0; i < 10; i++) idle();

        // the deferred tariff's menu (its page, second): cancelled, it leaves the tariff info
        assertEquals("[Cancel deferred tariff]", menu(info, 1).toString());
        // Same polling as for ACTIVE, but here the flag is a new key: the loop waits for
        // is_cancelled to appear, and the assert also requires it to be true.
        pick("Cancel deferred tariff");
        JsonObject deferred = server().store().find("tariffs", DEFERRED);
        for (int i = 0; i < 100 && !deferred.has("is_cancelled"); i++) idle();
        assertTrue("the deferred tariff is cancelled", deferred.has("is_cancelled") && deferred.get("is_cancelled").getAsBoolean());
        // ViewPager2's first child is its internal RecyclerView, whose adapter count is the number
        // of tariff pages: 2 before the cancel, 1 once the deferred tariff is dropped.
        ViewGroup pages = (ViewGroup) ((ViewGroup) info.requireView().findViewById(R.id.pager)).getChildAt(0);
        for (int i = 0; i < 100 && ((RecyclerView) pages).getAdapter().getItemCount() != 1; i++) idle();
        assertEquals("one page left", 1, ((RecyclerView) pages).getAdapter().getItemCount());
    }

    /**
     * One wait step: runs the main looper's tasks due within 100 ms of looper time, then sleeps 50
     * ms of real time so work on other threads can post its results back.
     */
    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }

    /** Opens the menu of the tariff page at this position (its header's menu icon) and reads its items. */
    private static List<String> menu(TariffInfoFragment info, int page) throws InterruptedException {
        // Jumps to the page without animation, then polls up to 100 rounds for its view holder to
        // be bound and its menu icon shown, since the pager binds pages only as they come into
        // use.
        androidx.viewpager2.widget.ViewPager2 pager = info.requireView().findViewById(R.id.pager);
        pager.setCurrentItem(page, false);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View icon = null;
        for (int i = 0; i < 100 && (icon == null || !icon.isShown()); i++) {
            idle();
            RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(page);
            icon = holder == null ? null : holder.itemView.findViewById(R.id.tariff_pack_iv);
        }
        assertNotNull("the page has a menu", icon);
        // The latest dialog is remembered so that the loop below waits for a different one;
        // otherwise an earlier, dismissed menu could be read back.
        Dialog before = ShadowDialog.getLatestDialog();
        JobHost.tap(icon);
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == before; i++) idle();
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.actions_rl);
        // The dialog's list can bind after the dialog shows, so its rows are polled for. Each row
        // becomes its texts joined with " | ", so a one-text row reads as that text alone, as in
        // [Cancel auto-prolongation].
        for (int i = 0; i < 50 && items.getChildCount() == 0; i++) idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) out.add(String.join(" | ", JobHost.texts(items.getChildAt(i))));
        return out;
    }

    /** Taps the item of the shown menu that reads so. */
    private static void pick(String title) {
        // Matches by substring on the same joined texts as menu and taps every matching row, not
        // just the first; it does not wait, so the menu must already be showing.
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.actions_rl);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (String.join(" | ", JobHost.texts(items.getChildAt(i))).contains(title)) JobHost.tap(items.getChildAt(i));
        }
    }
}
