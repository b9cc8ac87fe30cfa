/*
 * Drives the app end to end under Robolectric to check a store's search suggestions and the
 * category picker behind its products-page filters. The test seeds server with two users, a
 * category tree, three adverts and one store owned by the signed-in user. It opens the store
 * through the app's action handler and builds each started activity from the intent that next
 * reports. It types a query into the search and checks the suggestion rows. It then reopens the
 * store, switches to the products tab and follows the all-categories chip into the picker,
 * checking which category rows appear.
 */
package com.selmetec.youla.store.info.search.presentation.fragment;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.item;
import static com.selmetec.youla.main.start.JobHost.items;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.impl.internal.presentation.activity.FilterPickCategoryActivity;
import com.selmetec.youla.impl.internal.presentation.fragment.FilterPickCategoryPageFragment;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.store.common.presentation.activity.StoreActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** A store's search and filters: text typed into the store's search suggests the names of the store owner's stored
 *  adverts that hold it (no other seller's); on the products page, the filters' category picker offers the stored
 *  category the store's adverts are in (none of the others). */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StoreSearchJobTest {
    /**
     * One id ties together the signed-in user's store field, the stored store entry and both store
     * actions, so all three must stay equal.
     */
    private static final String STORE = "5e0a1b2c3d4e5f6071829307";
    /**
     * Template with seven slots, filled in this order: id, name, price, category, subcategory,
     * date_published and owner id. Price and date go in unquoted as JSON numbers, and the rest go
     * in as quoted strings.
     */
    private static final String ADVERT = "{\"id\":\"%s\",\"name\":\"%s\",\"price\":%s,\"category\":\"%s\",\"subcategory\":\"%s\",\"date_published\":%s,\"owner\":{\"id\":\"%s\"}}";

    @Test
    public void searchSuggestsTheStoresAdvertsAndTheFilterOffersTheirCategories() throws Exception {
        // All three advert names contain "lamp". Only the first two belong to USER_ID, both in
        // subcategory 21 under category 20, while the third is the other user's, in subcategory 2,
        // so any leak from outside the store shows up in both assertions. The store's
        // searchPlaceholder is the text tapped below, and its "products" page is the "Lamps" tab.
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"type\":\"person\",\"store\":{\"id\":\"" + STORE + "\"}},"
                + "{\"id\":\"5d1f2e3c4b5a69780a1b2c3e\",\"name\":\"Boris\",\"type\":\"person\"}],"
                + "\"categories\":[{\"id\":\"1\",\"title\":\"Transport\",\"slug\":\"transport\",\"subcategories\":[{\"id\":\"2\",\"title\":\"Bicycles\",\"slug\":\"bicycles\",\"subcategories\":[]}]},"
                + "{\"id\":\"20\",\"title\":\"Home\",\"slug\":\"home\",\"subcategories\":[{\"id\":\"21\",\"title\":\"Lighting\",\"slug\":\"lighting\",\"subcategories\":[]},"
                + "{\"id\":\"22\",\"title\":\"Furniture\",\"slug\":\"furniture\",\"subcategories\":[]}]}],"
                + "\"products\":[" + String.format(ADVERT, "6b00000000000000000000a1", "Desk lamp", 300000, "20", "21", 1700000002, USER_ID) + ","
                + String.format(ADVERT, "6b00000000000000000000a2", "Floor lamp", 900000, "20", "21", 1700000001, USER_ID) + ","
                + String.format(ADVERT, "6b00000000000000000000a3", "Bicycle lamp", 150000, "1", "2", 1700000003, "5d1f2e3c4b5a69780a1b2c3e") + "],"
                + "\"stores\":[{\"id\":\"" + STORE + "\",\"userId\":\"" + USER_ID + "\",\"title\":\"Lamp workshop\",\"description\":\"Lamps made by hand\","
                + "\"searchPlaceholder\":\"Search the workshop\",\"specialization\":{\"id\":1,\"title\":\"Lighting\"},\"actions\":[],\"maxPageCnt\":3,\"texts\":[],"
                + "\"pages\":[{\"id\":\"pg1\",\"title\":\"About\",\"type\":\"text_page\",\"blocks\":[]},{\"id\":\"pg2\",\"title\":\"Lamps\",\"type\":\"products\"}]}]}");
        returningUser(app());
        signIn();
        CasaActivity casa = mainScreen();
        // The store is opened the way the app routes it, not by a hand-made intent.
        // next(StoreActivity.class) then hands back the intent that the handler started.
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().userStoreAction(STORE).build());
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, next(StoreActivity.class)).setup().get();
        // The store page fills in asynchronously, so tapping the placeholder before it is attached
        // and shown would find nothing.
        idle(() -> store.findViewById(R.id.search_placeholder_view) != null && store.findViewById(R.id.search_placeholder_view).isShown());

        // the store's search: typed text suggests the store's adverts that hold it
        JobHost.tap(store.getWindow().getDecorView(), "Search the workshop");
        StoreSearchQueryFragment search = await(store.getSupportFragmentManager(), StoreSearchQueryFragment.class);
        ((EditText) search.requireView().findViewById(R.id.app_bar).findViewById(com.selmetec.youla.core.R.id.query_et)).setText("lamp");
        RecyclerView suggestions = search.requireView().findViewById(R.id.recycler_view);
        // Polls for the second expected row, so the order check below runs on a filled list rather
        // than on a partial one.
        idle(() -> items(suggestions).toString().contains("Floor lamp"));
        // The expected order puts "Desk lamp" (date_published 1700000002) before "Floor lamp"
        // (1700000001). "Bicycle lamp" is missing because its owner is the other user.
        assertEquals("[Desk lamp, Floor lamp]", shown(items(suggestions), "Desk lamp", "Floor lamp", "Bicycle lamp"));
        // Leaves the search before the store is opened a second time through reopen.
        store.onBackPressed();

        // the products page's filters: the category picker offers the categories of the store's adverts
        StoreActivity again = reopen(casa);
        // Both the tabs list and its "Lamps" row arrive late, and item is only asked once the list
        // exists.
        idle(() -> again.findViewById(R.id.tabs_rv) != null && item(again.findViewById(R.id.tabs_rv), "Lamps") != null);
        JobHost.tap(item(again.findViewById(R.id.tabs_rv), "Lamps"));
        // The chip label is read from resources, so the lookup matches whatever text the filters
        // module gives it.
        String all = again.getString(com.selmetec.youla.filters.impl.R.string.filters_all_categories_text);
        // A one-slot array lets the polling lambda hand back the view it found, since a lambda may
        // only capture effectively final locals.
        View[] chip = new View[1];
        idle(() -> (chip[0] = tappable(again.findViewById(R.id.fast_filters_container), all)) != null);
        assertNotNull("the filters offer the category", chip[0]);
        JobHost.tap(chip[0]);
        // next yields the started intent, or null when the chip started no picker, which the
        // assertion below reports.
        Intent picker = next(FilterPickCategoryActivity.class);
        assertNotNull("the category picker opens", picker);
        FilterPickCategoryActivity pick = Robolectric.buildActivity(FilterPickCategoryActivity.class, picker).setup().get();

        RecyclerView categories = await(pick.getSupportFragmentManager(), FilterPickCategoryPageFragment.class).requireView()
                .findViewById(com.selmetec.youla.filters.impl.R.id.filters_rv);
        idle(() -> items(categories).toString().contains("Lighting"));
        // Only "Lighting" may appear: the owner's adverts all sit in subcategory 21. A row for
        // "Home", "Furniture", "Transport" or "Bicycles" would each fail the exact comparison.
        assertEquals("[Lighting]", shown(items(categories), "Home", "Lighting", "Furniture", "Transport", "Bicycles"));
    }

    /**
     * Repeats the first opening's route, so the products check runs on a freshly built
     * StoreActivity.
     */
    private static StoreActivity reopen(CasaActivity casa) throws Exception {
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().userStoreAction(STORE).build());
        return Robolectric.buildActivity(StoreActivity.class, next(StoreActivity.class)).setup().get();
    }

    /** Which of the names the rows show, in row order. */
    private static String shown(List<String> rows, String... names) {
        List<String> out = new ArrayList<>();
        // A row counts for a name when it equals the name or starts with the name followed by "
        // |". For example, "Desk lamp | 3000" yields "Desk lamp". Output follows row order, and a
        // row that matches several names adds each of them in argument order.
        for (String row : rows) for (String name : names) if (row.equals(name) || row.startsWith(name + " |")) out.add(name);
        return out.toString();
    }

    /** The view under v that shows the text, or its nearest parent that takes a tap; null when none shows it. */
    private static View tappable(View v, String text) {
        // Covers findViewById returning null while the screen is still loading.
        if (v == null) return null;
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        // Depth-first in child order, so the first matching view wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = tappable(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Idles until done holds (or 10 s). */
    private static void idle(Callable<Boolean> done) throws Exception {
        // The condition is checked before each round, so a true condition idles nothing. A
        // condition that never holds ends quietly after 100 rounds, leaving the failure to the
        // caller's assertion. The real sleep gives background threads time to deliver.
        for (int i = 0; i < 100 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }
}
