/*
 * Wraps Material's Switch, filling in the design-system colours from the theme when the caller
 * passes none.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.selmetec.youla.design_compose.theme.AppTheme

@Composable
fun ComposeSwitchComponent(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: ComposeSwitchColors = AppTheme.switch.colors(),
) {
    // A null onCheckedChange leaves the switch unable to toggle on tap; the remembered
    // interactionSource survives recompositions at the same call site.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = colors
    )
}
