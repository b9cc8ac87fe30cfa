/*
 * Holds the filter's fixed values: a reason code for sort changes and builders for the
 * publish-time options, the sort keys, and a key-to-code map. Each builder call returns a new
 * mutable collection, so callers may edit the result without affecting other callers.
 */
package com.selmetec.youla.filters;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FilterConstants {

    /**
     * Why the sort mode was changed, passed to FilterObserver.onSortChanged.
     */
    public enum SORT_CHANGE_REASON {
        NOT_CHANGE,
        NO_LOCATION_CHANGE,
        FIRST_NO_LOCATION_CHANGE,
        SUBSCRIPTION_CHANGE
    }


    /**
     * Values are in hours: 24 = one day, 168 = 7 × 24.
     */
    public static List<Integer> publishTimeList() {

        ArrayList<Integer> list = new ArrayList<>();
        list.add(24);   // filter publish date 1 day
        list.add(168);   // filter publish date 7 days

        return list;
    }

    public static List<String> sortList() {

        ArrayList<String> list = new ArrayList<>();
        list.add("default");
        list.add("distance");
        list.add("price");
        list.add("date_published");

        return list;
    }

    /**
     * Each code equals the key's index in sortList, for example price is at index 2 and maps to 2.
     * Lookups don't depend on the put order.
     */
    public static Map<String, Integer> sortModesMap() {

        Map<String, Integer> map = new ArrayMap<>();
        map.put("default", 0);
        map.put("distance", 1);
        map.put("date_published", 3);
        map.put("price", 2);

        return map;
    }
}
