package com.selmetec.youla.portfolio;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.features.settings.settings.SettingsActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.portfolio.presentation.portfolio_settings.PortfolioSettingsFragment;
import com.selmetec.youla.portfolio.presentation.portfolios.PortfolioListFragment;
import com.selmetec.youla.presentation.view.YRecyclerView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Seller portfolio (settings' portfolio row, user option seller_profile_enabled): her portfolios are loaded from the
 *  stand-in and listed; a listed one opens its page, where a value picked in a field is saved (PUT); a portfolio added
 *  in a free category (the add sheet shows each, and its one close icon closes it) is created (POST) and listed; the row's delete action removes it
 *  (DELETE). The saved portfolio keeps its photos, which her row and her page opened again draw. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PortfolioJobTest {
    static final String FIELD = """
            [{"id": "%s", "title": "Experience", "slug": "experience", "type": "integer", "widget": "select",
              "params": {"required": false}, "values": [{"id": 1, "value": "Under a year", "order": 0}, {"id": 2, "value": "Over five years", "order": 1}]}]""";
    static final String DATA = """
            {"users": [{"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna", "options": {"seller_profile_enabled": true}}],
             "categories": [{"id": "20", "title": "Services", "slug": "services", "search_title": "Services", "order": 0,
               "subcategories": [{"id": "21", "title": "Nails", "slug": "nails", "search_title": "Nails", "order": 0, "subcategories": []},
                 {"id": "22", "title": "Repair", "slug": "repair", "search_title": "Repair", "order": 1, "subcategories": []},
                 {"id": "23", "title": "Lessons", "slug": "lessons", "search_title": "Lessons", "order": 2, "subcategories": []}]}],
             "category_config": {"nails": {"seller_profile": {"enabled": true, "settings": {"max_photo": 5}}},
               "repair": {"seller_profile": {"enabled": true, "settings": {"max_photo": 5}}},
               "lessons": {"seller_profile": {"enabled": true, "settings": {"max_photo": 5}}}},
             "field_schemes": {"21": %s, "22": %s, "23": %s},
             "portfolios": [{"id": "5d1f2e3c4b5a69780a1b2c3e", "owner_id": "5d1f2e3c4b5a69780a1b2c3d", "category": "21",
               "images": [{"id": "pi1", "url": "/images/nails1.png"}, {"id": "pi2", "url": "/images/nails2.png"}],
               "attributes": [{"id": 301, "slug": "experience", "values": [{"id": 1, "value": "Under a year"}]}],
               "date_updated": 1765000000, "is_deleted": false}]}
            """.formatted(FIELD.formatted("301"), FIELD.formatted("302"), FIELD.formatted("303"));

    @Test
    public void herPortfoliosAreListedSavedAndDeleted() throws Exception {
        server(DATA);
        app();
        CasaActivity casa = mainScreen();
        signIn();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().settingsAction().build());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next(SettingsActivity.class)).setup().get();
        JobHost.tap(settings.findViewById(R.id.userPortfolioWrapper).findViewById(R.id.clickableWrapper));
        Intent intent = next(PortfoliosActivity.class);
        assertNotNull("the portfolio row opens the portfolios", intent);
        PortfoliosActivity screen = Robolectric.buildActivity(PortfoliosActivity.class, intent).setup().get();
        FragmentManager fm = screen.getSupportFragmentManager();

        // her stored portfolio is listed, and opens its page with its field's value
        RecyclerView rows = list(await(fm, PortfolioListFragment.class), R.id.portfolios_rv);
        assertTrue(showing(rows, "Nails").contains("Nails"));
        JobHost.tap(item(rows, "Nails"), "Nails");
        RecyclerView page = list(await(fm, PortfolioSettingsFragment.class), R.id.portfolio_rv);
        assertTrue(showing(page, "Under a year").contains("Experience"));

        // another value picked in the field is saved
        JobHost.tap(item(page, "Experience").findViewById(R.id.clickableWrapper));
        idle();
        // the value sheet's title stands above its options, not over them
        View values = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.graphics.Rect title = new android.graphics.Rect(), first = new android.graphics.Rect();
        JobHost.reading(values, "Experience").getGlobalVisibleRect(title);
        JobHost.reading(values, "Under a year").getGlobalVisibleRect(first);
        assertFalse("the sheet's title lies over its first option", android.graphics.Rect.intersects(title, first));
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Over five years");
        idle(() -> stored("21").contains("Over five years"));
        assertTrue(stored("21"), stored("21").contains("Over five years"));

        // back in the list, her row draws both photos, and so does her page opened again from it
        screen.getOnBackPressedDispatcher().onBackPressed();
        rows = list(await(fm, PortfolioListFragment.class), R.id.portfolios_rv);
        assertEquals("the row draws her two photos", 2, photosDrawn(item(rows, "Nails"), 2));
        JobHost.tap(item(rows, "Nails"), "Nails");
        page = list(await(fm, PortfolioSettingsFragment.class), R.id.portfolio_rv);
        assertEquals("her page opened again draws her two photos", 2, photosDrawn(page, 2));

        // back in the list, a portfolio added in the free category is created once a value is picked, and listed
        screen.getOnBackPressedDispatcher().onBackPressed();
        View list = await(fm, PortfolioListFragment.class).requireView();
        JobHost.tap(list.findViewById(R.id.add_portfolio_btn));
        idle();
        // the add sheet shows the free categories at once; a tap on one opens its new portfolio
        String offered = showing(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), "Lessons");
        assertEquals("Repair | Lessons", offered);
        // the sheet shows one close icon, and a tap on it closes the sheet
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        android.graphics.Rect close = new android.graphics.Rect(), other = new android.graphics.Rect();
        sheet.findViewById(R.id.close_iv).getGlobalVisibleRect(close);
        sheet.findViewById(R.id.closeImageView).getGlobalVisibleRect(other);
        assertEquals("the older sheet's close icon lies under it", close, other);
        JobHost.tap(sheet.findViewById(R.id.close_iv));
        idle(() -> !sheet.isShowing());
        assertFalse("the sheet's close closes it", sheet.isShowing());
        JobHost.tap(list.findViewById(R.id.add_portfolio_btn));
        idle();
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Repair");
        page = list(await(fm, PortfolioSettingsFragment.class), R.id.portfolio_rv);
        assertTrue(showing(page, "Experience").contains("Experience"));
        JobHost.tap(item(page, "Experience").findViewById(R.id.clickableWrapper));
        idle();
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Under a year");
        idle(() -> stored("22").contains("Under a year"));
        assertTrue(stored("22"), stored("22").contains("Under a year"));
        screen.getOnBackPressedDispatcher().onBackPressed();
        String listed = "";
        for (int i = 0; i < 6 && !(listed.contains("Repair") && listed.contains("Nails")); i++) {
            idle();
            rows = list(await(fm, PortfolioListFragment.class), R.id.portfolios_rv);
            listed = showing(rows, "Repair");
        }
        assertTrue(listed, listed.contains("Repair") && listed.contains("Nails"));
        // the saved portfolio keeps its photos
        assertEquals("her two photos stay", 2, JobHost.items(item(rows, "Nails").findViewById(R.id.photos_rv)).size());

        // the row's delete action removes it
        JobHost.tap(item(rows, "Nails").findViewById(R.id.more_btn));
        idle();
        String delete = screen.getString(R.string.delete);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), delete);
        idle(() -> stored("21").isEmpty());
        assertEquals("", stored("21"));
        String shown = showing(rows, "Repair");
        for (int i = 0; i < 50 && shown.contains("Nails"); i++) shown = showing(rows, "Repair");
        assertFalse(shown, shown.contains("Nails"));
    }

    /** Her stored portfolio in a category, as JSON ("" when there is none). */
    private static String stored(String categoryId) {
        try {
            for (JsonElement p : server().store().list("portfolios")) {
                if (categoryId.equals(p.getAsJsonObject().get("category").getAsString())) return p.toString();
            }
            return "";
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** How many photo views under root are shown at a size with a picture that a bitmap of them shows, once
     *  there are as many as wanted (or after 10 s). */
    private static int photosDrawn(View root, int wanted) throws InterruptedException {
        int drawn = 0;
        for (int i = 0; i < 100 && (drawn = drawn(root)) < wanted; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return drawn;
    }

    private static int drawn(View v) {
        int n = 0;
        if (v.getId() == R.id.photo_iv && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && ((ImageView) v).getDrawable() != null) {
            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(bitmap));
            int[] pixels = new int[v.getWidth() * v.getHeight()];
            bitmap.getPixels(pixels, 0, v.getWidth(), 0, 0, v.getWidth(), v.getHeight());
            if (java.util.Arrays.stream(pixels).anyMatch(p -> p >>> 24 != 0)) n++;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) n += drawn(((ViewGroup) v).getChildAt(i));
        return n;
    }

    private static RecyclerView list(Fragment fragment, int id) {
        return ((YRecyclerView) fragment.requireView().findViewById(id)).getRecyclerView();
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Idles until done holds (or 10 s). */
    private static void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }
}
