/*
 * Implements an editable labelled field: a horizontal row inflated from a layout holding a title
 * TextView and an EditText, with an error flag that turns the title red. Watchers registered
 * through addTextWatcher are kept in a list so the value setter can detach them while it writes
 * text from code. Two internal watchers stay attached at all times: one clears the error when the
 * text really changes, and one hides the hint while text is present. The value, enabled state and
 * error flag are saved in a key-value state object and restored in that order.
 */
package ru.am.design.fieldviews

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.am.design.ErrorableView
import ru.am.design.R
import ru.am.kutils.addAllWatchers
import ru.am.kutils.bind
import ru.am.kutils.equal
import ru.am.kutils.getColorCompat
import ru.am.kutils.inflate
import ru.am.kutils.removeAllWatchers
import ru.am.kutils.showKeyboard
import ru.am.kutils.keyvalue.BundleScope
import ru.am.kutils.sugar.BaseTextWatcher

open class EditFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    layoutId: Int = R.layout.view_edit_field
) : LinearLayout(context, attrs, defStyleAttr), ErrorableView {
    protected val titleView: TextView
    protected val valueView: EditText
    /**
     * Holds only watchers added through addTextWatcher; the two internal watchers are not listed,
     * so clearWatchers and the value setter never detach them.
     */
    private val valueTextWatchers = ArrayList<TextWatcher>()
    private lateinit var hintAppearanceWatcher: HintAppearanceTextWatcher
    private var isError = false
    var onTouchWhenDisabledListener: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        minimumHeight = context.resources.getDimensionPixelOffset(R.dimen.amru_field_height_min)

        inflate(layoutId)
        titleView = bind(R.id.titleView)
        valueView = bind(R.id.valueView)
        // initListeners must run before setAttributes, since setAttributes calls setValueHint,
        // which uses the lateinit hintAppearanceWatcher.
        initListeners()
        setAttributes(context, attrs)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Called only because View requires it; the returned state is dropped and the field's own
        // bundle is returned instead.
        super.onSaveInstanceState()
        return BundleScope.run {
            new(
                "value" - valueView.text.toString(),
                "enabled" - super.isEnabled(),
                "isError" - isError
            )
        }
    }

    private fun setAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.EditFieldView, 0, 0
            )
            try {
                setTitle(typedArray.getString(R.styleable.EditFieldView_efv_title))
                value = typedArray.getString(R.styleable.EditFieldView_efv_value)
                setValueHint(typedArray.getString(R.styleable.EditFieldView_efv_hint))
            } finally {
                typedArray.recycle()
            }
        }
    }

    protected fun isError(): Boolean {
        return isError
    }

    override var value: String?
        get() = valueView.text.toString()
        set(value) {
            // Detaching the registered watchers keeps writes from code from reaching callers. The
            // internal watchers still run, so the hint is updated and, if the text changed, the
            // error is cleared anyway.
            valueView.removeAllWatchers(valueTextWatchers)
            valueView.setText(value)
            valueView.addAllWatchers(valueTextWatchers)
            // A null or empty value leaves the error flag unchanged at this point.
            if (!TextUtils.isEmpty(value)) {
                setTitleErrorEnabled(false)
            }
        }

    val valueDigitsOnly: String
        get() = valueView.text.toString().replace("\\D".toRegex(), "")

    val title: String
        get() = titleView.text.toString()

    var inputType: Int
        get() = valueView.inputType
        set(value) {
            valueView.inputType = value
        }

    var filters: Array<InputFilter>
        get() = valueView.filters
        set(value) {
            valueView.filters = value
        }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The Bundle is not the View base class's saved-state type, so null is passed up instead.
        super.onRestoreInstanceState(null)
        if (state is Bundle) {
            value = state.getString("value")
            isEnabled = state.getBoolean("enabled")
            // Restored last, because writing the value can clear the error through
            // TextChangedWatcher.
            setTitleErrorEnabled(state.getBoolean("isError"))
        }
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        valueTextWatchers.add(textWatcher)
        valueView.addTextChangedListener(textWatcher)
    }

    fun clearWatchers() {
        for (watcher in valueTextWatchers) {
            valueView.removeTextChangedListener(watcher)
        }
        valueTextWatchers.clear()
    }

    /**
     * Focus changes are routed to the EditText, so the listener is never set on the row itself.
     */
    override fun setOnFocusChangeListener(focusChangeListener: OnFocusChangeListener?) {
        valueView.onFocusChangeListener = focusChangeListener
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        valueView.setOnEditorActionListener(listener)
    }

    protected fun initListeners() {
        // The hierarchy does not save the EditText's own state; its text comes back through this
        // view's bundle instead. This also keeps several fields that share the same child id from
        // restoring each other's text.
        valueView.isSaveFromParentEnabled = false
        hintAppearanceWatcher = HintAppearanceTextWatcher(valueView)
        valueView.addTextChangedListener(hintAppearanceWatcher)
        // Seeded with a copy of the current text, so later edits to the live Editable cannot
        // change the baseline.
        valueView.addTextChangedListener(TextChangedWatcher(Editable.Factory.getInstance().newEditable(valueView.text)))
        // Tapping anywhere on the row opens the keyboard for the EditText.
        setOnClickListener { valueView.showKeyboard() }
        valueView.isFocusableInTouchMode = true
        // While disabled the EditText stays enabled, but every touch is consumed here so it cannot
        // take focus; the listener is called only for ACTION_UP, as in onTouchEvent.
        valueView.setOnTouchListener { _: View?, event: MotionEvent? ->
            if (!isEnabled) {
                if (event?.action == MotionEvent.ACTION_UP) onTouchWhenDisabledListener?.invoke()
                return@setOnTouchListener true
            }
            false
        }
    }

    fun setHorizontallyScroll(horizontalScroll: Boolean) {
        valueView.isHorizontalScrollBarEnabled = horizontalScroll
        valueView.setHorizontallyScrolling(horizontalScroll)
    }

    fun setValueHint(hintText: String?) {
        hintAppearanceWatcher.setHint(hintText)
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setSelection(position: Int) {
        valueView.setSelection(position)
    }

    /**
     * Renamed on the JVM because the inputType property setter already has the signature
     * setInputType(int).
     */
    @JvmName("setInputTypeCall")
    fun setInputType(inputType: Int) {
        valueView.inputType = inputType
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches are swallowed only when a listener exists; otherwise a disabled row falls
        // through to the default handling.
        if (!isEnabled && onTouchWhenDisabledListener != null) {
            if (event.action == MotionEvent.ACTION_UP) {
                onTouchWhenDisabledListener?.invoke()
            }
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Dimmed to 40% opacity while disabled.
        titleView.alpha = if (enabled) 1f else 0.4f
        valueView.alpha = if (enabled) 1f else 0.4f
    }

    override fun setTitleErrorEnabled(enabled: Boolean) {
        isError = enabled
        titleView.setTextColor(
            context.getColorCompat(if (enabled) R.color.red else R.color.t_primary
            )
        )
    }

    /**
     * Sets the flag that onSaveInstanceState stores without recoloring the title.
     */
    protected fun setError(isError: Boolean) {
        this.isError = isError
    }

    /**
     * Renamed because the filters property setter erases to the same JVM signature.
     */
    @JvmName("setFiltersCall")
    fun setFilters(filters: Array<InputFilter?>) {
        valueView.filters = filters
    }

    private inner class TextChangedWatcher(private var initial: Editable?) :
        BaseTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            // For example, with initial "abc", typing "d" makes initial "abcd" and clears the
            // error; an edit that ends in the same text, or null versus empty, changes nothing.
            if (!TextUtils.equals(initial, s)) {
                if (TextUtils.isEmpty(initial) && TextUtils.isEmpty(s)) {
                    return
                }
                initial = Editable.Factory.getInstance().newEditable(s)
                setTitleErrorEnabled(false)
            }
        }
    }

    // Hides the hint while the field has text and restores it once the text is cleared.
    private class HintAppearanceTextWatcher(private val attachedView: EditText) : TextWatcher {
        /**
         * Holds the hint only while non-empty text hides it; null means the hint, if any, is shown
         * on the view.
         */
        private var storedHint: CharSequence? = null

        fun setHint(hint: CharSequence?) {
            // A hint set while text is present is stored so afterTextChanged can show it once the
            // text is cleared.
            if (attachedView.text.isNotEmpty()) {
                storedHint = hint
                attachedView.hint = null
            } else {
                attachedView.hint = hint
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            if (s.length == 0 && storedHint != null) {
                attachedView.hint = storedHint
                storedHint = null
            }
            // For example, with hint "Name", typing "a" stores "Name" and clears the hint;
            // deleting back to empty restores it.
            if (s.isNotEmpty() && storedHint == null) {
                storedHint = attachedView.hint
                attachedView.hint = null
            }
        }
    }
}
