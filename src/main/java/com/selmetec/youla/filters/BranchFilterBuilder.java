/*
 * Turns a JSON object of filter keys into a Filter, or returns null when none of the recognised
 * keys is present. Each key is read only if present and applied only if its value passes a check,
 * with units converted on the way. Rejected values leave the Filter's defaults, and values of the
 * wrong JSON type throw JSONException to the caller.
 */
package com.selmetec.youla.filters;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchFilterBuilder {
    /**
     * Преобразует json-ответ из Branch в фильтр
     * <p/>
     * Если хоть один ключ есть, то и весь фильтр рассматривается.
     *
     * @param filterJson json-ответ из Branch
     * @return фильтр или null, если ни одного ключа фильтра нет
     */
    public Filter buildFilter(Context context, JSONObject filterJson) throws JSONException {
        // Any recognised key, even one whose value is later rejected, yields a non-null Filter
        // marked locked, with default values for every rejected or absent key.
        Filter filter = null;
        if (hasFilterParams(filterJson)) {
            filter = new Filter();
            filter.setLocked(true);
            if (filterJson.has("search")) {
                String search = filterJson.getString("search");
                if (!TextUtils.isEmpty(search)) {
                    filter.setSearch(search);
                }
            }
            if (filterJson.has("category")) {

            }
            if (filterJson.has("distance_max")) {
                int radius = filterJson.getInt("distance_max");
                if (isDistanceAllowed(radius)) {
                    // Integer division turns the distance into radius units of 1000, so
                    // distance_max 5000 gives radius 5, which buildRequestParams in YFilterManager
                    // multiplies back to 5000.
                    filter.setRadius(Math.round(radius / 1000));
                }
            }
            if (filterJson.has("price_from")) {
                int bottomPrice = filterJson.getInt("price_from");
                if (isNonNegative(bottomPrice)) {
                    // Prices are stored multiplied by 100, so price_from 250 becomes 25000; a
                    // negative value leaves the default -1, which means no lower bound.
                    filter.setBottomPrice(bottomPrice * 100L);
                }
            }
            if (filterJson.has("price_to")) {
                int topPrice = filterJson.getInt("price_to");
                if (isNonNegative(topPrice)) {
                    filter.setTopPrice(topPrice * 100L);
                }
            }
            if (filterJson.has("published_time")) {
                // The value is checked as an int against the allowed list, then multiplied by
                // 3600, so 24 becomes 86400, the window in seconds that is subtracted from the
                // current time when requests are built.
                long date = filterJson.getLong("published_time");
                if (isPublishedTimeValid(date)) {
                    filter.setDate(60 * 60 * date);
                }
            }
            if (filterJson.has("sort")) {
                String sort = filterJson.getString("sort");
                // Only names found in the allowed sort list are mapped to a numeric mode.
                if (!TextUtils.isEmpty(sort) && isSortValid(sort)) {
                    filter.setSortMode(getSortMode(sort));
                }
            }
        }
        return filter;
    }

    private boolean hasFilterParams(JSONObject filterJson) {
        return filterJson.has("search") || filterJson.has("category") || filterJson.has("subcategory") ||
                filterJson.has("distance_max") || filterJson.has("price_from") || filterJson.has("price_to") ||
                filterJson.has("published_time") || filterJson.has("sort");
    }

    private boolean isDistanceAllowed(int distance) {
        return com.selmetec.youla.impl.internal.domain.FilterConstants.RADIUS_LIST.contains(distance);
    }

    private boolean isNonNegative(int number) {
        return number >= 0;
    }

    private boolean isPublishedTimeValid(long publishedTime) {
        return FilterConstants.publishTimeList().contains((int) publishedTime);
    }

    private boolean isSortValid(String sort) {
        return FilterConstants.sortList().contains(sort);
    }

    /**
     * A name missing from the mode map falls back to 0, which Filter lists as distance sorting.
     */
    private static int getSortMode(String sort) {
        Integer sortMode = FilterConstants.sortModesMap().get(sort);
        if (sortMode != null){
            return sortMode;
        }
        return 0;
    }
}
