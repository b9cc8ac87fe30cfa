/*
 * Robolectric tests that seed the test server's store for USER_ID, start the app as a returning,
 * signed-in user and open the favourites tab of the main screen. They then read what the tab's
 * pager pages show. The page helper taps a tab by its title and fetches that page's fragment. The
 * shown helper waits for a list and joins the visible texts. The first test also unlikes the
 * favourite through the card's FavoriteButtonComponent and polls the store until its favourites
 * array empties. The card, find, list and texts helpers walk the view tree depth-first.
 */
package com.selmetec.youla.preferences.impl;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.design.component.FavoriteButtonComponent;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** The favorites tab lists the user's favorite stored by the stand-in; unliking it there takes it off the
 *  stand-in's store; the saved searches tab lists the user's stored search. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PreferencesJobTest {

    @Test
    public void favoritesTabListsAndUnlikesAFavoriteAndSavedSearchesList() throws Exception {
        // The favourite refers to a product already in the store's products, which the first page
        // is expected to list as "City bicycle".
        server().store().add("favorites", JsonParser.parseString("{\"user_id\":\"" + USER_ID + "\",\"product_id\":\"6b0000000000000000000001\"}").getAsJsonObject());
        // Only the title is checked later, on the second page; order and notification_type just
        // fill the record.
        server().store().add("searches", JsonParser.parseString("{\"user_id\":\"" + USER_ID + "\",\"title\":\"Bicycles in Moscow\","
                + "\"description\":\"up to 20 000\",\"order\":0,\"notification_type\":0}").getAsJsonObject());
        YApplication app = app();
        // a returning user has allowed notifications already (the landing is behind them)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The app is marked as returning before sign-in, and the main screen is fetched only after
        // both.
        returningUser(app);
        signIn();
        CasaActivity casa = mainScreen();

        tap(casa.findViewById(R.id.nav_tab_favorite));
        // Page 0 of this container is reached by tapping the tab titled Favorites.
        PreferencesContainerFragment tabs = await(casa.getSupportFragmentManager(), PreferencesContainerFragment.class);
        assertTrue(shown(page(tabs, 0, "Favorites")).contains("City bicycle"));

        // unliked in the favorites tab; the removal is sent when the user leaves the tab, and the stand-in drops it
        tap(find(card(page(tabs, 0, "Favorites").requireView(), "City bicycle"), FavoriteButtonComponent.class));
        // Switching to the Saved searches page is the first move away from the favourites page;
        // its list must contain the stored search title.
        assertTrue(shown(page(tabs, 1, "Saved searches")).contains("Bicycles in Moscow"));
        // Tapping the main tab leaves the favourites tab altogether, which is when the removal is
        // expected to be sent.
        tap(casa.findViewById(R.id.nav_tab_main));
        // The array is fetched once and never again, so the loop below relies on this object
        // showing later removals.
        JsonArray favorites = server().store().list("favorites");
        // At most 50 rounds, each advancing the main looper 100 ms and sleeping 50 ms. The loop
        // stops as soon as the array is empty.
        for (int i = 0; i < 50 && favorites.size() > 0; i++) idle();
        assertEquals(0, favorites.size());
    }

    /** A favorite advert without photos is listed too. */
    @Test
    public void favoritesTabListsAFavoriteWithoutPhotos() throws Exception {
        // The copy keeps the start product untouched while the new one takes a fresh id, a name
        // and no images.
        JsonObject lamp = server().store().require("products", "6b0000000000000000000001").deepCopy();
        lamp.addProperty("id", "6b00000000000000000000b1");
        lamp.addProperty("name", "Old lamp");
        lamp.add("images", new JsonArray());
        server().store().add("products", lamp);
        server().store().add("favorites", JsonParser.parseString("{\"user_id\":\"" + USER_ID + "\",\"product_id\":\"6b00000000000000000000b1\"}").getAsJsonObject());
        YApplication app = app();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        returningUser(app);
        signIn();
        CasaActivity casa = mainScreen();

        tap(casa.findViewById(R.id.nav_tab_favorite));
        PreferencesContainerFragment tabs = await(casa.getSupportFragmentManager(), PreferencesContainerFragment.class);
        String shown = shown(page(tabs, 0, "Favorites"));
        // On failure the message carries every shown text, joined with " | ".
        assertTrue(shown, shown.contains("Old lamp"));
        server(null); // the other case starts from the start's data
    }

    /** The page of the tab a person taps by its title. */
    private static Fragment page(PreferencesContainerFragment tabs, int index, String title) throws InterruptedException {
        ViewPager pager = tabs.requireView().findViewById(R.id.preferences_vp);
        tap(tabs.requireView().findViewById(R.id.preferences_tl), title);
        idle();
        // The tag follows FragmentPagerAdapter's page naming, android:switcher:<pager
        // id>:<position>, so index must match the tab's position (1 for Saved searches). The
        // result is null if that page was never created.
        return tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + index);
    }

    /** The texts the page shows, once it shows a list. */
    private static String shown(Fragment page) throws InterruptedException {
        // Waits up to 100 idles for a shown RecyclerView with at least one child. If none appears,
        // it still collects whatever texts are shown.
        for (int i = 0; i < 100 && list(page.requireView()) == null; i++) idle();
        List<String> texts = new ArrayList<>();
        texts(page.requireView(), texts);
        return String.join(" | ", texts);
    }

    /** The item of a shown list under v that shows the given text. */
    private static View card(View v, String text) {
        // The direct children of a shown RecyclerView are its item views. The first whose texts
        // include an exact match is returned.
        if (v instanceof RecyclerView && v.isShown()) {
            for (int c = 0; c < ((RecyclerView) v).getChildCount(); c++) {
                List<String> texts = new ArrayList<>();
                texts(((RecyclerView) v).getChildAt(c), texts);
                if (texts.contains(text)) return ((RecyclerView) v).getChildAt(c);
            }
        }
        // Otherwise every child is searched depth-first, including a list's own children, so
        // nested lists are reached. The result is null if nothing matches.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = card(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        // Runs main-looper tasks due within the next 100 ms of its clock, then sleeps 50 ms of
        // real time so work on other threads can post back.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }

    private static RecyclerView list(View v) {
        // Returns the first shown RecyclerView with children in depth-first order; an empty or
        // hidden list is passed over but its children are still searched.
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getChildCount() > 0) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View v, Class<?> cls) {
        // The view itself counts, so a match at the root is returned before any child.
        if (cls.isInstance(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    private static void texts(View v, List<String> out) {
        // isShown also checks ancestors, so texts under a hidden parent are skipped even though
        // the walk visits them. Order is depth-first, parent first.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }
}
