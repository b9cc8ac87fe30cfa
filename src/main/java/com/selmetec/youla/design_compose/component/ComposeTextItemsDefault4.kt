/*
 * Draws one entry of a lazy list as a text sample, taking the string and style from a Pair at the
 * given index. The text and its surrounding border share the one color passed to the constructor.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

// Renders one text sample per list entry, framed with a border of the same color.
internal class ComposeTextItemsDefault4(
    private val items: List<Pair<String, TextStyle>>,
    private val color: Color,
) {
    /**
     * The index must lie within items, or the list access throws IndexOutOfBoundsException. For
     * example, index 1 takes the second pair's text and style.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope, index: Int,
    ) {
        // Padding is applied before the border, so the 8 dp gap lies outside the 1 dp frame.
        ComposeTextComponent(
            text = items[index].first,
            style = items[index].second,
            color = color,
            modifier = Modifier
                .padding(8.dp)
                .border(
                    border = BorderStroke(1.dp, color),
                )
        )
    }
}
