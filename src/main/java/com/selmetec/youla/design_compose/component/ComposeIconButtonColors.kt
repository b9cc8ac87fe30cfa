/*
 * Picks icon button colours from the enabled state and draws a clickable, clipped container that
 * hands its content colour to the content it holds. The painter overload wraps the generic
 * overload. It passes layerSize as the container size and uses its own size for the icon, which it
 * tints with the colour it receives. ComposeIconButtonColors holds an enabled and a disabled value
 * for the container and for the content.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import com.selmetec.youla.design_compose.theme.AppTheme

@Immutable
data class ComposeIconButtonColors(
        private val containerColor: Color,
        private val contentColor: Color,
        private val disabledContainerColor: Color,
        private val disabledContentColor: Color,
) {
    @Composable
    internal fun containerColor(enabled: Boolean): State<Color> {
        // Each call returns a State that rememberUpdatedState keeps at the latest choice. For
        // example, enabled=false gives disabledContainerColor.
        return rememberUpdatedState(if (enabled) containerColor else disabledContainerColor)
    }

    @Composable
    internal fun contentColor(enabled: Boolean): State<Color> {
        return rememberUpdatedState(if (enabled) contentColor else disabledContentColor)
    }
}

/**
 * There are two sizes here: size is the drawn icon and layerSize is the clickable container around
 * it.
 */
@Composable
fun ComposeIconButtonComponent(
    icon: Painter,
    modifier: Modifier = Modifier,
    size: Dp = AppTheme.iconButton.defaultIconSize,
    contentDescription: String? = null,
    layerSize: Dp = AppTheme.iconButton.defaultIconLayerSize,
    shape: Shape = AppTheme.iconButton.defaultIconLayerShape,
    enabled: Boolean = true,
    colors: ComposeIconButtonColors = AppTheme.iconButton.iconButtonColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit
) {
    // The content lambda draws the icon at size inside the layerSize box and tints it with the
    // content colour that the generic overload chooses.
    ComposeIconButtonComponent(
        modifier = modifier,
        size = layerSize,
        shape = shape,
        enabled = enabled,
        colors = colors,
        interactionSource = interactionSource,
        onClick = onClick,
        content = { tint ->
            Image(
                painter = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(size),
                colorFilter = ColorFilter.tint(tint)
            )
        }
    )
}

@Composable
fun ComposeIconButtonComponent(
    modifier: Modifier = Modifier,
    size: Dp = AppTheme.iconButton.defaultIconLayerSize,
    shape: Shape = AppTheme.iconButton.defaultIconLayerShape,
    enabled: Boolean = true,
    colors: ComposeIconButtonColors = AppTheme.iconButton.iconButtonColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit,
    content: @Composable (Color) -> Unit
) {
    // Clipping comes before background, so the fill follows shape. When enabled is false, clicks
    // and the ripple are off. The ripple is unbounded with a radius equal to the container size. A
    // caller-supplied interactionSource lets the caller watch press state.
    Box(
        modifier = modifier
            .size(size)
            .clip(shape)
            .background(colors.containerColor(enabled).value)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = size),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // The content reads the enabled-dependent content colour on every composition, so toggling
        // enabled changes the tint.
        content(colors.contentColor(enabled).value)
    }
}
