/*
 * Turns a single ripple alpha into a ripple configuration that uses the accent color and that
 * alpha for all four interaction states. The alpha is read from a composition local that has a
 * fixed fallback.
 */
@file:JvmName("AppRippleKt")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.selmetec.youla.design_compose.theme

import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember

private fun defaultAlpha() = 0.16078432f

/**
 * Returns ripple configuration.
 * ```kotlin
 * // Change alpha for all ripples inside the block
 * AppTheme.ripple.WithAlpha(0.04f) {
 *     Row {
 *         ...
 *     }
 * }
 * ```
 * */
@Composable
internal fun provideAppRippleConfiguration(colors: AppColors): RippleConfiguration {
    val alpha: Float = localAppRippleAlpha.current
    return RippleConfiguration(
        color = colors.ui.accent,
        rippleAlpha = remember(alpha) {
            RippleAlpha(
                draggedAlpha = alpha,
                focusedAlpha = alpha,
                hoveredAlpha = alpha,
                pressedAlpha = alpha
            )
        }
    )
}

/**
 * Dynamic local: providing a new alpha recomposes only the places that read it.
 */
internal val localAppRippleAlpha: ProvidableCompositionLocal<Float> = compositionLocalOf { defaultAlpha() }
