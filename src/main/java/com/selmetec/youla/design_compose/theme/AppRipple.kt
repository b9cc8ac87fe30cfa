/*
 * Overrides the ripple alpha for a block of composable content.
 */
package com.selmetec.youla.design_compose.theme

import androidx.annotation.FloatRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

class AppRipple {
    @Composable
    fun WithAlpha(
        @FloatRange(from = 0.0, to = 1.0) alpha: Float,
        content: @Composable () -> Unit
    ) {
        // Values outside 0 to 1 throw IllegalArgumentException during composition.
        require(alpha in 0f..1f)
        CompositionLocalProvider(localAppRippleAlpha provides alpha, content = content)
    }
}
