package com.selmetec.youla.categories.impl.internal.presentation.search;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selmetec.youla.R;
import com.selmetec.youla.features.feed.presentation.SearchTabCategorySearchFeedFragment;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 6: the search tab, its search field, a typed query, and the result feed it opens. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchJobTest {

    @Test
    public void searchTabQueryOpensTheResultFeed() throws Exception {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        RuntimeEnvironment.getApplication();
        CasaActivity casa = Robolectric.buildActivity(CasaActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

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
