/*
 * Draws a full-width horizontal line one dp high, filled with the given color, which defaults to
 * the theme's divider color.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selmetec.youla.design_compose.theme.AppTheme

@Composable
fun ComposeHorizontalDivider(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.ui.divider,
) {
    // The caller's modifier comes first, so fillMaxWidth and height(1.dp) are applied after
    // anything it sets.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(color)
    )
}
