/*
 * Shows a clickable row with a title and a SwitchCompat. Tapping the row toggles the switch and
 * then reports the new value to checkedValueStateListener. The switch does not save its own state;
 * this view stores its checked and enabled flags in a Bundle and reads them back on restore. The
 * companion builds a callback that hides the keyboard before running the caller's code.
 */
package ru.am.design.fieldviews

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import ru.am.design.R
import ru.am.kutils.bind
import ru.am.kutils.hideKeyboard
import ru.am.kutils.inflate
import ru.am.kutils.keyvalue.bundleOf
import ru.am.kutils.keyvalue.bundleTo

class SwitchFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val switchView: SwitchCompat

    /**
     * Only the row's click handler calls this; setting isChecked in code or restoring state does
     * not.
     */
    var checkedValueStateListener: ((Boolean) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        inflate(R.layout.view_switch_field)

        titleView = bind(R.id.titleView)
        switchView = bind(R.id.checkBoxView)
        // The parent does not dispatch save or restore to the switch, so only this view's Bundle
        // decides its checked state after recreation.
        switchView.isSaveFromParentEnabled = false

        minimumHeight = context.resources.getDimensionPixelOffset(R.dimen.amru_field_height_min)
        setBackgroundResource(R.drawable.bg_parameter_item)
        // If the switch is off, a click turns it on and the listener receives true.
        setOnClickListener {
            isChecked = !isChecked
            checkedValueStateListener?.invoke(isChecked)
        }

        setAttributes(attrs)
    }

    var title: String?
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    var isChecked: Boolean
        get() = switchView.isChecked
        set(value) {
            switchView.isChecked = value
        }

    private fun setAttributes(attrs: AttributeSet?) {

        attrs ?: return

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchFieldView, 0, 0)
        try {
            title = typedArray.getString(R.styleable.SwitchFieldView_sfv_title)
        } finally {
            typedArray.recycle()
        }

    }

    override fun onSaveInstanceState(): Parcelable? {
        // The super call is required, or View throws when saving state; its result is discarded,
        // so only the two flags survive.
        super.onSaveInstanceState()
        return bundleOf(
            "value" bundleTo isChecked,
            "enabled" bundleTo isEnabled,
        )
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Passing the Bundle to View.onRestoreInstanceState would throw, because it expects an
        // AbsSavedState; null satisfies the required super call.
        super.onRestoreInstanceState(null)

        if (state !is Bundle) return
        // A missing key reads as false.
        isChecked = state.getBoolean("value")
        isEnabled = state.getBoolean("enabled")
    }

    /**
     * If activity is null, the returned lambda skips hiding the keyboard and only runs origin.
     */
    companion object {
        /**
         * @return lambda для обертки ".setOnCheckedChangeListener", которая сначала скрывает клавиатуру, а потом выполняет код переданной лямбды
         * */
        fun wrapHideKeyboard(activity: Activity?, origin: (check: Boolean) -> Unit): (Boolean) -> Unit =
            { check ->
                activity?.hideKeyboard()
                origin(check)
            }
    }
}
