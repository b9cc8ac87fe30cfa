package com.selmetec.youla.categories.impl.internal.presentation.search;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.items;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.selmetec.youla.R;
import com.selmetec.youla.features.feed.presentation.SearchTabCategorySearchFeedFragment;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 6: the search tab lists the stand-in's categories; a typed query shows the stored adverts that match it. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchJobTest {
    static final String DATA = "{\"users\":[{\"id\":\"5e0a1b2c3d4e5f6a7b8c9d01\",\"name\":\"Gleb\"}],"
            + "\"categories\":[{\"id\":\"1\",\"title\":\"Transport\",\"slug\":\"transport\",\"order\":0,\"subcategories\":"
            + "[{\"id\":\"2\",\"title\":\"Bicycles\",\"slug\":\"bicycles\",\"subcategories\":[]}]},"
            + "{\"id\":\"10\",\"title\":\"Electronics\",\"slug\":\"electronics\",\"order\":1,\"subcategories\":"
            + "[{\"id\":\"11\",\"title\":\"Phones\",\"slug\":\"phones\",\"subcategories\":[]}]}],"
            + "\"products\":[" + advert("5f0a1b2c3d4e5f6a7b8c9d01", "Touring bicycle", "2") + ","
            + advert("5f0a1b2c3d4e5f6a7b8c9d02", "Old phone", "11") + "]}";

    static String advert(String id, String name, String sub) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"price\":500000,\"category\":\"" + (sub.equals("2") ? "1" : "10")
                + "\",\"subcategory\":\"" + sub + "\",\"date_published\":1765000000,\"type\":\"product\","
                + "\"owner\":{\"id\":\"5e0a1b2c3d4e5f6a7b8c9d01\"},\"images\":[{\"id\":\"i" + id + "\",\"url\":\"/images/" + id + ".png\"}]}";
    }

    static String shown(View root, String wanted) throws InterruptedException {
        String shown = "";
        for (int i = 0; i < 100 && !shown.contains(wanted); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            shown = String.join(" | ", texts(root));
        }
        return shown;
    }

    static void dump(android.view.View v, String in) {
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        String extra = v instanceof androidx.recyclerview.widget.RecyclerView ? " items=" + (((androidx.recyclerview.widget.RecyclerView) v).getAdapter() == null ? -1 : ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount()) : "";
        System.out.println("job: " + in + v.getClass().getSimpleName() + " " + id + " shown=" + v.isShown() + " " + v.getWidth() + "x" + v.getHeight() + t + extra);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), in + "  ");
    }

    @Test
    public void searchTabQueryShowsTheMatchingAdverts() throws Exception {
        server(DATA);
        returningUser(app());
        CasaActivity casa = mainScreen();

        casa.findViewById(R.id.nav_tab_search).performClick();
        SearchTabCategoryFragment tab = await(casa.getSupportFragmentManager(), SearchTabCategoryFragment.class);
        shown(tab.requireView(), "Bicycles");
        String categories = String.join(" / ", items(tab.requireView().findViewById(com.selmetec.youla.categories.impl.R.id.category_rv)));
        System.out.println("job: categories " + categories);
        assertTrue(categories, categories.contains("Bicycles") && categories.contains("Phones"));
        tab.requireView().findViewById(R.id.search_container_v).performClick();

        SearchQueryFragment query = await(casa.getSupportFragmentManager(), SearchQueryFragment.class);
        EditText field = query.requireView().findViewById(com.selmetec.youla.core.R.id.query_et);
        field.setText("bicycle");
        androidx.recyclerview.widget.RecyclerView suggestionList = query.requireView().findViewById(com.selmetec.youla.categories.impl.R.id.search_result_rv);
        shown(suggestionList, "Bicycles");
        String suggestions = String.join(" / ", items(suggestionList));
        System.out.println("job: suggestions " + suggestions);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Fragment result = await(casa.getSupportFragmentManager(), SearchTabCategorySearchFeedFragment.class);
        String adverts = shown(result.requireView(), "Touring bicycle");
        System.out.println("job: results " + adverts);
        assertTrue(adverts, adverts.contains("Touring bicycle"));
        assertFalse(adverts, adverts.contains("Old phone"));
    }
}
