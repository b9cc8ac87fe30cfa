/*
 * Collects builder calls into ordered intervals, each a run of entries flagged as island or not.
 * item and separator append to the last interval, and startIsland and endIsland each begin a new
 * one. items rebuilds render rows from all intervals on every read, so reusing the scope without
 * clear keeps earlier intervals.
 */
package com.selmetec.youla.design_compose.component.island

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class IslandListScopeImpl : IslandListScope {
    internal var settings: IslandSettings? = null
    internal val intervals: MutableList<Interval> = mutableListOf()

    private fun currentItems(): MutableList<IslandListItem> {
        // Entries added before any startIsland land in an implicit non-island interval created
        // here.
        if (intervals.isEmpty()) intervals.add(Interval(mutableListOf(), isIsland = false))
        return intervals.last().items
    }

    internal fun clear() {
        intervals.clear()
    }

    internal val items: List<InternalIslandListItem>
        get() = this.prepareItemsToRender()

    override fun item(
        key: Any?,
        contentType: Any?,
        isVisible: Boolean,
        content: @Composable LazyItemScope.() -> Unit
    ) {
        currentItems().add(
            IslandListItem.Content(
                key, contentType, isVisible, content
            )
        )
    }

    override fun separator() {
        currentItems().add(IslandListItem.Separator)
    }

    override fun startIsland() {
        intervals.add(Interval(isIsland = true))
    }

    override fun endIsland() {
        intervals.add(Interval(isIsland = false))
    }
}
