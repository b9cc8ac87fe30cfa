/*
 * Enumerates layout modes with their column counts, event names and product sources; LIST and
 * BLOCK show one column, TILE shows two.
 */
package com.selmetec.youla.models.filters

enum class ColumnMode(
        val columnsCount: Int,
        val gaEventName: String,
        val beEventName: String,
        val source: ProductSource
) {
    LIST(1, "ListOn", "list", ProductSource.LIST),
    TILE(2, "TileOn", "tile", ProductSource.TILE),
    BLOCK(1, "BlockOn", "block", ProductSource.BLOCK);

    val isTitle: Boolean get() = this === TILE
    val isList: Boolean get() = this === LIST
    val isBlock: Boolean get() = this === BLOCK
    /**
     * Builds a new map on each call; TILE yields mode to tile.
     */
    val beParams: Map<String, String> get() = hashMapOf("mode" to beEventName)
}
