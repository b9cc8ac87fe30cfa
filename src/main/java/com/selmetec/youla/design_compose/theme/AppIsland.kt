/*
 * Holds island paddings, spacing and corner radius, and combines them with theme colours into a
 * ComposeIslandStyle.
 */
package com.selmetec.youla.design_compose.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selmetec.youla.design_compose.component.island.ComposeIslandStyle

class AppIsland {

    /**
     * Only the end padding varies: true gives start 16, top 12, end 12, bottom 12, and false gives
     * 16, 12, 16, 12, all in dp.
     */
    fun islandRowContentPaddings(isSwitchEndContent: Boolean = false): PaddingValues {
        val trailingPadding = if (isSwitchEndContent) 12.dp else 16.dp
        return PaddingValues(
            start = 16.dp,
            top = 12.dp,
            end = trailingPadding,
            bottom = 12.dp
        )
    }

    val defaultDividerStartPadding: Dp = 16.dp

    val defaultCornerRadius: Dp = 8.dp

    val defaultSpaceBetweenItems: Dp = 12.dp

    @Composable
    fun islandStyle(
        backgroundColor: Color = AppTheme.colors.background.solid,
        cornerRadius: Dp = defaultCornerRadius,
        separatorPadding: PaddingValues? = PaddingValues(start = defaultDividerStartPadding),
        separatorColor: Color = AppTheme.colors.ui.divider
    ): ComposeIslandStyle {
        // A null separatorPadding becomes PaddingValues(), which is zero on every side, so passing
        // null removes the inset; the default indents the separator 16dp from the start.
        return ComposeIslandStyle(
            backgroundColor = backgroundColor,
            cornerRadius = cornerRadius,
            separatorPadding = separatorPadding ?: PaddingValues(),
            separatorColor = separatorColor
        )
    }
}
