/*
 * Collects analytics context for a view: the first three product ids added and the first non-null
 * category, ignoring later values.
 */
package com.selmetec.youla.models;

import java.util.Arrays;

public class AfViewParams {

    public static final int ANALYTICS_CONTENT_SNAPSHOT_COUNT = 3;

    private final String[] firstProductIds = new String[ANALYTICS_CONTENT_SNAPSHOT_COUNT];
    private int firstProductLastAddedIdx = 0;

    private String category = null;

    /**
     * Ids past the third are dropped, and a null id still takes a slot.
     */
    public void addProductId(String productId) {
        if (firstProductLastAddedIdx < ANALYTICS_CONTENT_SNAPSHOT_COUNT) {
            firstProductIds[firstProductLastAddedIdx++] = productId;
        }
    }

    public void setCategory(String category) {
        // A null argument leaves category unset, so a later call can still set it.
        if (this.category == null) {
            this.category = category;
        }
    }

    public String getCategory() {
        return category;
    }

    /**
     * After two ids it returns a two-element copy; once full it returns the internal array itself,
     * so writes to that array change this object.
     */
    public String[] getProductIds() {
        if (firstProductLastAddedIdx == 0) {
            return new String[0];
        } else if (firstProductLastAddedIdx < ANALYTICS_CONTENT_SNAPSHOT_COUNT) {
            return Arrays.copyOf(firstProductIds, firstProductLastAddedIdx);
        } else {
            return firstProductIds;
        }
    }
}
