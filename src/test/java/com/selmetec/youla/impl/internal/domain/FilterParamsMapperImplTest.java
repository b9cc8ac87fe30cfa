/*
 * Checks FilterParamsMapperImpl, which turns a Filter into a map of query parameters. An empty
 * Filter yields only the three sort keys. A filter with prices, a location, a radius, search text,
 * a sort mode and delivery set adds a key for each. A copy with another radius and sort mode shows
 * which keys drop out or change.
 */
package com.selmetec.youla.impl.internal.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import com.selmetec.youla.core.impl.domain.EmojiRemoverLegacyImpl;
import com.selmetec.youla.filters.api.data.model.Filter;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Search and feed requests: the filter the user set becomes the query parameters sent to the server. */
@RunWith(RobolectricTestRunner.class)
// a plain Application hosts this unit (it needs none of the start's graph)
@Config(application = Application.class)
public class FilterParamsMapperImplTest {

    /**
     * The mapper gets the legacy emoji remover, which is what strips the emoji from the search
     * text below.
     */
    private final FilterParamsMapperImpl mapper = new FilterParamsMapperImpl(new EmojiRemoverLegacyImpl());

    @Test
    public void unsetValuesAreLeftOutAndSetOnesMapped() {
        Map<String, String> defaults = mapper.map(new Filter());
        assertEquals("1", defaults.get("server_sort"));
        assertEquals("default", defaults.get("sort_field"));
        assertEquals("asc", defaults.get("sort_direction"));
        // Exactly three keys, so every unset value, prices and search included, is left out.
        assertEquals(3, defaults.size());

        Filter filter = new Filter.Builder(new Filter())
                .bottomPrice(0L).topPrice(500000L)
                .location(new ExtendedLocation(55.75, 37.62)).radius(5)
                .search("диван \uD83D\uDE00").sortMode(1).isOnlyDelivery(true)
                .build();
        Map<String, String> params = mapper.map(filter);
        assertEquals("0", params.get("price_from"));
        assertEquals("500000", params.get("price_to"));
        assertEquals("55.75", params.get("latitude"));
        assertEquals("37.62", params.get("longitude"));
        // The radius of 5 arrives as 5000, multiplied by 1000.
        assertEquals("5000", params.get("distance_max"));
        // The emoji is gone, the word and its trailing space are percent-encoded as UTF-8 bytes,
        // and the space becomes +.
        assertEquals("%D0%B4%D0%B8%D0%B2%D0%B0%D0%BD+", params.get("search"));
        assertEquals("distance", params.get("sort_field"));
        // sortMode 1 maps to sort_field distance with server_sort 2.
        assertEquals("2", params.get("server_sort"));
        assertEquals("1", params.get("delivery_mode"));

        // A copy with radius 0 drops distance_max, and sortMode 3 gives date_published descending
        // with server_sort back to 1.
        Map<String, String> newest = mapper.map(new Filter.Builder(filter).radius(0).sortMode(3).build());
        assertFalse(newest.containsKey("distance_max"));
        assertEquals("date_published", newest.get("sort_field"));
        assertEquals("desc", newest.get("sort_direction"));
        assertEquals("1", newest.get("server_sort"));
    }
}
