/*
 * Drives the app end to end under Robolectric: JobHost's server(...) seeds a fake backend from
 * JSON, the user signs in, and the store opens through a store action handled by the main screen's
 * router. Each following screen is an activity built from the intent that JobHost.next returns,
 * and screens inside it are reached by taps. Assertions read both the rows on screen and the JSON
 * the fake server has stored, so an edit is checked where it lands and then on the store's page.
 * Loading is asynchronous, so the idle and photosDrawn helpers poll the main looper with real
 * sleeps, and the assertions after them fail if the wait ran out.
 */
package com.selmetec.youla.store.edit.product_search.presentation.fragment;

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
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.presentation.view.YRecyclerView;
import com.selmetec.youla.store.common.presentation.activity.StoreActivity;
import com.selmetec.youla.store.common.presentation.activity.StoreEditActivity;
import com.selmetec.youla.design.component.LabelEditTextComponent;
import com.selmetec.youla.store.edit.carousel_block.presentation.fragment.StoreEditCarouselBlockFragment;
import com.selmetec.youla.store.edit.contact_info_block.presentation.fragment.StoreEditContactInfoBlockFragment;
import com.selmetec.youla.store.edit.moderation_errors.presentation.fragment.StoreEditModerationErrorsFragment;
import com.selmetec.youla.store.edit.presentation.fragment.StoreEditListBlocksFragment;
import com.selmetec.youla.store.edit.presentation.fragment.StoreEditListPagesFragment;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The store editor's product search for a single-advert block (reached from the moderation errors, whose block row
 *  opens the block's form): it lists the store owner's stored adverts on sale, sorts them by price when asked, and a typed
 *  query narrows them, each row drawing its advert's photo; the advert picked is stored in the block, which the store's page then shows. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StoreEditorJobTest {
    /**
     * The same id ties together the user's store, the store record, the store action and the
     * server().store() lookups.
     */
    private static final String STORE = "5e0a1b2c3d4e5f6071829307";
    /**
     * Format arguments are id, name, price, date_published and owner id; %1$s reuses the id for
     * the image id and url, so each advert's photo path comes from its own id.
     */
    private static final String ADVERT = "{\"id\":\"%s\",\"name\":\"%s\",\"price\":%s,\"category\":\"20\",\"subcategory\":\"21\",\"date_published\":%s,\"owner\":{\"id\":\"%s\"},\"images\":[{\"id\":\"i%1$s\",\"url\":\"/images/%1$s.png\"}]}";

    @Test
    public void productSearchListsTheOwnersAdvertsAndNarrowsThem() throws Exception {
        // Three adverts belong to USER_ID and Bicycle to the other user. Their dates (Desk …02,
        // Floor …01, Table …00) give the newest-first order Desk, Floor, Table, and Bicycle,
        // newest of all at …03, must stay out because it isn't the owner's. Prices: Table 100000,
        // Desk 300000, Floor 900000. The product block holds Desk lamp and carries an item error,
        // and draftbar_errors supplies the moderation bar's text.
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"type\":\"person\",\"store\":{\"id\":\"" + STORE + "\"}},"
                + "{\"id\":\"5d1f2e3c4b5a69780a1b2c3e\",\"name\":\"Boris\",\"type\":\"person\"}],"
                + "\"products\":[" + String.format(ADVERT, "6b00000000000000000000a1", "Desk lamp", 300000, 1700000002, USER_ID) + ","
                + String.format(ADVERT, "6b00000000000000000000a2", "Floor lamp", 900000, 1700000001, USER_ID) + ","
                + String.format(ADVERT, "6b00000000000000000000a4", "Table lamp", 100000, 1700000000, USER_ID) + ","
                + String.format(ADVERT, "6b00000000000000000000a3", "Bicycle", 1500000, 1700000003, "5d1f2e3c4b5a69780a1b2c3e") + "],"
                + "\"stores\":[{\"id\":\"" + STORE + "\",\"userId\":\"" + USER_ID + "\",\"title\":\"Lamp workshop\",\"description\":\"Lamps made by hand\","
                + "\"specialization\":{\"id\":1,\"title\":\"Lighting\"},\"actions\":[\"store_update_info\"],\"maxPageCnt\":3,"
                + "\"texts\":[{\"name\":\"draftbar_errors\",\"value\":\"Some of your changes need fixing\"}],"
                + "\"pages\":[{\"id\":\"pg1\",\"title\":\"Offers\",\"type\":\"text_page\",\"blocks\":[{\"id\":\"bl2\",\"type\":\"product\","
                + "\"previewTitle\":\"Lamp of the week\",\"product_id\":\"6b00000000000000000000a1\",\"errors\":[{\"field\":\"item\",\"text\":\"Pick an advert on sale\"}]}]},"
                + "{\"id\":\"pg2\",\"title\":\"About\",\"type\":\"text_page\",\"blocks\":[]}]}]}");
        // Steps run in order: a returning user, signed in, reaching the main screen whose router
        // then handles the store action.
        returningUser(app());
        signIn();
        CasaActivity casa = mainScreen();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().userStoreAction(STORE).build());
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, next(StoreActivity.class)).setup().get();
        TextView bar = store.findViewById(R.id.moderation_tc);
        // Waits for the bar to show the store's draftbar_errors text before tapping it.
        idle(() -> bar.isShown() && "Some of your changes need fixing".contentEquals(bar.getText()));
        JobHost.tap(bar);
        StoreEditActivity editor = Robolectric.buildActivity(StoreEditActivity.class, next(StoreEditActivity.class)).setup().get();
        // The moderation errors list names the block by its previewTitle, and tapping that row
        // opens the block's advert search.
        RecyclerView errors = ((YRecyclerView) await(editor.getSupportFragmentManager(), StoreEditModerationErrorsFragment.class).requireView().findViewById(R.id.recycler_view)).getRecyclerView();
        idle(() -> item(errors, "Lamp of the week") != null);
        JobHost.tap(item(errors, "Lamp of the week"));

        StoreEditProductSearchFragment search = await(editor.getSupportFragmentManager(), StoreEditProductSearchFragment.class);
        RecyclerView found = ((YRecyclerView) search.requireView().findViewById(R.id.recycler_view)).getRecyclerView();
        // Table lamp is the last of the three rows, so waiting on it means the whole list has
        // loaded.
        idle(() -> items(found).toString().contains("Table lamp"));
        // Bicycle's absence shows the list is limited to the owner's adverts.
        assertEquals("the owner's adverts, newest first", "[Desk lamp, Floor lamp, Table lamp]", names(found));
        assertEquals("each advert's row draws its photo", 3, photosDrawn(found, 3));
        // above them, the search's two quick filters, each laid out with its word
        RecyclerView filters = search.requireView().findViewById(R.id.rv);
        idle(() -> items(filters).size() == 2);
        assertEquals("the quick filters: " + items(filters), 2, items(filters).size());
        // sorted by price, cheapest first
        JobHost.tap(item(filters, search.getString(com.selmetec.youla.filters.impl.R.string.filters_sorting)));
        idle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog sort = ShadowDialog.getLatestDialog();
        JobHost.tap(sort.getWindow().getDecorView(), search.getString(com.selmetec.youla.filters.impl.R.string.filters_price_asc));
        TextView show = sort.findViewById(R.id.apply_bc);
        idle(() -> show.getText().length() > 0); // the count of what it shows, asked once the choice settles
        JobHost.tap(show);
        // By price Table (100000) comes before Floor (900000), while Desk lamp, the advert already
        // in the block, stays first despite costing 300000.
        idle(() -> "[Desk lamp, Table lamp, Floor lamp]".equals(names(found)));
        assertEquals("the block's advert, then the cheapest first", "[Desk lamp, Table lamp, Floor lamp]", names(found));
        assertEquals("sorted, the rows shown again (their pictures now in memory) draw their photos", 3, photosDrawn(found, 3));

        // The query field sits inside the fragment's app bar and comes from the core module's ids.
        EditText query = search.requireView().findViewById(R.id.app_bar).findViewById(com.selmetec.youla.core.R.id.query_et);
        query.setText("desk");
        // The search is submitted through the keyboard's search action, not by the text change
        // alone.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(() -> "[Desk lamp]".equals(names(found)));
        assertEquals("[Desk lamp]", names(found));

        // picked, another advert is stored in the block, and the store's page shows it
        query.setText("table");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(() -> "[Table lamp]".equals(names(found)));
        JobHost.tap(item(found, "Table lamp"));
        // The first block of the first page in the fake server's stored store JSON, the one the
        // moderation error came from.
        com.google.gson.JsonObject block = server().store().require("stores", STORE).getAsJsonArray("pages").get(0).getAsJsonObject()
                .getAsJsonArray("blocks").get(0).getAsJsonObject();
        // This id is Table lamp's, so the block now holds the picked advert in place of Desk lamp.
        idle(() -> "6b00000000000000000000a4".equals(block.get("product_id").getAsString()));
        assertEquals("6b00000000000000000000a4", block.get("product_id").getAsString());
        // The store is opened again so its page renders from the updated block.
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().userStoreAction(STORE).build());
        StoreActivity again = Robolectric.buildActivity(StoreActivity.class, next(StoreActivity.class)).setup().get();
        String page = JobHost.showing(again.findViewById(R.id.page_container), "Table lamp");
        // The page must show Table lamp and no longer Desk lamp.
        assertTrue(page, page.contains("Table lamp") && !page.contains("Desk lamp"));
    }

    /** The page editor's "Add block": a contacts block, named and saved, is stored with its addresses and shows on the
     *  store's page beside the page's text block; an advert list's form shows its fields, and its adverts row opens the
     *  search of the owner's adverts. */
    @Test
    public void addedBlocksAreStoredAsTheirFormsSendThem() throws Exception {
        // Arguments are label, hint, type, name and a trailing fragment spliced after rules: empty
        // for text fields, or an options array for a select.
        String field = "{\"label\":\"%s\",\"hint\":\"%s\",\"type\":\"%s\",\"name\":\"%s\",\"placeholder\":\"\",\"rules\":[]%s}";
        // store_update_pages and page_edit let the owner edit the page, and maxBlockCnt leaves
        // room for new blocks. The dictionaries define the two block types offered by "Add block"
        // (contacts titled Addresses, product_list titled Advert list) and the fields each form
        // shows. The page starts with one text block.
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"type\":\"person\",\"store\":{\"id\":\"" + STORE + "\"}}],"
                + "\"products\":[" + String.format(ADVERT, "6b00000000000000000000a1", "Summer tyres R15", 300000, 1700000002, USER_ID) + "],"
                + "\"stores\":[{\"id\":\"" + STORE + "\",\"userId\":\"" + USER_ID + "\",\"title\":\"Tyre workshop\",\"description\":\"Tyres fitted\","
                + "\"specialization\":{\"id\":1,\"title\":\"Cars\"},\"actions\":[\"store_update_info\",\"store_update_pages\"],\"maxPageCnt\":3,\"texts\":[],"
                + "\"pages\":[{\"id\":\"pg1\",\"title\":\"Workshop\",\"type\":\"text_page\",\"actions\":[\"page_edit\"],\"maxBlockCnt\":5,"
                + "\"blocks\":[{\"id\":\"bl1\",\"type\":\"text\",\"title\":\"Open daily\",\"description\":\"From 9 to 21\"}]}]}],"
                + "\"store_dictionaries\":{\"actions\":{\"page\":[{\"slug\":\"page_edit\",\"title\":\"Edit\"}]},\"blockTypes\":[{\"slug\":\"contacts\",\"title\":\"Addresses\",\"isNew\":false},{\"slug\":\"product_list\",\"title\":\"Advert list\",\"isNew\":false}],"
                + "\"fields\":{\"contacts\":[" + String.format(field, "Name", "Name", "text", "title", "") + "],\"product_list\":["
                + String.format(field, "Name", "Name", "text", "title", "") + "," + String.format(field, "Adverts", "Adverts", "select", "list_type",
                ",\"options\":[{\"name\":\"Chosen adverts\",\"value\":\"custom\"}]") + "]}}}");
        returningUser(app());
        signIn();
        CasaActivity casa = mainScreen();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().userStoreAction(STORE).build());
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, next(StoreActivity.class)).setup().get();
        // Tapping the store's Edit text opens the editor, whose first screen lists pages.
        JobHost.tap(store.getWindow().getDecorView(), store.getString(R.string.edit));
        StoreEditActivity editor = Robolectric.buildActivity(StoreEditActivity.class, next(StoreEditActivity.class)).setup().get();
        RecyclerView pages = await(editor.getSupportFragmentManager(), StoreEditListPagesFragment.class).requireView().findViewById(R.id.pages_rv);
        idle(() -> item(pages, "Workshop") != null);
        JobHost.tap(item(pages, "Workshop"));
        await(editor.getSupportFragmentManager(), StoreEditListBlocksFragment.class);

        // "Add block" opens a dialog listing the dictionary's block type titles.
        JobHost.tap(editor.getWindow().getDecorView(), "Add block");
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Addresses");
        RecyclerView contacts = await(editor.getSupportFragmentManager(), StoreEditContactInfoBlockFragment.class).requireView().findViewById(R.id.list_rv);
        idle(() -> item(contacts, "Name") != null);
        ((LabelEditTextComponent) item(contacts, "Name")).getEditTextComponent().setText("Our workshop");
        JobHost.tap(editor.getWindow().getDecorView(), editor.getString(R.string.save));
        com.google.gson.JsonArray blocks = server().store().require("stores", STORE).getAsJsonArray("pages").get(0).getAsJsonObject().getAsJsonArray("blocks");
        // The stored page should go from one block to two: the text block plus the new contacts
        // block.
        idle(() -> blocks.size() == 2);
        // With no address entered, the block is stored with an empty contacts array.
        assertEquals("[]", blocks.get(1).getAsJsonObject().get("contacts").toString());
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().userStoreAction(STORE).build());
        StoreActivity again = Robolectric.buildActivity(StoreActivity.class, next(StoreActivity.class)).setup().get();
        // The new block's name and the existing text block's title must both be on the page.
        String page = JobHost.showing(again.findViewById(R.id.page_container), "Our workshop");
        assertTrue(page, page.contains("Open daily") && page.contains("Our workshop"));

        JobHost.tap(editor.getWindow().getDecorView(), "Add block");
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Advert list");
        RecyclerView list = await(editor.getSupportFragmentManager(), StoreEditCarouselBlockFragment.class).requireView().findViewById(R.id.list_rv);
        // The list_type select shows its single option, "Chosen adverts", as a row of the form.
        idle(() -> item(list, "Chosen adverts") != null);
        JobHost.tap(item(list, "Chosen adverts").findViewById(R.id.destination_ll));
        // Tapping the row's destination opens a dialog, and the wait lasts until it shows the
        // option.
        idle(() -> ShadowDialog.getLatestDialog() != null && JobHost.reading(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Chosen adverts") != null);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Chosen adverts");
        RecyclerView found = ((YRecyclerView) await(editor.getSupportFragmentManager(), StoreEditProductSearchFragment.class).requireView().findViewById(R.id.recycler_view)).getRecyclerView();
        idle(() -> items(found).toString().contains("Summer tyres R15"));
        // The search opened from the form lists the owner's only advert.
        assertTrue(items(found).toString(), items(found).toString().contains("Summer tyres R15"));
    }

    /** How many of the list's rows show their advert's photo on screen at a size with its picture (a bitmap, not the
     *  placeholder) drawn, once as many as wanted do (or after 5 s). */
    private static int photosDrawn(RecyclerView list, int wanted) throws InterruptedException {
        // Each pass idles the main looper 100 ms and sleeps 20 ms so image loads can finish, for
        // at most 50 passes. The count restarts every pass, so it reflects the rows as they are
        // now.
        int drawn = 0;
        for (int i = 0; i < 50 && drawn < wanted; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            drawn = 0;
            for (int c = 0; c < list.getChildCount(); c++) {
                ImageView photo = list.getChildAt(c).findViewById(R.id.product_iv);
                // Skips photos that are hidden, unsized, still a non-bitmap drawable, or off
                // screen.
                if (!photo.isShown() || photo.getWidth() == 0 || photo.getHeight() == 0 || !(photo.getDrawable() instanceof BitmapDrawable)
                        || !photo.getGlobalVisibleRect(new Rect())) continue;
                Bitmap bitmap = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
                photo.draw(new Canvas(bitmap));
                // >>> 24 extracts the centre pixel's alpha; e.g. an opaque 0xFF336699 gives 255,
                // counted as drawn, while a transparent centre gives 0 and isn't counted.
                if (bitmap.getPixel(photo.getWidth() / 2, photo.getHeight() / 2) >>> 24 != 0) drawn++;
            }
        }
        // Returns the last count even if it falls short of wanted, leaving the caller's assertion
        // to fail.
        return drawn;
    }

    /** The advert names the list shows, in order. */
    private static String names(RecyclerView list) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (String row : items(list)) {
            // Names are matched only against these four, in row order; a row containing none of
            // them adds nothing.
            for (String name : new String[]{"Desk lamp", "Floor lamp", "Table lamp", "Bicycle"}) if (row.contains(name)) names.add(name);
        }
        return names.toString();
    }

    /** Idles until done holds (or 10 s). */
    private static void idle(Callable<Boolean> done) throws Exception {
        // The condition is checked before every pass, so a condition that already holds returns at
        // once, and after 100 passes the method returns without failing.
        for (int i = 0; i < 100 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }
}
