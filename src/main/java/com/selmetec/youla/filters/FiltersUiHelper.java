/*
 * Turns a Filter's stored values into the labels and balloon chips shown in the filter UI, and
 * maps between spinner positions and stored values for sort mode, search radius and date range.
 * Radius positions index SEARCH_RADIUS_LIST_KM, plus one extra position after its end that means
 * more than the largest radius. Date positions 0 to 2 map to deltas of one day, seven days and no
 * limit. getBaloons and getMatchingIds apply the same default checks: location set and not the
 * user's own, radius not 50, price bound not -1, date not 0, non-default category, and sort
 * position not 0. Because of this, the action codes in one line up with the other.
 */
package com.selmetec.youla.filters;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.selmetec.youla.R;
import com.selmetec.youla.filters.domain.model.FilterResources;
import com.selmetec.youla.impl.internal.domain.model.FilterResourcesKt;
import com.selmetec.youla.models.Baloon;
import com.selmetec.youla.models.field.Field;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FiltersUiHelper {
    /**
     * Used only by getRadiusId, to decide whether a radius has its own slot in the list.
     */
    private final FilterResources filterResources;

    public FiltersUiHelper(FilterResources filterResources) {
        this.filterResources = filterResources;
    }

    /**
     * @return значения для спиннера сортировки
     */
    public List<String> getModesStrings(Resources res, boolean isLocal) {
        final List<String> strings = new ArrayList<>();

        // Position 0 stays in the list, as null in local mode, so positions 1 to 3 mean the same
        // thing in both modes; getSortBaloon indexes this list by those positions.
        if (isLocal) {
            strings.add(null);
        } else {
            strings.add(res.getString(R.string.by_default));
        }

        strings.add(res.getString(R.string.by_distance));
        strings.add(res.getString(R.string.by_price));
        strings.add(res.getString(R.string.by_newest));

        return strings;
    }

    public String[] getRadiusStrings(Resources res) {
        return getRadiusStrings(res, false);
    }

    public String[] getRadiusStrings(Resources res, boolean isLocal) {
        // There is one slot per list entry plus a final more-than slot: for N radii, positions 0
        // to N-1 show that radius and position N shows more than the last one.
        String[] values = new String[FilterResourcesKt
                .SEARCH_RADIUS_LIST_KM.size() + 1];
        for(int i = 0; i < values.length; i++) {
            values[i] = getRadiusString(res, i, isLocal);
        }
        return values;
    }

    /**
     * Получить текст радиуса поиска
     * @param id позиция
     * @return текст
     */
    public String getRadiusString(Resources res, int id, boolean isLocal) {
        final String suffix = res.getString(R.string.kilometers_suffix);

        // Local labels leave out the distance prefix, which is why the more-than word is
        // lowercased only when it follows the prefix.
        String prefix = "";
        if (!isLocal){
            prefix = res.getString(R.string.on_distance) + " ";
        }

        // Valid ids run from 0 to the list size. The size itself reuses the last radius: if the
        // list ends with 100, that id yields the more-than label with 100, while smaller ids print
        // the radius at that index.
        return id == FilterResourcesKt
                .SEARCH_RADIUS_LIST_KM.size() ?
                prefix + (isLocal ? res.getString(R.string.more_than) : res.getString(R.string.more_than).toLowerCase()) + " " + FilterResourcesKt
                    .SEARCH_RADIUS_LIST_KM.get(id-1) + " " + suffix
                : prefix + FilterResourcesKt
                    .SEARCH_RADIUS_LIST_KM.get(id) + " " + suffix;
    }

    public String[] getDateStrings(Resources res) {
        return new String[] {
                res.getString(R.string.in_24_hours),
                res.getString(R.string.in_7_days),
                res.getString(R.string.in_all_time)
        };
    }

    public int getRadiusId(int radiusKm) {
        // Unsupported radii fall into the extra more-than slot, so getRadiusString still has a
        // label for them.
        return filterResources.isSupportedRadius(radiusKm)
                ? FilterResourcesKt.SEARCH_RADIUS_LIST_KM.indexOf(Integer.valueOf(radiusKm))
                : FilterResourcesKt.SEARCH_RADIUS_LIST_KM.size();
    }

    public Map<Integer, Long> dateDeltas() {
        Map<Integer, Long> map = new HashMap<>(4);
        // The values are seconds: 86400 is 24*60*60 and 604800 is seven times that. 0 means no
        // date limit, the same value getBaloons treats as the default date.
        map.put(0, 86400L); // in 24 hours
        map.put(1, 604800L); // in 7 days
        map.put(2, 0L); // in all time
        return map;
    }

    public int getDateId(long delta) {
        Map<Integer, Long> map = dateDeltas();

        // Any delta not in the map falls back to the last position, the all-time entry; for
        // example, 604800 gives 1 and 3600 gives 2.
        int id = map.size() - 1;

        for (int i = 0; i < map.size(); i++) {
            // The stored Long is unboxed for this comparison, so numeric values are compared
            // rather than object identity.
            if (map.get(i) == delta) {
                id = i;
                break;
            }
        }
        return id;
    }

    public long getDateDeltaById(int id) {
        Map<Integer, Long> map = dateDeltas();
        // Ids without an entry give 0, the same delta as the all-time position.
        return map.containsKey(id) ? map.get(id) : 0;
    }

    public int getRadiusById(int id) {
        // Ids at or past the list size, including the more-than position, give 0.
        return FilterResourcesKt.SEARCH_RADIUS_LIST_KM.size() <= id ? 0 : FilterResourcesKt.SEARCH_RADIUS_LIST_KM.get(id);
    }

    public int getFiltersMode(int modePosition) {
        // Positions 0 to 2 map to themselves, and every other value, negatives included, collapses
        // to 3; getFiltersModePosition applies the same mapping in the other direction.
        switch (modePosition) {
            case 0:  return 0;
            case 1:  return 1;
            case 2:  return 2;
            default: return 3;
        }
    }

    public int getFiltersModePosition(int mode) {
        switch (mode) {
            case 0:  return 0;
            case 1:  return 1;
            case 2:  return 2;
            default: return 3;
        }
    }

    /**
     * Balloons of the parts of the filter that differ from the default. Each filterId is the
     * action code YFilterManager.applyFilterChange takes to clear that part (6: the tag field
     * named by the slug).
     */
    public List<Baloon> getBaloons(Context context, Filter filter) {
        final Resources res = context.getResources();
        final List<Baloon> baloons = new ArrayList<>();
        // Balloons are appended in code order 1 to 5, then the tag balloons, then code 7. Each
        // test matches the one in getMatchingIds.
        if (filter.getLocation() != null && !filter.isMyLocation()) {
            baloons.add(new Baloon(1, filter.getLocation().getShortDescription()));
        }
        if (filter.getRadius() != 50) {
            // isLocal is true here, so the chip shows just the radius, or the capitalised
            // more-than label, without the distance prefix.
            baloons.add(new Baloon(2, getRadiusString(res, getRadiusId(filter.getRadius()), true)));
        }
        final long bottomPrice = filter.getBottomPrice();
        final long topPrice = filter.getTopPrice();
        final String currency = " " + res.getString(R.string.currency_symbol);
        // -1 marks an unset bound. Prices are divided by 100 with integer division, so a bottom
        // price of 150099 shows as 1500.
        if (bottomPrice != -1 && topPrice != -1) {
            baloons.add(new Baloon(3, res.getString(R.string.price_from_and_to, bottomPrice / 100, topPrice / 100) + currency));
        } else if (bottomPrice != -1) {
            baloons.add(new Baloon(3, res.getString(R.string.price_from, bottomPrice / 100) + currency));
        } else if (topPrice != -1) {
            baloons.add(new Baloon(3, res.getString(R.string.price_to, topPrice / 100) + currency));
        }
        if (filter.getDate() != 0) {
            // getDateId always returns 0 to 2, which stays within the three date strings; unknown
            // deltas show the all-time label.
            baloons.add(new Baloon(4, getDateStrings(res)[getDateId(filter.getDate())]));
        }
        final Field category = filter.getCategory();
        if (category != null && !category.isDefault()) {
            final Field subCategory = category.getSubCategory();
            // The label prefers a non-default subcategory, while the icon and slug always come
            // from the top category.
            final Field shown = subCategory != null && !subCategory.isDefault() ? subCategory : category;
            baloons.add(new Baloon(5, shown.getName(), category.getIconUrl(), category.getSlug()));
            if (subCategory != null && subCategory.hasChild()) {
                for (Field child : subCategory.getNotNullChildList()) {
                    if (child.hasSelectedTags()) {
                        // Adds one tag balloon per child field with selected tags, using the
                        // two-argument Baloon and the child's slug, which names the tag field to
                        // clear.
                        baloons.add(new Baloon(child.getSelectedTagsString(), child.getSlug()));
                    }
                }
            }
        }
        final Baloon sortBaloon = getSortBaloon(context, filter);
        if (sortBaloon != null) {
            baloons.add(sortBaloon);
        }
        return baloons;
    }

    /**
     * The sort balloon (action code 7), or null for the default sort by distance.
     */
    public Baloon getSortBaloon(Context context, Filter filter) {
        // Modes above 2 map to position 3, the newest label. Position 0 returns null instead of
        // showing the by-default text.
        final int position = getFiltersModePosition(filter.getSortMode());
        if (position == 0) {
            return null;
        }
        return new Baloon(7, getModesStrings(context.getResources(), false).get(position));
    }

    /**
     * The action codes (see getBaloons) of the parts of the filter that differ from the default.
     */
    public Set<Integer> getMatchingIds(Filter filter) {
        // LinkedHashSet keeps the codes in insertion order and stores 6 only once, even when
        // several children have tags and getBaloons adds one balloon for each.
        final Set<Integer> ids = new LinkedHashSet<>();
        if (filter.getLocation() != null && !filter.isMyLocation()) ids.add(1);
        if (filter.getRadius() != 50) ids.add(2);
        if (filter.getBottomPrice() != -1 || filter.getTopPrice() != -1) ids.add(3);
        if (filter.getDate() != 0) ids.add(4);
        final Field category = filter.getCategory();
        if (category != null && !category.isDefault()) {
            ids.add(5);
            final Field subCategory = category.getSubCategory();
            if (subCategory != null && subCategory.hasChild()) {
                for (Field child : subCategory.getNotNullChildList()) {
                    if (child.hasSelectedTags()) ids.add(6);
                }
            }
        }
        if (getFiltersModePosition(filter.getSortMode()) != 0) ids.add(7);
        // Codes 8 and 9 have no balloon in getBaloons; they are reported only here.
        if (filter.isSubscribe()) ids.add(8);
        if (filter.isPayment()) ids.add(9);
        return ids;
    }
}
