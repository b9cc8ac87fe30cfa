package com.selmetec.youla.impl.internal.presentation.activity;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.categories.impl.internal.presentation.search.SearchQueryFragment;
import com.selmetec.youla.categories.impl.internal.presentation.search.SearchTabCategoryFragment;
import com.selmetec.youla.features.feed.presentation.SearchTabCategorySearchFeedFragment;
import com.selmetec.youla.impl.internal.presentation.fragment.FilterFragment;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 7: the filter button of a search result feed takes the isFilterEvent route to FilterActivity. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FilterJobTest {

    @Test
    public void resultFeedFilterButtonOpensTheFilter() throws Exception {
        YApplication app = app();
        CasaActivity casa = mainScreen();
        casa.findViewById(R.id.nav_tab_search).performClick();
        await(casa.getSupportFragmentManager(), SearchTabCategoryFragment.class)
                .requireView().findViewById(R.id.search_container_v).performClick();
        EditText field = await(casa.getSupportFragmentManager(), SearchQueryFragment.class)
                .requireView().findViewById(com.selmetec.youla.core.R.id.query_et);
        field.setText("bicycle");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Fragment results = await(casa.getSupportFragmentManager(), SearchTabCategorySearchFeedFragment.class);
        shadowOf(app).clearNextStartedActivities();

        results.requireView().findViewById(R.id.filters_iv).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the filter button opens a screen", next);
        assertEquals(FilterActivity.class.getName(), next.getComponent().getClassName());

        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, next).setup().get();
        assertFalse(filter.isFinishing());
        assertNotNull("the filter form is shown", await(filter.getSupportFragmentManager(), FilterFragment.class).getView());
    }
}
