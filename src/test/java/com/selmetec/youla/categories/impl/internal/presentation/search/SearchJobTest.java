package com.selmetec.youla.categories.impl.internal.presentation.search;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.selmetec.youla.R;
import com.selmetec.youla.features.feed.presentation.SearchTabCategorySearchFeedFragment;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;

/** Job 6: the search tab, its search field, a typed query, and the result feed it opens. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchJobTest {

    @Test
    public void searchTabQueryOpensTheResultFeed() throws Exception {
        app();
        CasaActivity casa = mainScreen();

        casa.findViewById(R.id.nav_tab_search).performClick();
        SearchTabCategoryFragment tab = await(casa.getSupportFragmentManager(), SearchTabCategoryFragment.class);
        tab.requireView().findViewById(R.id.search_container_v).performClick();

        SearchQueryFragment query = await(casa.getSupportFragmentManager(), SearchQueryFragment.class);
        EditText field = query.requireView().findViewById(com.selmetec.youla.core.R.id.query_et);
        field.setText("bicycle");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Fragment result = await(casa.getSupportFragmentManager(), SearchTabCategorySearchFeedFragment.class);
        assertNotNull(result.getView());
        assertTrue(result.isResumed());
    }
}
