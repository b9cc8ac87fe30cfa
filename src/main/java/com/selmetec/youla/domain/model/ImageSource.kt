/*
 * Maps each image origin to its string tag; only PRODUCT has deleteOnUpload false.
 */
package com.selmetec.youla.domain.model

enum class ImageSource(val source: String) {

    USER("user"),
    PRODUCT("product"),
    CHAT("chat"),
    DISPUTE("dispute"),
    PORTFOLIO("portfolio"),
    STORE("store"),
    CV("cv"),
    DEFAULT("default");

    val deleteOnUpload: Boolean
        get() = this != PRODUCT
}
