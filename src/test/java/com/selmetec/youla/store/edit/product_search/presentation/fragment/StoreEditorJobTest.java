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

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.selmetec.youla.store.edit.moderation_errors.presentation.fragment.StoreEditModerationErrorsFragment;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** The store editor's product search for a single-advert block (reached from the moderation errors, whose block row
 *  opens the block's form): it lists the store owner's stored adverts on sale, and a typed query
 *  narrows them. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StoreEditorJobTest {
    private static final String STORE = "5e0a1b2c3d4e5f6071829307";
    private static final String ADVERT = "{\"id\":\"%s\",\"name\":\"%s\",\"price\":%s,\"category\":\"20\",\"subcategory\":\"21\",\"date_published\":%s,\"owner\":{\"id\":\"%s\"}}";

    @Test
    public void productSearchListsTheOwnersAdvertsAndNarrowsThem() throws Exception {
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"type\":\"person\",\"store\":{\"id\":\"" + STORE + "\"}},"
                + "{\"id\":\"5d1f2e3c4b5a69780a1b2c3e\",\"name\":\"Boris\",\"type\":\"person\"}],"
                + "\"products\":[" + String.format(ADVERT, "6b00000000000000000000a1", "Desk lamp", 300000, 1700000002, USER_ID) + ","
                + String.format(ADVERT, "6b00000000000000000000a2", "Floor lamp", 900000, 1700000001, USER_ID) + ","
                + String.format(ADVERT, "6b00000000000000000000a3", "Bicycle", 1500000, 1700000003, "5d1f2e3c4b5a69780a1b2c3e") + "],"
                + "\"stores\":[{\"id\":\"" + STORE + "\",\"userId\":\"" + USER_ID + "\",\"title\":\"Lamp workshop\",\"description\":\"Lamps made by hand\","
                + "\"specialization\":{\"id\":1,\"title\":\"Lighting\"},\"actions\":[\"store_update_info\"],\"maxPageCnt\":3,"
                + "\"texts\":[{\"name\":\"draftbar_errors\",\"value\":\"Some of your changes need fixing\"}],"
                + "\"pages\":[{\"id\":\"pg1\",\"title\":\"Offers\",\"type\":\"text_page\",\"blocks\":[{\"id\":\"bl2\",\"type\":\"product\","
                + "\"previewTitle\":\"Lamp of the week\",\"product_id\":\"6b00000000000000000000a1\",\"errors\":[{\"field\":\"item\",\"text\":\"Pick an advert on sale\"}]}]},"
                + "{\"id\":\"pg2\",\"title\":\"About\",\"type\":\"text_page\",\"blocks\":[]}]}]}");
        returningUser(app());
        signIn();
        CasaActivity casa = mainScreen();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().userStoreAction(STORE).build());
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, next(StoreActivity.class)).setup().get();
        TextView bar = store.findViewById(R.id.moderation_tc);
        idle(() -> bar.isShown() && "Some of your changes need fixing".contentEquals(bar.getText()));
        JobHost.tap(bar);
        StoreEditActivity editor = Robolectric.buildActivity(StoreEditActivity.class, next(StoreEditActivity.class)).setup().get();
        RecyclerView errors = ((YRecyclerView) await(editor.getSupportFragmentManager(), StoreEditModerationErrorsFragment.class).requireView().findViewById(R.id.recycler_view)).getRecyclerView();
        idle(() -> item(errors, "Lamp of the week") != null);
        JobHost.tap(item(errors, "Lamp of the week"));

        StoreEditProductSearchFragment search = await(editor.getSupportFragmentManager(), StoreEditProductSearchFragment.class);
        RecyclerView found = ((YRecyclerView) search.requireView().findViewById(R.id.recycler_view)).getRecyclerView();
        idle(() -> items(found).toString().contains("Floor lamp"));
        assertEquals("the owner's adverts, newest first", "[Desk lamp, Floor lamp]", names(found));
        // above them, the search's two quick filters, each laid out with its word
        RecyclerView filters = search.requireView().findViewById(R.id.rv);
        idle(() -> items(filters).size() == 2);
        assertEquals("the quick filters: " + items(filters), 2, items(filters).size());

        EditText query = search.requireView().findViewById(R.id.app_bar).findViewById(com.selmetec.youla.core.R.id.query_et);
        query.setText("desk");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(() -> "[Desk lamp]".equals(names(found)));
        assertEquals("[Desk lamp]", names(found));
    }

    /** The advert names the list shows, in order. */
    private static String names(RecyclerView list) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (String row : items(list)) {
            for (String name : new String[]{"Desk lamp", "Floor lamp", "Bicycle"}) if (row.contains(name)) names.add(name);
        }
        return names.toString();
    }

    /** Idles until done holds (or 10 s). */
    private static void idle(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }
}
