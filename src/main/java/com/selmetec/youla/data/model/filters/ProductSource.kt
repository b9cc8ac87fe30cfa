/*
 * Ways a product list is shown, each with a lowercase parameter string.
 */
package com.selmetec.youla.data.model.filters

enum class ProductSource(val paramName: String) {
    SIMILAR("similar"),
    TILE("tile"),
    LIST("list"),
    BLOCK("block")
}
