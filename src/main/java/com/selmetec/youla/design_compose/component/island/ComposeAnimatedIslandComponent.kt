/*
 * Draws a lazily scrolled list whose entries are either content or separators, each of which may
 * sit inside an island. The composable passes the caller's content builder and corner settings to
 * the state, then the LazyColumn reads the state's item list and draws every entry. Content inside
 * an island gets the style's background, an optional clip shape and a minimum height, while
 * content outside is drawn bare. All content entries fade and resize when their visibility
 * changes. Separators draw a padded divider, on the island background when they sit inside one.
 */
package com.selmetec.youla.design_compose.component.island

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.layout.getDefaultLazyLayoutKey
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.selmetec.youla.design_compose.component.ComposeHorizontalDivider
import com.selmetec.youla.design_compose.theme.AppTheme

@Composable
public fun ComposeAnimatedIslandComponent(
	modifier: Modifier = Modifier,
    state: IslandListState = rememberIslandListState(),
    values: PaddingValues = PaddingValues(0.dp),
    style: ComposeIslandStyle = AppTheme.island.islandStyle(),
    content: IslandListScope.() -> Unit
) {
    val settings = IslandSettings(style.cornerRadius)
    // Runs on each composition before the LazyColumn is built, so the items read below come from
    // the current content lambda and settings.
    state.UpdateContent(content, settings)

    LazyColumn(
    	modifier = modifier,
        state = state.listState,
        contentPadding = values
    ) {
        buildIslandItems(state, style)
    }
}

private fun LazyListScope.buildIslandItems(
	state: IslandListState,
    style: ComposeIslandStyle
) {
	// Reading the MutableState inside the list builder means that assigning a new list makes the
	// LazyColumn rebuild its items.
	val items = state.items.readItems()
    // Content entries report their own content type, while separators use their class's simple
    // name, so all separators share one type and their slots can be reused among themselves.
    itemsIndexed(
    	items = items,
        key = { index, item -> item.getItemKey(index) },
        contentType = { _, item ->
            if (item is InternalIslandListItem.Content) {
            	item.contentType
            } else item.javaClass.simpleName
        }
    ) { index, item ->
    	when (item) {
        	is InternalIslandListItem.Content -> {
            	if (item.insideIsland) {
                	// With no background shape the box is left unclipped, so its background fills
                	// a plain rectangle.
                	val clip = item.backgroundShape?.let { Modifier.clip(it) } ?: Modifier
                    // When isVisible turns false, the entry shrinks and fades but keeps its slot
                    // in the list, so keys and indices do not shift.
                    AnimatedVisibility(
                        visible = item.isVisible,
                        enter = fadeIn() + expandVertically(),
                        exit = shrinkVertically() + fadeOut()
                    ) {
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .then(clip)
                                .background(style.backgroundColor)
                                .defaultMinSize(minHeight = item.minHeight)
                        ) {
                        	// The content receives the enclosing item scope, not the Box scope, so
                        	// it can use item-level modifiers.
                        	item.content(this@itemsIndexed)
                        }
                    }
                } else {
                    AnimatedVisibility(
                        visible = item.isVisible,
                        enter = fadeIn() + expandVertically(),
                        exit = shrinkVertically() + fadeOut()
                    ) {
                        // Outside an island there is no background, clip or minimum height, and
                        // the content sizes itself.
                        Box { item.content(this@itemsIndexed) }
                    }
                }
            }
            is InternalIslandListItem.Separator -> {
            	// Separators are not wrapped in AnimatedVisibility, so they appear and disappear
            	// with the list at once.
            	if (item.insideIsland) {
                     Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(style.backgroundColor),
                    ) {
                        ComposeHorizontalDivider(
                            modifier = Modifier.padding(style.separatorPadding),
                            color = style.separatorColor
                        )
                    }
                } else ComposeHorizontalDivider(
                    modifier = Modifier.padding(style.separatorPadding),
                    color = style.separatorColor
                )
            }
        }
    }
}

/**
 * Returns the current list held by the state.
 */
private fun MutableState<List<InternalIslandListItem>>.readItems(): List<InternalIslandListItem> = value

// Falls back to the list's default key for the position when the item has no explicit key.
@OptIn(ExperimentalFoundationApi::class)
private fun InternalIslandListItem.getItemKey(index: Int): Any = key ?: getDefaultLazyLayoutKey(index)
