/*
 * Unit-tests SuggestionInteractorImpl's recent-search history against a real SuggestionRepository
 * kept in SharedPreferences, with an API proxy that fails on any call. history loads suggestions
 * for an empty query and collects their titles; save stores a SearchSuggestion and blocks until it
 * completes. One test checks order, de-duplication, the cap, and that an emoji-escaped text or
 * another store id adds nothing. The other checks which category each saved entry reports.
 */
package com.selmetec.youla.suggests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import com.google.gson.Gson;
import com.selmetec.youla.core.impl.domain.EmojiRemoverLegacyImpl;
import com.selmetec.youla.filters.data.model.SearchSuggestion;
import com.selmetec.youla.filters.data.model.SuggestionFilters;
import com.selmetec.youla.suggests.api.SearchSuggestionApi;
import com.selmetec.youla.suggests.presentation.SuggestionItem;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Search: an empty query shows the recent searches of the store, kept newest first, without repeats, at most 7. */
@RunWith(RobolectricTestRunner.class)
// a plain Application hosts this unit (it needs none of the start's graph)
@Config(application = Application.class)
public class SuggestionInteractorImplTest {

    /**
     * Every method of the proxy throws AssertionError, so any test whose empty-query path reaches
     * the API fails.
     */
    private final SearchSuggestionApi api = (SearchSuggestionApi) Proxy.newProxyInstance(
            SearchSuggestionApi.class.getClassLoader(), new Class<?>[] {SearchSuggestionApi.class},
            (proxy, method, args) -> { throw new AssertionError("an empty query asks no server"); });
    /**
     * Robolectric builds a fresh application for each test, so the "suggest-test" preferences, and
     * with them the history, start empty.
     */
    private final SuggestionInteractorImpl interactor = new SuggestionInteractorImpl(
            new SuggestionRepository(api, new Gson(), RuntimeEnvironment.getApplication()
                    .getSharedPreferences("suggest-test", Context.MODE_PRIVATE)),
            new EmojiRemoverLegacyImpl());

    private List<String> history(String storeId) {
        List<String> titles = new ArrayList<>();
        // blockingGet makes the load synchronous, so the titles are read in the order the
        // interactor emits them.
        for (SuggestionItem item : interactor.loadSuggestion("", storeId, Collections.emptyMap()).blockingGet()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    private void save(String storeId, String text, SuggestionFilters filters) {
        interactor.saveSuggestion(storeId, new SearchSuggestion(text, null, filters)).blockingAwait();
    }

    @Test
    public void recentSearchesAreNewestFirstWithoutRepeatsAndCapped() {
        // Eight saves against a cap of seven: "a", the oldest, drops out.
        for (String text : new String[] {"a", "b", "c", "d", "e", "f", "g", "h"}) {
            save("1", text, null);
        }
        assertEquals(List.of("h", "g", "f", "e", "d", "c", "b"), history("1"));
        // Saving "d" again moves it to the front instead of adding a second copy, and the list
        // stays at seven.
        save("1", "d", null);
        assertEquals(List.of("d", "h", "g", "f", "e", "c", "b"), history("1"));
        // After EmojiRemoverLegacyImpl runs, this text adds no entry, so the list is unchanged.
        save("1", "\uD83D\uDE00", null);
        assertEquals(List.of("d", "h", "g", "f", "e", "c", "b"), history("1"));
        // History is kept per store id, so store "1"'s saves never show under "2".
        assertTrue(history("2").isEmpty());
    }

    @Test
    public void lastCategoryPrefersTheSubcategory() {
        save("3", "shoes", new SuggestionFilters(10, 15));
        save("3", "cars", new SuggestionFilters(7, null));
        save("3", "any", null);
        // Newest first: index 0 is "any" (no filters), 1 is "cars", 2 is "shoes".
        List<SuggestionItem> items = interactor.loadSuggestion("", "3", Collections.emptyMap()).blockingGet();
        assertFalse(items.get(0).getMeta().getHasLastCategory());
        assertEquals("7", items.get(1).getMeta().getLastCategoryId());
        assertTrue(items.get(2).getMeta().getHasLastCategory());
        // The entry saved with both values reports 15, the second argument, not 10.
        assertEquals("15", items.get(2).getMeta().getLastCategoryId());
    }
}
