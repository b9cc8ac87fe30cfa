/*
 * Holds an island's background color and corner radius plus its separators' padding and color,
 * marked @Stable for Compose.
 */
package com.selmetec.youla.design_compose.component.island

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Stable
data class ComposeIslandStyle(
    val backgroundColor: Color,
    val cornerRadius: Dp,

    val separatorPadding: PaddingValues,
    val separatorColor: Color
)
