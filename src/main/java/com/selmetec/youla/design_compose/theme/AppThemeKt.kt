/*
 * Installs the theme. The context-based AppTheme builds colors, typography, buttons and the ripple
 * configuration, then hands them to the second overload. That overload provides them through
 * composition locals, together with an accent-tinted overscroll glow. Colors and buttons have no
 * usable fallback, so reading them outside AppTheme throws, while typography falls back to sans
 * serif.
 */
@file:JvmName("AppThemeKt")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.selmetec.youla.design_compose.theme

import android.content.Context

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily

/**
 * Reached only when no AppTheme ancestor provided colors; throws IllegalStateException.
 */
private fun defaultAppColors(): AppColors {
    error("LocalAppColors not initialized")
}
private fun defaultAppTypography(): AppTypography {
    return AppTypography(FontFamily.SansSerif)
}
private fun defaultAppButtons(): AppButtons {
    error("LocalAppButtonsTheme not initialized")
}

/**
 * Static local: changing the provided colors recomposes the whole subtree rather than just the
 * readers.
 */
internal val localAppColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { defaultAppColors() }
internal val localAppTypography: ProvidableCompositionLocal<AppTypography> = compositionLocalOf { defaultAppTypography() }
internal val localAppButtons: ProvidableCompositionLocal<AppButtons> = compositionLocalOf { defaultAppButtons() }

@Composable
fun AppTheme(
    context: Context? = LocalContext.current,
    content: @Composable () -> Unit
) {
    val typography = AppTypography(FontFamily.SansSerif)
    // The null fallback re-reads LocalContext, which is also the parameter's default.
    val appColors = AppColors(context ?: LocalContext.current)
    // remember has no keys, so the first colors, typography and buttons are kept for the
    // composition's lifetime even if the context changes. appColors itself is rebuilt on each
    // recomposition and passed to the ripple.
    val colors = remember { appColors }
    val typograph = remember { typography }
    val buttons = remember { AppButtons(typography, appColors) }
    AppTheme(colors, typograph, buttons, provideAppRippleConfiguration(appColors), content)
}

@Composable
fun AppTheme(
    colors: AppColors,
    typography: AppTypography,
    buttonsTheme: AppButtons,
    appRippleConfiguration: RippleConfiguration,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        localAppColors provides colors,
        localAppTypography provides typography,
        LocalRippleConfiguration provides appRippleConfiguration,
        localAppButtons provides buttonsTheme,
        LocalOverscrollConfiguration provides OverscrollConfiguration(glowColor = colors.ui.accent),
        content = content
    )
}
