/*
 * Lists the product form fields, each paired with the string carried as fieldName.
 */
package com.selmetec.youla.features.product.add_product.presentation

enum class ProductField(val fieldName: String) {
    PHOTO("photo"),
    NAME("name"),
    PRICE("price"),
    CATEGORY("category"),
    REQUIRED_FIELDS("fields");
}
