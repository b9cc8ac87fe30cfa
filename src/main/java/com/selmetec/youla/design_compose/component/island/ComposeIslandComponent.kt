/*
 * Draws a scrolling list of "island" blocks from a caller-supplied builder. The builder is handed
 * to the state object along with the style's corner radius, and the state exposes the result as a
 * flat list of internal items. The LazyColumn then draws that list, where each item is either a
 * content row or a separator. Rows flagged as inside an island get the style's background colour,
 * and content rows also get the item's clip shape and minimum height. The state wraps a
 * LazyListState and is remembered per LazyListState.
 */
package com.selmetec.youla.design_compose.component.island

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.layout.getDefaultLazyLayoutKey
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.selmetec.youla.design_compose.component.ComposeHorizontalDivider
import com.selmetec.youla.design_compose.theme.AppTheme

@Composable
fun ComposeIslandComponent(
    modifier: Modifier = Modifier,
    itemModifier: Modifier = Modifier,
    state: IslandListState = rememberIslandListState(),
    values: PaddingValues = PaddingValues(0.dp),
    style: ComposeIslandStyle = AppTheme.island.islandStyle(),
    content: IslandListScope.() -> Unit
) {
    // Called on each recomposition, before the LazyColumn block reads state.items. Only the corner
    // radius goes into IslandSettings, while colours and separator padding are applied later in
    // buildIslandItems.
    state.UpdateContent(
        content,
        IslandSettings(style.cornerRadius)
    )

    LazyColumn(
        modifier = modifier,
        state = state.listState,
        contentPadding = values
    ) {
        // itemModifier reaches only the Box wrapped around island rows. Content and separators
        // drawn outside an island never receive it.
        buildIslandItems(
            state = state,
            modifier = itemModifier,
            style = style
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.buildIslandItems(
    state: IslandListState,
    modifier: Modifier,
    style: ComposeIslandStyle
) {
    // The key, contentType and content lambdas all index into this one list, so they see the same
    // items for a given build.
    val items: List<InternalIslandListItem> = state.items.value
    // An item without its own key falls back to the list's default key for its index, which no
    // caller key can equal, so such items lose their saved state when earlier items are inserted
    // or removed. Caller keys must be unique across the whole list, or LazyColumn throws.
    items(
        count = items.size,
        key = { index ->
            items[index].key ?: getDefaultLazyLayoutKey(index)
        },
        contentType = { index ->
            val item = items[index]
            if (item is InternalIslandListItem.Content) {
                // Content rows use the caller's content type, so the list reuses a row's
                // composition only for rows of the same type.
                item.contentType
            } else {
                // Items without their own type are grouped by class name, e.g. every Separator
                // shares the type "Separator".
                item.javaClass.simpleName
            }
        }
    ) { index ->
        val item = items[index]
        when (item) {
            is InternalIslandListItem.Content -> {
                // Clip comes before background, so the colour fills only the item's shape. When
                // backgroundShape is null the colour fills a plain rectangle.
                if (item.insideIsland) {
                    Box(
                        modifier = modifier
                            .fillMaxWidth()
                            .then(
                                other = item.backgroundShape?.let { backgroundShape ->
                                    Modifier.clip(backgroundShape)
                                } ?: Modifier
                            )
                            .background(color = style.backgroundColor)
                            .defaultMinSize(minHeight = item.minHeight),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Passes the enclosing LazyItemScope to the caller's content.
                        item.content(this@items)
                    }
                } else {
                    item.content(this@items)
                }
            }
            is InternalIslandListItem.Separator -> {
                if (item.insideIsland) {
                    // The island background fills the whole separator row, including the divider's
                    // padding, and is never clipped.
                    Box(
                        modifier = modifier
                            .fillMaxWidth()
                            .background(color = style.backgroundColor),
                        contentAlignment = Alignment.TopStart
                    ) {
                        ComposeHorizontalDivider(
                            modifier = Modifier.padding(style.separatorPadding),
                            color = style.separatorColor
                        )
                    }
                } else {
                    // Outside an island the divider sits directly on whatever lies behind the
                    // list.
                    ComposeHorizontalDivider(
                        modifier = Modifier.padding(style.separatorPadding),
                        color = style.separatorColor
                    )
                }
            }
        }
    }
}

@Composable
fun rememberIslandListState(
    state: LazyListState = rememberLazyListState()
): IslandListState {
    // Keyed on the LazyListState, so passing a different LazyListState creates a fresh
    // IslandListState.
    return remember(state) { IslandListState(listState = state) }
}
