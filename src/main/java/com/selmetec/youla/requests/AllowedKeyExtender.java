/*
 * Declares a shared constant list of product field keys, grouped by blank lines.
 */
package com.selmetec.youla.requests;

import com.selmetec.youla.database.models.Product;

public interface AllowedKeyExtender {
    /**
     * Implementers reach this constant unqualified. One entry is taken from Product.FIELDS rather
     * than written as a literal.
     */
    String[] productKeys = {
            "category",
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
            "delivery_texts"
    };
}
