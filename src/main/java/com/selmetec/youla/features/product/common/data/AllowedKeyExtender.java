/*
 * Declares a shared list of product field keys and a hook, addExtraAllowedKeys(), through which
 * implementers add further allowed keys.
 */
package com.selmetec.youla.features.product.common.data;

import com.selmetec.youla.base.database.api.model.Product;

public interface AllowedKeyExtender {
    /**
     * As an interface field this array is implicitly public static final, but its elements can
     * still be reassigned.
     */
    String[] productKeys = new String[]{"category",
            "subcategory",
            "can_promote",
            "mortgage_available",
            Product.FIELDS.LOCATION_CITY,
            "has_vas",
            "distance_text",
            "description",
            "salary_text",
            "address_text",
            "employer_text",
            "delivery_block",
            "delivery_enabled",
            "delivery_visible",
            "delivery_texts"};

    void addExtraAllowedKeys();
}
