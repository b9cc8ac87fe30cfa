/*
 * Holds shared string keys, view-type names and fixed option lists for the filter domain. The
 * fields are compile-time constants. The two methods build new collections on each call, so
 * callers may change what they receive without affecting later calls.
 */
package com.selmetec.youla.impl.internal.domain;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FilterConstants {

    /**
     * Key strings used to read and write filter data. Changing any of them breaks every reader and
     * writer that matches on the same text.
     */
    public final static String VIEW_TYPE = "view_type";

    public final static String LOCATION = "location";
    public final static String LOCATION_LATITUDE = "latitude";
    public final static String LOCATION_LONGITUDE = "longitude";
    public final static String LOCATION_SHORT_ADDRESS = "short_address";
    public final static String LOCATION_CITY = "city";

    /**
     * Nested keys under the attributes entry. A range uses from and to, and single or multiple
     * selections use value or values.
     */
    public final static String ATTRIBUTES = "attributes";
    public final static String ATTRIBUTES_ID = "id";
    public final static String ATTRIBUTES_SLUG = "slug";
    public final static String ATTRIBUTES_VALUE = "value";
    public final static String ATTRIBUTES_VALUES = "values";
    public final static String ATTRIBUTES_RANGE = "range";
    public final static String ATTRIBUTES_TO = "to";
    public final static String ATTRIBUTES_FROM = "from";

    /**
     * The allowed values for the view_type key.
     */
    public final static String VIEW_TYPE_LIST = "list";
    public final static String VIEW_TYPE_TILE = "tile";
    public final static String VIEW_TYPE_BLOCK = "block";

    /**
     * Wrapped as unmodifiable, so attempts to add or remove elements throw
     * UnsupportedOperationException. The values are ascending.
     */
    public static final List<Integer> RADIUS_LIST = Collections.unmodifiableList(Arrays.asList(1, 5, 10, 25, 50, 100, 200));

    /**
     * Returns a new mutable ArrayList on each call, holding 24 then 168 in that order.
     */
    public static List<Integer> publishTimeList() {
        List<Integer> hours = new ArrayList<>();
        hours.add(24);
        hours.add(168);
        return hours;
    }

    /**
     * Returns a new ArrayMap on each call. The codes do not follow insertion order: price maps to
     * 2 and date_published to 3, so compare by value, never by position.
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
