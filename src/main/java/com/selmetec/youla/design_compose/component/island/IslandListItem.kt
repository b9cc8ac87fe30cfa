/*
 * Holds builder input before rendering: either one shared separator object, or a content item with
 * its key, content type, visibility and composable.
 */
package com.selmetec.youla.design_compose.component.island

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal sealed interface IslandListItem {

    object Separator : IslandListItem

    class Content(
        val key: Any?,
        val contentType: Any?,
        val isVisible: Boolean,
        val content: @Composable LazyItemScope.() -> Unit
    ) : IslandListItem
}
