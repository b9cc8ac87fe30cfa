package com.selmetec.youla.design_compose.component.row.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.design_compose.theme.AppTheme

/**
 * The default tint reads AppTheme, so this must run during composition.
 */
@Composable
fun rememberIconCellContent(
    icon: Painter,
    active: Boolean = true,
    tint: Color = AppTheme.colors.icon.primary
) = IconCellContent(icon, active, tint)

/**
 * Uses the same link drawable and hint tint as the SelectCellContent arrow.
 */
@Composable
fun rememberArrowIconCellContent(
    active: Boolean = true
) = IconCellContent(
    painterResource(id = R.drawable.ic_link_24),
    active,
    AppTheme.colors.icon.hint
)
