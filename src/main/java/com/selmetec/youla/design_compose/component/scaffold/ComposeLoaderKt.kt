/*
 * Draws a full-screen overlay with a centered spinner while the observed loader state is Visible,
 * and nothing while it is Hidden. While shown, it routes back presses to the loader state, hiding
 * the loader only when the visible state allows cancellation. On API 26 and above, it also adjusts
 * the window's navigation bar and restores the saved bar settings when the overlay leaves
 * composition.
 */
@file:JvmName("ComposeLoaderKt")

package com.selmetec.youla.design_compose.component.scaffold

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selmetec.youla.design_compose.component.ComposeSpinnerComponent
import com.selmetec.youla.design_compose.theme.AppTheme

/**
 * Full-screen loader host composable.
 *
 * Provide back-press handling and system bars colors controlling
 */
@Composable
fun ComposeFullScreenLoaderHost(state: ComposeLoaderState) {
    val loaderState by state.state.collectAsState()

    // A Hidden state returns before any handler or effect is set up, so the DisposableEffect below
    // leaves composition and its onDispose restores the bars.
    val backPressCancellable = (loaderState as? FullScreenLoaderState.Visible)
        ?.backPressCancellable
        ?: return

    // The handler is registered whenever the loader shows, so back presses are consumed even when
    // not cancellable; only a cancellable loader gets hidden.
    BackHandler { if (backPressCancellable) state.hideFullScreenLoading() }

    val loaderOverlayColor = AppTheme.colors.background.overlay

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val context = LocalView.current.context
        // The view's context must be an Activity, otherwise this cast throws a ClassCastException.
        val window = (context as Activity).window!!
        val decorView: View = window.decorView

        // Tints the navigation bar with the overlay while the loader is shown and restores the bars on dispose
        @Suppress("DEPRECATION")
        DisposableEffect(Unit) {
            // These values are captured once per entry into composition, because the Unit key
            // never restarts the effect while the loader stays visible.
            val statusBarInitialColor = window.statusBarColor
            val navBarInitialColor = window.navigationBarColor
            val initialSystemUiVisibility = decorView.systemUiVisibility
            var isNavBarContrastEnforced = false

            // On API 35 and above the bar color is left alone and only the contrast scrim is
            // turned off, saving the previous flag; below that the bar takes the overlay color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                isNavBarContrastEnforced = window.isNavigationBarContrastEnforced
                window.isNavigationBarContrastEnforced = false
            } else {
                window.navigationBarColor = loaderOverlayColor.toArgb()
            }

            onDispose {
                window.statusBarColor = statusBarInitialColor

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    window.isNavigationBarContrastEnforced = isNavBarContrastEnforced
                } else {
                    window.navigationBarColor = navBarInitialColor
                }

                decorView.systemUiVisibility = initialSystemUiVisibility
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(loaderOverlayColor)
            .clickable(enabled = false) {},
        contentAlignment = Alignment.TopStart,
    ) {
        ComposeSpinnerComponent(
            painter = painterResource(AppTheme.spinner.gradient32),
            modifier = Modifier
                .align(Alignment.Center)
                .background(
                    color = AppTheme.colors.background.solid,
                    shape = CircleShape,
                )
                .padding(12.dp)
        )
    }
}
