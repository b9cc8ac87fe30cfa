/*
 * Lists product form fields, each paired with its string name.
 */
package com.selmetec.youla.activities.product

enum class ProductField(val fieldName: String) {
    PHOTO("photo"),
    NAME("name"),
    PRICE("price"),
    CATEGORY("category"),
    REQUIRED_FIELDS("fields")
}
