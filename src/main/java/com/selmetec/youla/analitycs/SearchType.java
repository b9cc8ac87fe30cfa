/*
 * String values that name the kind of search in analytics events.
 */
package com.selmetec.youla.analitycs;

public interface SearchType {
    String CATEGORY = "category";
    String CUSTOM = "search_or_filter";
    String DEFAULT = "default";
}
