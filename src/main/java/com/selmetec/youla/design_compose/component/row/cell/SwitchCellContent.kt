/*
 * Wraps a themed switch as cell content whose checked flag, enabled flag and change callback sit
 * in Compose snapshot state. The companion factory keeps one remembered instance and rewrites
 * those fields on each call, and invoke draws the switch from them.
 */
package com.selmetec.youla.design_compose.component.row.cell

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selmetec.youla.design_compose.component.ComposeSwitchComponent

@Stable
class SwitchCellContent private constructor(
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit
) : CellContent {

    var checked by mutableStateOf(checked)

    var isEnabled by mutableStateOf(enabled)

    /**
     * Kept in state so a click always calls the most recently supplied callback.
     */
    var onCheckedChange by mutableStateOf(onCheckedChange)

    @Composable
    override operator fun invoke() {
        // checked is updated before the callback, so the switch shows the new value even if the
        // caller does nothing; the next run of the factory overwrites it with the caller's
        // argument.
        ComposeSwitchComponent(
            checked = checked,
            onCheckedChange = {
                checked = it
                onCheckedChange(it)
            },
            modifier = Modifier.size(width = 40.dp, height = 24.dp),
            enabled = isEnabled
        )
    }

    companion object {
        // Keeps one remembered instance and pushes the latest arguments into its state.
        @Composable
        operator fun invoke(
            checked: Boolean,
            enabled: Boolean,
            onCheckedChange: (Boolean) -> Unit
        ) = remember { SwitchCellContent(checked, enabled, onCheckedChange) }.also {
            it.checked = checked
            it.isEnabled = enabled
            it.onCheckedChange = onCheckedChange
        }
    }
}

/**
 * enabled defaults to true; checked and the callback must be given.
 */
@Composable
fun rememberSwitchCellContent(
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) = SwitchCellContent(checked, enabled, onCheckedChange)
