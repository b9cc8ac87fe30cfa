/*
 * Button destinations of a text block, each with the slug used for inputs and option matching.
 */
package com.selmetec.youla.store.edit.text_block.domain.model

/**
 * [StoreBlockButtonType]
 */
enum class StoreBlockDestination(val slug: String) {
    STORE_PAGE("page"),
    NONE("none"),
    PRODUCT("product"),
    UNKNOWN("")
}
