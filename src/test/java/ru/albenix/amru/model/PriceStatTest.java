/*
 * Builds a four-car price list with three cars in the LOW band and one in UP, then checks the
 * per-band and whole lists against the server's order. It applies a descending price sort, then an
 * ascending one, then a null sort, and checks the order each step leaves. The LOW list follows
 * every sort, and a null sort brings back the insertion order. Lookup by advert id still works
 * after all of this.
 */
package ru.albenix.amru.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.albenix.amru.ui.adapter.priceStat.SortingItem;

/** The price statistics of similar cars: the lists per price band, their sorting, and the return to the server's order. */
@RunWith(RobolectricTestRunner.class)
// a plain Application hosts this unit (it needs none of the start's graph)
@Config(application = Application.class)
public class PriceStatTest {

    /**
     * Only the id, price and band differ between cars; the second number, the empty texts and the
     * trailing null are the same for every item.
     */
    private static PriceStatItem item(String id, int price, StatCategory category) {
        return new PriceStatItem(id, price, 10000, category, "", "", "", "", null);
    }

    private static List<String> ids(List<PriceStatItem> items) {
        List<String> ids = new ArrayList<>();
        for (PriceStatItem i : items) ids.add(i.getAdvertId());
        return ids;
    }

    @Test
    public void bandsFilterByCategoryAndSortingReachesThemUntilTheOrderIsReset() {
        PriceStat stat = new PriceStat(new ArrayList<>(Arrays.asList(
                item("a", 500, StatCategory.LOW), item("b", 900, StatCategory.UP),
                item("c", 300, StatCategory.LOW), item("d", 700, StatCategory.LOW))));
        // Filtering keeps the input order: a, c and d are the LOW items in the order they were
        // given.
        assertEquals(Arrays.asList("a", "c", "d"), ids(stat.getPrices(StatCategory.LOW)));
        assertEquals(Arrays.asList("a", "b", "c", "d"), ids(stat.getPrices(null)));

        // With false the prices come highest first: b 900, d 700, a 500, c 300.
        stat.sort(new SortingItem(0, false, PriceStatItem::getPrice));
        assertEquals(Arrays.asList("b", "d", "a", "c"), ids(stat.getPrices(null)));
        assertEquals(Arrays.asList("d", "a", "c"), ids(stat.getPrices(StatCategory.LOW)));
        // With true they come lowest first, so the LOW band runs c 300, a 500, d 700.
        stat.sort(new SortingItem(0, true, PriceStatItem::getPrice));
        assertEquals(Arrays.asList("c", "a", "d"), ids(stat.getPrices(StatCategory.LOW)));

        // A null sort restores the order the list was built in, for the whole list and for each
        // band.
        stat.sort(null);
        assertEquals(Arrays.asList("a", "b", "c", "d"), ids(stat.getPrices(null)));
        assertEquals(Arrays.asList("a", "c", "d"), ids(stat.getPrices(StatCategory.LOW)));
        assertEquals(900, stat.getPrice("b").getPrice());
    }
}
