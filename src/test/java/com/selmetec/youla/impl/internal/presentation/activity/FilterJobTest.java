package com.selmetec.youla.impl.internal.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selmetec.youla.R;
import com.selmetec.youla.categories.impl.internal.presentation.search.SearchQueryFragment;
import com.selmetec.youla.categories.impl.internal.presentation.search.SearchTabCategoryFragment;
import com.selmetec.youla.features.feed.presentation.SearchTabCategorySearchFeedFragment;
import com.selmetec.youla.impl.internal.presentation.fragment.FilterFragment;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 7: the filter button of a search result feed takes the isFilterEvent route to FilterActivity. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FilterJobTest {

    @Test
    public void resultFeedFilterButtonOpensTheFilter() throws Exception {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        Application app = RuntimeEnvironment.getApplication();
        CasaActivity casa = Robolectric.buildActivity(CasaActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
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

    private static <T extends Fragment> T await(FragmentManager fm, Class<T> cls) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            T found = find(fm, cls);
            if (found != null && found.isResumed()) return found;
            Thread.sleep(20);
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }
}
