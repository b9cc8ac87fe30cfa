package com.selmetec.youla.design_compose.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

@Immutable
data class ComposeIconButtonColors(
        private val containerColor: Color,
        private val contentColor: Color,
        private val disabledContainerColor: Color,
        private val disabledContentColor: Color,
) {
    /**
     * rememberUpdatedState refreshes the returned State on every recomposition, so readers always
     * see the color for the current enabled flag.
     */
    @Composable
    internal fun containerColor(enabled: Boolean): State<Color> {
        return rememberUpdatedState(if (enabled) containerColor else disabledContainerColor)
    }

    @Composable
    internal fun contentColor(enabled: Boolean): State<Color> {
        return rememberUpdatedState(if (enabled) contentColor else disabledContentColor)
    }
}
