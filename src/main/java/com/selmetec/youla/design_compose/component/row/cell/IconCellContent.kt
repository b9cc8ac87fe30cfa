/*
 * Shows a 24 dp icon as row cell content, tinted with the given colour passed through disableBy
 * with the inverse of active. The companion invoke remembers one instance and copies icon, active
 * and tint into its observable state on each recomposition, so changes redraw the image without
 * creating a new instance. The two top-level helpers add defaults and a fixed link icon.
 */
package com.selmetec.youla.design_compose.component.row.cell

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.selmetec.youla.design_compose.utils.disableBy
import androidx.compose.ui.res.painterResource
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.design_compose.theme.AppTheme

@Stable
class IconCellContent private constructor(
    icon: Painter,
    active: Boolean,
    tint: Color
) : CellContent {
    var icon by mutableStateOf(icon)
    var active by mutableStateOf(active)
    var tint by mutableStateOf(tint)

    @Composable
    override fun invoke() {
        Image(
            painter = icon,
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(tint.disableBy(!active))
        )
    }

    companion object {
        @Composable
        operator fun invoke(icon: Painter, active: Boolean, tint: Color): IconCellContent {
            // Unlike the edit-text cell, every constructor argument is also a state field
            // rewritten here, so no parameter stays frozen at its first-composition value.
            return remember { IconCellContent(icon, active, tint) }.apply {
                this.icon = icon
                this.active = active
                this.tint = tint
            }
        }
    }
}

@Composable
fun rememberIconCellContent(
    icon: Painter,
    active: Boolean = true,
    tint: Color = AppTheme.colors.icon.primary
) = IconCellContent(icon, active, tint)

/**
 * Uses the ic_link_24 drawable with the theme's hint icon colour rather than the primary colour
 * that rememberIconCellContent defaults to; only active can be chosen.
 */
@Composable
fun rememberArrowIconCellContent(
    active: Boolean = true
) = IconCellContent(
    painterResource(id = R.drawable.ic_link_24),
    active,
    AppTheme.colors.icon.hint
)
