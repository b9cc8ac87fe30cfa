/*
 * Draws a Material checkbox and passes the checked state, change callback, modifier, enabled flag,
 * interaction source and colors straight through, with the colors taken from the app theme by
 * default.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.selmetec.youla.design_compose.theme.AppTheme

/**
 * A null onCheckedChange is forwarded unchanged. The default interaction source is remembered for
 * each call site.
 */
@Composable
fun ComposeCheckboxComponent(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: ComposeCheckboxColors = AppTheme
        .checkBox
        .colors(),
) {
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = colors
    )
}
