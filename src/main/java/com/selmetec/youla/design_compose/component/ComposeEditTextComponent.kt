package com.selmetec.youla.design_compose.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.design_compose.utils.disableBy

/**
 * Editable text field. Size and placement of the field can be configured by [modifier].
 * Text alignment relative to text field bounds is configured via [style].
 *
 * To handle focus use [onFocusChange]. It is notified about focus changes only after the field
 * has been focused for the first time.
 *
 * Text and hint colors are taken from [colors] and depend on [isError]; when the field is
 * disabled they are dimmed.
 *
 * Value of the field represented by [value]. While it is empty, [hint] is shown.
 */
@Composable
fun ComposeEditTextComponent(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    onFocusChange: (Boolean) -> Unit = ::ignoreBoolean,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    hint: String = AppTheme.editText.defaultEditTextHint,
    style: TextStyle = AppTheme.editText.defaultTextStyle,
    colors: ComposeEditTextColors = AppTheme.editText.colors()
) {
    val textColor = colors.textColor(isError).disableBy(!enabled)
    // The style is copied only when the style or resolved color changes, not on every
    // recomposition.
    val coloredStyle = remember(style, textColor) {
        style.copy(color = textColor)
    }
    // Remembered so the "has been focused" flag survives recomposition. It resets only when this
    // call leaves the composition.
    var wasFocused by remember { mutableStateOf(false) }
    // A single remembered instance keeps interaction state across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val fieldModifier = modifier
        .onFocusChanged {
            // onFocusChanged also fires when the field is first attached, reporting unfocused.
            // This guard drops those reports until the field has actually gained focus once; after
            // that every change, including loss of focus, is forwarded.
            if (it.isFocused || wasFocused) {
                wasFocused = true
                onFocusChange(it.isFocused)
            }
        }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = fieldModifier,
        enabled = enabled,
        textStyle = coloredStyle,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(AppTheme.editText.defaultCursorColor)
    ) { innerTextField ->
        if (value.isEmpty()) {
            Text(
                text = hint,
                modifier = Modifier.width(IntrinsicSize.Max),
                color = colors.hintColor(isError).disableBy(!enabled),
                maxLines = 1,
                style = style
            )
        }
        // innerTextField must be called while the hint is shown too, or the field has no editable
        // text or cursor.
        innerTextField()
    }
}

private fun ignoreBoolean(value: Boolean) {
    // ignore
}

/**
 * Editable text field. Size and placement of the field can be configured by [modifier];
 * the field is additionally limited to its minimal intrinsic width.
 * Text alignment relative to text field bounds is configured via [style].
 *
 * To handle focus use [onFocusChange]. It is notified about focus changes only after the field
 * has been focused for the first time.
 *
 * Text and hint colors are taken from [colors] and depend on [isError]; when the field is
 * disabled they are dimmed.
 *
 * Value of the field represented by [value]. While its text is empty, [hint] is shown.
 */
@Composable
fun ComposeEditTextComponent(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    onFocusChange: (Boolean) -> Unit = ::ignoreBooleanValue,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    hint: String = AppTheme.editText.defaultEditTextHint,
    style: TextStyle = AppTheme.editText.defaultTextStyle,
    colors: ComposeEditTextColors = AppTheme.editText.colors()
) {
    val textColor = colors.textColor(isError).disableBy(!enabled)
    val coloredStyle = remember(style, textColor) {
        style.copy(color = textColor)
    }
    var wasFocused by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    // The width is applied before the caller's size is resolved into the field, so the field
    // shrinks to its minimal intrinsic width.
    val fieldModifier = modifier.width(IntrinsicSize.Min).onFocusChanged {
        // Same guard as the String variant: the unfocused report sent on attach is ignored until
        // the first real focus.
        if (it.isFocused || wasFocused) {
            wasFocused = true
            onFocusChange(it.isFocused)
        }
    }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = fieldModifier,
        enabled = enabled,
        textStyle = coloredStyle,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(AppTheme.editText.defaultCursorColor)
    ) { innerTextField ->
        if (value.text.isEmpty()) {
            Text(
                text = hint,
                modifier = Modifier.width(IntrinsicSize.Max),
                color = colors.hintColor(isError).disableBy(!enabled),
                maxLines = 1,
                style = style
            )
        }
        innerTextField()
    }
}

private fun ignoreBooleanValue(value: Boolean) {
    // ignore
}
