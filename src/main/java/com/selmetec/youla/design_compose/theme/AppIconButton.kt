/*
 * Holds icon-button sizes and a shape, and builds the button's colour set from theme colours
 * during composition.
 */
package com.selmetec.youla.design_compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selmetec.youla.design_compose.component.ComposeIconButtonColors

class AppIconButton {

    val defaultIconSize: Dp = 24.dp

    val defaultIconLayerSize: Dp = 40.dp

    /**
     * RoundedCornerShape(50) means 50 percent corners, so the 40dp layer is drawn as a circle.
     */
    val defaultIconLayerShape: RoundedCornerShape = RoundedCornerShape(50)

    /**
     * Default arguments are evaluated in order, so disabledContentColor sees the caller's
     * contentColor; copy replaces its alpha rather than scaling it, for example a contentColor at
     * alpha 0.5 gives 0.24, not 0.12.
     */
    @Composable
    fun iconButtonColors(
        containerColor: Color = AppTheme.colors.common.transparent,
        contentColor: Color = AppTheme.colors.icon.accent,
        disabledContainerColor: Color = AppTheme.colors.common.transparent,
        disabledContentColor: Color = contentColor.copy(alpha = AppDefaults.AlphaDisabled24)
    ): ComposeIconButtonColors = ComposeIconButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor
    )
}
