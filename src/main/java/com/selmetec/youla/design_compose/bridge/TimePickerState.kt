/*
 * Wraps a 24-hour MaterialTimePicker dialog, shown through a FragmentManager under one fixed tag,
 * and passes the chosen hour and minute to a callback when the positive button is pressed. As a
 * RememberObserver it follows a composition's lifetime: init re-attaches to a picker already held
 * under the tag, show replaces any current picker with a new one, and leaving the composition
 * clears listeners and dismisses the picker unless the manager has saved its state. The picker
 * field is the handle all of these steps share.
 */
package com.selmetec.youla.design_compose.bridge

import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.fragment.app.FragmentManager
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat

class TimePickerState(
    private val fragmentManager: FragmentManager,
    private val onPositiveButtonClick: (hour: Int, minutes: Int) -> Unit,
) : RememberObserver {
    private var picker: MaterialTimePicker? = null

    init {
        // Re-attach to a picker that survived recreation of the fragment manager's host
        (fragmentManager.findFragmentByTag("time_picker_tag") as? MaterialTimePicker)
            ?.let {
                val listener = listener@{ view: View ->
                    notifyListenerOnCreate(this, it, view)
                }
                it.addOnPositiveButtonClickListener(listener)
                this.picker = it
            }
    }

    private fun notifyListener(state: TimePickerState, picker: MaterialTimePicker, view: View) {
        state.onPositiveButtonClick(picker.hour, picker.minute)
    }

    private fun notifyListenerOnCreate(state: TimePickerState, picker: MaterialTimePicker, view: View) {
        state.onPositiveButtonClick(picker.hour, picker.minute)
    }

    override fun onAbandoned() {
        onForgotten()
    }

    /**
     * Listeners are cleared first, so once this state is forgotten no button press reaches the
     * callback, even when the picker itself is kept.
     */
    override fun onForgotten() {
        picker?.clearOnPositiveButtonClickListeners()
        // Once state is saved the picker is kept so that init can re-attach to it.
        if (!fragmentManager.isStateSaved) picker?.dismiss()
    }

    override fun onRemembered() {

    }

    fun show(hourOfDay: Int, minute: Int) {
        // The previous picker is dismissed before the new one is shown under the same tag that
        // init looks up.
        picker?.dismiss()
        val fragment = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(hourOfDay)
            .setMinute(minute)
            .build().also {
                val listener = listener@{ view: View ->
                    notifyListener(this, it, view)
                }
                it.addOnPositiveButtonClickListener(listener)
                it.show(fragmentManager, "time_picker_tag")
            }
        picker = fragment
    }

    fun hide() = picker?.dismiss()
}
