/*
 * Wraps a search query, and whether it must match exactly, into an analytics property map;
 * getPropertiesMap returns that same map, not a copy.
 */
package com.selmetec.youla.models.dorsalin;

import com.selmetec.youla.analitycs.dorsalin.DorsalinProperty;

import java.util.EnumMap;
import java.util.Map;

public class DorsalinSearchModel {
    private final Map<DorsalinProperty, Object> propertiesMap = new EnumMap<>(DorsalinProperty.class);

    public DorsalinSearchModel(boolean exactMatch, String query) {
        propertiesMap.put(DorsalinProperty.EXACT_MATCH, exactMatch);
        propertiesMap.put(DorsalinProperty.QUERY, query);
    }

    public Map<DorsalinProperty, Object> getPropertiesMap() {
        return propertiesMap;
    }
}
