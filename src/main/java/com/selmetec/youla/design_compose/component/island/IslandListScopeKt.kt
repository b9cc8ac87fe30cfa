/*
 * Converts the public list items gathered by the scope into the internal items that get rendered.
 * Intervals marked as islands give each item a position (One, Top, Middle or Bottom), which picks
 * its rounded background shape and decides whether a separator is allowed there. Other intervals
 * are mapped flat, with no shape and insideIsland false. The corner radius comes from the scope's
 * settings.
 */
package com.selmetec.youla.design_compose.component.island

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Mapping for items outside any island: no background shape is given, and a separator is always
 * accepted.
 */
internal fun IslandListItem.mapToInternalIslandListItem(): InternalIslandListItem {
    return when(this) {
        is IslandListItem.Content -> InternalIslandListItem.Content(
            key = key,
            contentType = contentType,
            content = content,
            isVisible = isVisible,
            insideIsland = false
        )
        IslandListItem.Separator -> InternalIslandListItem.Separator(
            insideIsland = false
        )
    }
}

internal fun IslandListItem.mapToInternalIslandListItem(
    cornerRadius: Dp,
    position: IslandItemPosition
): InternalIslandListItem {
    return when(this) {
        is IslandListItem.Content -> {
            // Only the corners that face out of the island are rounded; e.g. with cornerRadius
            // 8.dp a Top item gets 8.dp on topStart and topEnd and 0.dp on the bottom corners, so
            // it joins flush with the item below.
            val (shape, actualCornerRadius) = when(position) {
                IslandItemPosition.One -> RoundedCornerShape(cornerRadius) to cornerRadius * 2
                IslandItemPosition.Top -> {
                    RoundedCornerShape(
                        topStart = cornerRadius,
                        topEnd = cornerRadius,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp,
                    ) to cornerRadius
                }
                IslandItemPosition.Bottom -> {
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = cornerRadius,
                        bottomStart = cornerRadius,
                    ) to cornerRadius
                }
                // Middle items get no background shape at all.
                IslandItemPosition.Middle -> null to 0.dp
            }

            InternalIslandListItem.Content(
                key = key,
                contentType = contentType,
                content = content,
                backgroundShape = shape,
                isVisible = isVisible,
                insideIsland = true
            )
        }
        // A separator is accepted only between two island items; at either island edge, or as the
        // only item of an island, it throws IllegalStateException.
        IslandListItem.Separator -> when(position) {
            IslandItemPosition.Top -> throw IllegalStateException("$this cannot be the last island item")
            IslandItemPosition.Bottom -> throw IllegalStateException("$this cannot be the last island item")
            IslandItemPosition.One -> throw IllegalStateException("$this cannot be the only one island item")
            IslandItemPosition.Middle -> InternalIslandListItem.Separator(
                insideIsland = true
            )
        }
    }
}

internal fun IslandListScopeImpl.prepareItemsToRender(): List<InternalIslandListItem> {
    // Throws IllegalStateException if the scope's settings have not been set yet.
    val settings = checkNotNull(settings)
    val cornerRadius = settings.cornerRadius

    return buildList {
        for (interval in intervals) {
            val islandGroupSize = interval.items.size

            if(interval.isIsland) {
                for(i in interval.items.indices) {
                    add(
                        when {
                            // The size check must come before i == 0, since a lone item is both
                            // first and last; e.g. 3 items map to Top, Middle, Bottom, 2 items to
                            // Top, Bottom, and 1 item to One.
                            islandGroupSize == 1 -> {
                                interval.items[i].mapToInternalIslandListItem(
                                    cornerRadius = cornerRadius,
                                    position = IslandItemPosition.One
                                )
                            }
                            i == 0 -> {
                                interval.items[i].mapToInternalIslandListItem(
                                    cornerRadius = cornerRadius,
                                    position = IslandItemPosition.Top
                                )
                            }
                            i == (islandGroupSize - 1) -> {
                                interval.items[i].mapToInternalIslandListItem(
                                    cornerRadius = cornerRadius,
                                    position = IslandItemPosition.Bottom
                                )
                            }
                            else -> {
                                interval.items[i].mapToInternalIslandListItem(
                                    cornerRadius = cornerRadius,
                                    position = IslandItemPosition.Middle
                                )
                            }
                        }
                    )
                }
            } else {
                // Non-island items keep their order and are marked as outside any island.
                addAll(interval.items.asSequence().map { it.mapToInternalIslandListItem() })
            }
        }
    }
}
