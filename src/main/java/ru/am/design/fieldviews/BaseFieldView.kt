/*
 * Provides an abstract labelled field row whose title and value text views are supplied by
 * subclasses, with an error flag that turns the title red. Writing value goes through
 * onValueUpdated, which clears the error and swaps the hint in or out. The value, enabled state
 * and error flag are saved to a key-value state object and restored from it. Touches released
 * while the row is disabled are reported to onTouchWhenDisabledListener.
 */
package ru.am.design.fieldviews

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import ru.am.design.ErrorableView
import ru.am.design.R
import ru.am.kutils.getColorCompat
import ru.am.kutils.keyvalue.BundleScope

abstract class BaseFieldView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr), ErrorableView {

    var onTouchWhenDisabledListener: (() -> Unit)? = null

    /**
     * Both lateinit views must be assigned by a subclass before value, setAttributes or setEnabled
     * run, or an UninitializedPropertyAccessException is thrown.
     */
    protected lateinit var valueView: TextView
    protected lateinit var titleView: TextView
    /**
     * Kept so onValueUpdated can put the hint back whenever the value becomes null or empty.
     */
    private var valueHint: CharSequence? = null
    private var isError = false

    protected var clickListener: OnClickListener? = null

    override var value: String?
        get() = valueView.text.toString()
        set(value) {
            valueView.text = value
            onValueUpdated(value)
        }

    fun getTitle(): String = titleView.text.toString()

    protected open fun setAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.BaseFieldView, 0, 0
            )
            try {
                setTitle(typedArray.getString(R.styleable.BaseFieldView_bfv_title))
                // The value is set before the hint, so onValueUpdated still finds no stored hint;
                // setValueHint then shows the hint only if the value left the text empty.
                value = typedArray.getString(R.styleable.BaseFieldView_bfv_value)
                setValueHint(typedArray.getString(R.styleable.BaseFieldView_bfv_hint))
            } finally {
                typedArray.recycle()
            }
        }
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    private fun setValueHint(valueHint: CharSequence?) {
        this.valueHint = valueHint
        val value = valueView.text.toString()
        if (value.isEmpty()) {
            valueView.hint = valueHint
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // View only accepts its own saved-state type, so the Bundle is not passed up; null lets
        // the base call complete without it.
        super.onRestoreInstanceState(null)
        if (state is Bundle) {
            value = state.getString("value")
            isEnabled = state.getBoolean("enabled")
            // Restored after value, because setting a non-null value clears the error through
            // onValueUpdated.
            setTitleErrorEnabled(state.getBoolean("isError"))
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (!isEnabled) {
                onTouchWhenDisabledListener?.invoke()
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // The result is discarded, but the call is still needed because View throws if a subclass
        // skips super.onSaveInstanceState().
        super.onSaveInstanceState()
        return BundleScope.run {
            new(
                "value" - valueView.text.toString(),
                "enabled" - super.isEnabled(),
                "isError" - isError
            )
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        titleView.alpha = if (enabled) 1f else 0.4f
        valueView.alpha = if (enabled) 1f else 0.4f
        valueView.isEnabled = enabled
    }

    protected open fun onValueUpdated(newValue: String?) {
        // Any non-null value, even an empty string, clears the error; only null leaves the flag as
        // it was.
        if (newValue != null) setTitleErrorEnabled(false)
        if (newValue.isNullOrEmpty()) {
            valueView.hint = valueHint
        } else {
            valueView.hint = null
        }
    }

    override fun setTitleErrorEnabled(enabled: Boolean) {
        isError = enabled
        titleView.setTextColor(
            context.getColorCompat(if (enabled) R.color.red else R.color.t_primary
            )
        )
    }

    /**
     * Changes the flag that gets saved without recoloring the title, unlike setTitleErrorEnabled.
     */
    protected fun setError(isError: Boolean) {
        this.isError = isError
    }
}
