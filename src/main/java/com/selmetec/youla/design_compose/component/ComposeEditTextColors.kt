package com.selmetec.youla.design_compose.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

@Immutable
data class ComposeEditTextColors(
        private val textColor: Color,
        private val hintColor: Color,
        private val errorColor: Color,
) {

    /**
     * The choice is remembered and recomputed when isError or the colors change, and errorColor takes
     * priority.
     */
    @Composable
    internal fun textColor(isError: Boolean): Color = remember(this, isError) {
        if (isError) errorColor else textColor
    }

    @Composable
    internal fun hintColor(isError: Boolean): Color = remember(this, isError) {
        if (isError) errorColor else hintColor
    }
}
