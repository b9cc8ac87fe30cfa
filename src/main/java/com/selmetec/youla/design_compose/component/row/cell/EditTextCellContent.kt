/*
 * Wraps an editable text field as row cell content whose text, enabled flag, error flag and length
 * limit live in Compose state. The companion invoke remembers one instance and pushes the caller's
 * current values into that state on each recomposition. Typed edits write the same state. A
 * snapshot flow, started once per composition, reports settled text back through onValueChange, so
 * both the caller and the editor feed one value.
 */
package com.selmetec.youla.design_compose.component.row.cell

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.selmetec.youla.design_compose.component.ComposeEditTextComponent
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Modifier, style, callbacks, visual transformation and keyboard options are plain vals fixed at
 * construction; only the four fields below are observable state that can change later.
 */
@Stable
class EditTextCellContent private constructor(
    private val modifier: Modifier,
    value: String,
    isEnabled: Boolean,
    hasError: Boolean,
    maxLength: Int,
    private val textStyle: TextStyle,
    internal val onValueChange: (String) -> Unit,
    private val onFocusChange: (Boolean) -> Unit,
    private val visualTransformation: VisualTransformation,
    private val keyboardType: KeyboardType,
    private val imeAction: ImeAction
) : CellContent {

    /**
     * Holds the trimmed text; the editor callback and the companion invoke both write it, and the
     * snapshot flow reads it.
     */
    var value by mutableStateOf(value)
    var isEnabled by mutableStateOf(isEnabled)
    var hasError by mutableStateOf(hasError)
    var maxLength by mutableIntStateOf(maxLength)

    @OptIn(FlowPreview::class)
    @Composable
    override fun invoke() {
        // Reports the value once typing pauses, skipping the initial emission.
        LaunchedEffect(Unit) {
            // The drop runs before the debounce, so only the initial value is skipped, even when
            // typing starts within 200 ms of the first composition.
            snapshotFlow { value }
                .drop(1)
                .debounce(200)
                .distinctUntilChanged()
                .onEach {
                    // Settled text is not reported while an error is shown. Any keystroke clears
                    // hasError first, so this mainly skips value changes the caller pushed
                    // together with an error.
                    if (!hasError) {
                        onValueChange.invoke(value)
                    }
                }
                .launchIn(this)
        }
        ComposeEditTextComponent(
            modifier = modifier,
            value = value,
            onValueChange = {
                hasError = false
                if (it.trim().length <= maxLength) {
                    // An edit whose trimmed length exceeds maxLength is dropped entirely and the
                    // previous value stays; with maxLength 5, "abcde " becomes "abcde" and is
                    // kept, while "abcdef" is ignored. Surrounding whitespace never reaches value.
                    value = it.trim()
                }
            },
            enabled = isEnabled,
            isError = hasError,
            style = textStyle,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
            visualTransformation = visualTransformation,
            onFocusChange = { onFocusChange.invoke(it) }
        )
    }

    companion object {
        @Composable
        operator fun invoke(
            value: String,
            enabled: Boolean,
            hasError: Boolean,
            maxLength: Int,
            style: TextStyle,
            onValueChange: (String) -> Unit,
            onFocusChange: (Boolean) -> Unit,
            visualTransformation: VisualTransformation,
            keyboardType: KeyboardType,
            imeAction: ImeAction,
            modifier: Modifier
        ): EditTextCellContent {
            // remember has no keys, so modifier, style, callbacks, transformation and keyboard
            // options come from the first composition only, and later arguments for them are not
            // picked up.
            return remember {
                EditTextCellContent(
                    modifier = modifier,
                    value = value,
                    isEnabled = enabled,
                    hasError = hasError,
                    maxLength = maxLength,
                    textStyle = style,
                    onValueChange = onValueChange,
                    onFocusChange = onFocusChange,
                    visualTransformation = visualTransformation,
                    keyboardType = keyboardType,
                    imeAction = imeAction
                )
            }.apply {
                // Runs on every recomposition of the caller, so the passed value, enabled, error
                // and limit replace what is in state, including text typed since the last call
                // that the caller has not echoed back.
                this.value = value
                this.isEnabled = enabled
                this.hasError = hasError
                this.maxLength = maxLength
            }
        }
    }
}
