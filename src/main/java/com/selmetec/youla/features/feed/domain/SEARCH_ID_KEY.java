/*
 * Four string key constants; only SUBSCRIBTIONS has a mixed-case value rather than upper-case.
 */
package com.selmetec.youla.features.feed.domain;

public final class SEARCH_ID_KEY {

    public static final String CATEGORY_SEARCH = "CATEGORY_SEARCH";

    public static final String SUBSCRIBTIONS = "Subscriptions";

    public static final String BUNDLES = "BUNDLES";

    public static final String HOME = "HOME";
}
