/*
 * Renders a one-line value cell: right-aligned text that fills the free width, optionally followed
 * by an arrow icon, with both colors passed through disableBy when the cell is inactive. Every
 * displayed property lives in Compose snapshot state, so the single instance kept by the companion
 * factory redraws when new arguments are written into it instead of being rebuilt.
 * rememberSelectCellContent is the entry point and fills in theme defaults.
 */
package com.selmetec.youla.design_compose.component.row.cell

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.design_compose.component.ComposeTextComponent
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.design_compose.utils.disableBy

@Stable
class SelectCellContent private constructor(
    text: String,
    showArrow: Boolean,
    active: Boolean,
    style: TextStyle,
    color: Color,
) : CellContent {

    /**
     * Snapshot-backed like the fields below, so writing it from the factory recomposes the content
     * that reads it.
     */
    var text by mutableStateOf(text)

    var showArrow by mutableStateOf(showArrow)

    /**
     * When false, both the text color and the arrow tint go through disableBy with true.
     */
    var active by mutableStateOf(active)

    var style by mutableStateOf(style)

    var color by mutableStateOf(color)

    @Composable
    override operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the text all the width the arrow leaves, and with TextAlign.End and
            // maxLines 1 the value sits on a single line against the arrow side.
            ComposeTextComponent(
                text = text,
                style = style.copy(textAlign = TextAlign.End),
                color = color.disableBy(!active),
                modifier = Modifier.weight(1f),
                maxLines = 1
            )
            if (showArrow) {
                // The arrow is decorative: it has an empty contentDescription, is 24dp with an 8dp
                // gap after the text, and is tinted with the theme hint icon color, not the text
                // color.
                Image(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(24.dp),
                    painter = painterResource(id = R.drawable.ic_link_24),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(
                        color = AppTheme.colors.icon.hint.disableBy(!active)
                    )
                )
            }
        }
    }

    companion object {
        // Keeps one remembered instance and pushes the latest arguments into its state.
        @Composable
        operator fun invoke(
            text: String,
            showArrow: Boolean,
            active: Boolean,
            style: TextStyle,
            color: Color
        ) = remember { SelectCellContent(text, showArrow, active, style, color) }.also {
            // remember has no keys, so the constructor arguments count only on first composition;
            // these assignments carry every later value.
            it.text = text
            it.showArrow = showArrow
            it.active = active
            it.style = style
            it.color = color
        }
    }
}

/**
 * Defaults are no arrow, active, title1 typography and the link text color from AppTheme.
 */
@Composable
fun rememberSelectCellContent(
    text: String,
    showArrow: Boolean = false,
    active: Boolean = true,
    style: TextStyle = AppTheme.typography.title1,
    color: Color = AppTheme.colors.text.link
) = SelectCellContent(text, showArrow, active, style, color)
