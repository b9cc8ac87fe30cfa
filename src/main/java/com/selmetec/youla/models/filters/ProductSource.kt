/*
 * Enumerates product sources, each paired with a lowercase parameter name.
 */
package com.selmetec.youla.models.filters

enum class ProductSource(val paramName: String) {
    SIMILAR("similar"),
    TILE("tile"),
    LIST("list"),
    BLOCK("block")
}
