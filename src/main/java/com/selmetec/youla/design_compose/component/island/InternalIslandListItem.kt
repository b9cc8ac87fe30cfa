/*
 * Models render-ready island list rows, each either a separator or a content item, and each
 * flagged as inside an island or not.
 */
package com.selmetec.youla.design_compose.component.island

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal sealed class InternalIslandListItem(
    open val key: Any?,
    open val insideIsland: Boolean
) {

    /**
     * A separator passes a null key to the base class, so it has no key of its own.
     */
    data class Separator(override val insideIsland: Boolean) : InternalIslandListItem(null, insideIsland)

    data class Content(
        override val key: Any?,
        val contentType: Any?,
        val content: @Composable LazyItemScope.() -> Unit,
        val minHeight: Dp = 0.dp,
        val backgroundShape: Shape? = null,
        val isVisible: Boolean = true,
        override val insideIsland: Boolean
    ) : InternalIslandListItem(key, insideIsland)
}
