/*
 * Product feed display modes, each carrying its grid column count, analytics event names and the
 * matching ProductSource.
 */
package com.selmetec.youla.data.model.filters

enum class ColumnMode(
    val columnsCount: Int,
    val gaEventName: String,
    val beEventName: String,
    val source: ProductSource
) {
    LIST(
        columnsCount = 1,
        gaEventName = "ListOn",
        beEventName = "list",
        source = ProductSource.LIST
    ),
    /**
     * TILE is the only mode that uses two columns.
     */
    TILE(
        columnsCount = 2,
        gaEventName = "TileOn",
        beEventName = "tile",
        source = ProductSource.TILE
    ),
    BLOCK(
        columnsCount = 1,
        gaEventName = "BlockOn",
        beEventName = "block",
        source = ProductSource.BLOCK
    );


    /**
     * Built once per constant from beEventName; for example, TILE gives the map mode to tile.
     */
    val beParams: Map<String, String> = mapOf("mode" to beEventName)

    fun isBlock() = this == BLOCK

    fun isList() = this == LIST

    fun isTitle() = this == TILE
}
