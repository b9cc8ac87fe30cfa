package com.selmetec.youla.design_compose.bridge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Reads the host activity's fragment manager. Throws ClassCastException if the composition's
 * context is not a FragmentActivity itself.
 */
@Composable
fun rememberFragmentManager(): FragmentManager {
    val context = LocalContext.current
    // Keyed on context, so a new context reads the manager again.
    val stateBridge = remember(context) {
        (context as FragmentActivity).supportFragmentManager
    }
    return stateBridge
}

@Composable
fun rememberTimePickerDialog(
    onPositiveButtonClick: (hour: Int, minutes: Int) -> Unit
): TimePickerState {
    val fragment = rememberFragmentManager()
    val currentOnPositiveButtonClick = rememberUpdatedState(onPositiveButtonClick)
    // Created once per composition, so later fragment managers passed here do not reach the
    // state; the latest callback passed here is always the one invoked.
    val stateBridge = remember {
        TimePickerState(fragment) { hour, minutes ->
            currentOnPositiveButtonClick.value(hour, minutes)
        }
    }
    return stateBridge
}
