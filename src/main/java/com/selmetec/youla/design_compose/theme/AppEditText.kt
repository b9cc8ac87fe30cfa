/*
 * Supplies edit-text defaults, namely a hint string, a text style, a cursor colour and a colour
 * set, read from the current theme and resources during composition.
 */
package com.selmetec.youla.design_compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.design_compose.component.ComposeEditTextColors

class AppEditText {

    val defaultEditTextHint: String
        @Composable
        @ReadOnlyComposable
        @JvmName("getDefaultEditTextHint")
        get() = stringResource(R.string.not_specified)

    val defaultTextStyle: TextStyle
        @Composable
        @ReadOnlyComposable
        @JvmName("getDefaultTextStyle")
        get() = AppTheme.typography.title1

    val defaultCursorColor: Color
        @Composable
        @ReadOnlyComposable
        @JvmName("getDefaultCursorColor")
        get() = AppTheme.colors.text.link

    /**
     * Text defaults to the link colour, the same colour as defaultCursorColor.
     */
    @Composable
    fun colors(
        textColor: Color = AppTheme.colors.text.link,
        hintColor: Color = AppTheme.colors.text.hint,
        errorColor: Color = AppTheme.colors.text.error,
    ): ComposeEditTextColors = ComposeEditTextColors(
        textColor = textColor,
        hintColor = hintColor,
        errorColor = errorColor
    )
}
