/*
 * Extension functions that fill an IslandListScope by calling its startIsland, endIsland, item and
 * separator in a fixed order. The items overloads turn a count or a list into one item call per
 * entry, while itemContent runs later inside each item's composable lambda. The itemsWithSeparator
 * variants add a separator() call after every entry but the last, and splitIsland ends the current
 * island, adds one item, then starts a new one.
 */
package com.selmetec.youla.design_compose.component.island

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Places the content added by islandContent between startIsland() and endIsland()
fun IslandListScope.island(islandContent: IslandListScope.() -> Unit) {
    startIsland()
    islandContent()
    endIsland()
}

fun IslandListScope.items(
    count: Int,
    key: (index: Int) -> Any? = { null },
    contentType: (index: Int) -> Any? = { null },
    isVisible: (index: Int) -> Boolean = { true },
    itemContent: @Composable LazyItemScope.(index: Int) -> Unit,
) {
    // A count of zero or less adds nothing.
    for (i in 0 until count) {
        // key, contentType and isVisible are called here, once per index, when the items are
        // declared.
        item(
            key = key(i),
            contentType = contentType(i),
            isVisible = isVisible(i),
        ) {
            itemContent(i)
        }
    }
}

fun IslandListScope.itemsWithSeparator(
    count: Int,
    key: (index: Int) -> Any? = { null },
    contentType: (index: Int) -> Any? = { null },
    isVisible: (index: Int) -> Boolean = { true },
    itemContent: @Composable LazyItemScope.(index: Int) -> Unit,
) {
    for (i in 0 until count) {
        item(
            key = key(i),
            contentType = contentType(i),
            isVisible = isVisible(i),
        ) {
            itemContent(i)
        }
        // For count 3, separators follow i = 0 and i = 1, giving item, separator, item, separator,
        // item.
        if (i < count - 1) {
            separator()
        }
    }
}

fun IslandListScope.splitIsland(
    key: Any? = null,
    contentType: Any? = null,
    content: @Composable LazyItemScope.() -> Unit
) {
    // Called inside island { }, this gives start, …, end, item, start, …, end, so each startIsland
    // still has a matching endIsland.
    endIsland()
    // No isVisible is passed, so item's default applies.
    item(key = key, contentType = contentType) {
        content()
    }
    startIsland()
}

fun <T> IslandListScope.items(
    items: List<T>,
    key: (item: T) -> Any? = { null },
    contentType: (item: T) -> Any? = { null },
    isVisible: (item: T) -> Boolean = { true },
    itemContent: @Composable LazyItemScope.(item: T) -> Unit,
) {
    for (i in items.indices) {
        val element = items[i]
        item(
            key = key(element),
            contentType = contentType(element),
            isVisible = isVisible(element),
        ) {
            itemContent(element)
        }
    }
}

fun <T> IslandListScope.itemsWithSeparator(
    items: List<T>,
    key: (item: T) -> Any? = { null },
    contentType: (item: T) -> Any? = { null },
    isVisible: (item: T) -> Boolean = { true },
    itemContent: @Composable LazyItemScope.(item: T) -> Unit,
) {
    // For an empty list lastIndex is -1 and the loop never runs; with one element, 0 < 0 fails, so
    // no separator is added.
    val lastIndex = items.lastIndex
    for (i in items.indices) {
        val element = items[i]
        item(
            key = key(element),
            contentType = contentType(element),
            isVisible = isVisible(element),
        ) {
            itemContent(element)
        }
        if (i < lastIndex) {
            separator()
        }
    }
}
