/*
 * Enumerates image sources, each paired with the lowercase string held in source.
 */
package com.selmetec.youla.models.image

enum class ImageSource(val source: String) {
    USER("user"),
    PRODUCT("product"),
    STORY("story"),
    CHAT("chat"),
    DISPUTE("dispute"),
    PORTFOLIO("portfolio"),
    DEFAULT("default")
}
