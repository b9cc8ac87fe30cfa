/*
 * Offers a remembered edit-text cell with defaults: enabled, no error, theme text style, no visual
 * transformation, and unspecified keyboard and IME options. The length limit defaults to
 * Int.MAX_VALUE, so every trimmed edit is accepted. It forwards text as value and transformation
 * as visualTransformation to EditTextCellContent's companion invoke, so that invoke's
 * first-composition capture applies here too.
 */
@file:JvmName("EditTextCellContentKt")

package com.selmetec.youla.design_compose.component.row.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.selmetec.youla.design_compose.theme.AppTheme

@Composable
fun rememberEditCellContent(
    text: String,
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    hasError: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    style: TextStyle = AppTheme.editText.defaultTextStyle,
    transformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Unspecified,
    imeAction: ImeAction = ImeAction.Default,
) = EditTextCellContent.invoke(
    value = text,
    enabled = enabled,
    hasError = hasError,
    maxLength = maxLength,
    style = style,
    onValueChange = onValueChange,
    onFocusChange = onFocusChange,
    visualTransformation = transformation,
    keyboardType = keyboardType,
    imeAction = imeAction,
    modifier = modifier
)
