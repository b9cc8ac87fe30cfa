/*
 * Enumerates store block kinds, each carrying a fixed slug string.
 */
package com.selmetec.youla.store.domain.models

enum class AvailableBlockType(val slug: String) {
    CONTACT("contacts"),
    TEXT("text"),
    PRODUCT_LIST("product_list"),
    SINGLE_PRODUCT("product"),
    GALLERY_TEXT("gallery_text"),
    UNKNOWN("")
}
