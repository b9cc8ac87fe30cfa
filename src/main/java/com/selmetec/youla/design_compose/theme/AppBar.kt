/*
 * Collects app bar measurements: fixed dp sizes, padding computed from which edges are dense, a
 * divider colour taken from the theme, and system bar insets for the horizontal sides and top. The
 * composable getters read the current theme or insets, so they work only during composition; the
 * plain values can be read anywhere.
 */
package com.selmetec.youla.design_compose.theme

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selmetec.youla.base.design_resources.R

/**
 * Размеры, отступы и цвета панели приложения.
 */
class AppBar {

    /**
     * Отступы контейнера; плотные края получают уменьшенный горизонтальный отступ.
     */
    @Composable
    fun containerPadding(
        startDense: Boolean,
        endDense: Boolean
    ): State<PaddingValues> {
        // Example: startDense true and endDense false give start 4.dp and end 16.dp, while top and
        // bottom stay 8.dp.
        val startPadding = if (startDense) 4.dp else 16.dp
        val endPadding = if (endDense) 4.dp else 16.dp
        // rememberUpdatedState keeps one State object across recompositions and updates its value
        // when the dense flags change.
        return rememberUpdatedState(
            newValue = PaddingValues(
                start = startPadding,
                top = 8.dp,
                end = endPadding,
                bottom = 8.dp
            )
        )
    }

    /**
     * The divider colour is the theme's page background colour.
     */
    val DefaultDividerColor: Color
        @Composable
        @ReadOnlyComposable
        get() = AppTheme.colors.background.page

    // The same colour under the name the app bar and scaffold components use.
    val defaultDividerColor: Color
        /**
         * JvmName prevents a JVM getter clash with DefaultDividerColor, whose getter would
         * otherwise also be named getDefaultDividerColor.
         */
        @Composable
        @ReadOnlyComposable
        @JvmName("defaultDividerColorValue")
        get() = DefaultDividerColor

    val containerMinHeight = 56.dp
    /**
     * Same padding as containerPadding with neither edge dense, but not wrapped in State.
     */
    val defaultContainerPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    val actionIconSize = 48.dp
    val iconSize = 24.dp
    val horizontalPaddingBetweenItems = 4.dp

    val windowInsets: WindowInsets
        @Composable
        get() = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)

    enum class ActionIcon(val resId: Int, @StringRes val contentDescription: Int) {
        Close(R.drawable.ic_close, R.string.navigation_bar_action_close),
        Back(R.drawable.ic_back_24, R.string.navigation_bar_action_back),
        Menu(R.drawable.ic_menu_24, R.string.navigation_bar_action_menu)
    }
}
