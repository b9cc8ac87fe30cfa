/*
 * Holds a brush together with a separate solid bottom color for a footer button background.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Marked immutable so Compose can skip recomposition when an equal instance is passed.
 */
@Immutable
data class FooterButtonBackground(
    val brush: Brush,
    val bottomColor: Color
)
