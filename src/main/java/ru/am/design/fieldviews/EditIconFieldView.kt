/*
 * Shows an icon beside an editable text field in a horizontal row, and saves the field's text,
 * enabled flag and error flag in its own bundle. Text set through value is hidden from the
 * watchers added with addTextWatcher, because they are detached around the update. While the row
 * is disabled, touches on the row and on the field are swallowed, and a tap (ACTION_UP) goes to
 * onTouchWhenDisabledListener instead.
 */
package ru.am.design.fieldviews

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import ru.am.design.ErrorableView
import ru.am.design.R
import ru.am.kutils.addAllWatchers
import ru.am.kutils.bind
import ru.am.kutils.getColorCompat
import ru.am.kutils.inflate
import ru.am.kutils.removeAllWatchers
import ru.am.kutils.setImageDrawableCompat
import ru.am.kutils.showKeyboard
import ru.am.kutils.keyvalue.BundleScope

open class EditIconFieldView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ErrorableView {

  private val iconView: ImageView
  protected val textView: EditText
  /**
   * Only watchers added through addTextWatcher are kept here, so only they are detached while
   * value is set.
   */
  private val valueTextWatchers = mutableListOf<TextWatcher>()

  override var value: String?
    get() = textView.text.toString()
    set(value) {
      // Watchers are detached so that a programmatic update does not notify them
      textView.removeAllWatchers(valueTextWatchers)
      textView.setText(value)
      textView.addAllWatchers(valueTextWatchers)
      // A null value keeps the error colors, and any non-null value, even an empty one, clears
      // them.
      value?.let { setTitleErrorEnabled(false) }
    }
  var hint: CharSequence?
    get() = textView.hint
    set(value) = textView.setHint(value)
  private var isError = false
  var onTouchWhenDisabledListener: (() -> Unit)? = null

  init {
    context.inflate(R.layout.view_edit_icon_field, this)
    iconView = bind(R.id.iv_icon)
    textView = bind(R.id.det_text)
    // The field does not save its own text. The text comes back only through this view's bundle,
    // so same-id fields in other instances cannot overwrite it.
    textView.isSaveFromParentEnabled = false
    setAttributes(attrs)
    orientation = HORIZONTAL
    minimumHeight = context.resources.getDimensionPixelSize(R.dimen.amru_field_height_min)
    layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    setBackgroundResource(R.drawable.bg_parameter_item)
    setOnClickListener {
      textView.showKeyboard()
    }
    textView.isFocusableInTouchMode = true
    textView.setOnTouchListener { _, event ->
      if (!isEnabled) {
        if (onTouchWhenDisabledListener != null && event.action == MotionEvent.ACTION_UP) {
          // This runs only for ACTION_UP, as the view's own onTouchEvent does, so one tap
          // fires it once.
          onTouchWhenDisabledListener!!()
        }
        // Consumes every event while disabled, even with no listener set. Returning false lets the
        // EditText handle the touch normally.
        return@setOnTouchListener true
      }
      return@setOnTouchListener false
    }
  }

  protected fun setError(isError: Boolean) {
    this.isError = isError
  }

  override fun onSaveInstanceState(): Parcelable {
    super.onSaveInstanceState()
    val bundle = with(BundleScope) {
      new(
        "value" - value,
        "enabled" - super.isEnabled(),
        "isError" - isError
      )
    }
    return bundle
  }

  private fun setAttributes(attrs: AttributeSet?) {
    attrs?.let {
      context.theme.obtainStyledAttributes(it, R.styleable.EditIconFieldView, 0, 0).apply {
        try {
          iconView.setImageDrawableCompat(getResourceId(R.styleable.EditIconFieldView_eifv_icon, 0))
          textView.setText(getString(R.styleable.EditIconFieldView_eifv_value))
          hint = getString(R.styleable.EditIconFieldView_eifv_hint)
        } finally {
          recycle()
        }
      }
    }
  }

  override fun onRestoreInstanceState(state: Parcelable) {
    super.onRestoreInstanceState(null)
    if (state is Bundle) {
      // The value setter skips the watchers and may clear the error colors, so the saved error
      // flag is applied after it.
      value = state.getString("value")
      this.isEnabled = state.getBoolean("enabled")
      setTitleErrorEnabled(state.getBoolean("isError"))
    }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Covers touches on the row itself. With no listener set, a disabled row gets the standard
    // View handling, which runs no click listener.
    return if (!isEnabled && onTouchWhenDisabledListener != null) {
      if (event.action == MotionEvent.ACTION_UP) {
        onTouchWhenDisabledListener?.invoke()
      }
      true
    } else {
      super.onTouchEvent(event)
    }
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // The field's own enabled flag is not changed. A disabled row shows as 0.4 alpha on both
    // children.
    iconView.alpha = if (enabled) ENABLED_ALPHA else DISABLED_ALPHA
    textView.alpha = if (enabled) ENABLED_ALPHA else DISABLED_ALPHA
  }

  override fun setTitleErrorEnabled(enabled: Boolean) {
    isError = enabled
    val textColorRes = if (enabled) R.color.red else R.color.blue
    val hintColorRes = if (enabled) R.color.red else R.color.t_secondary
    textView.setTextColor(context.getColorCompat(textColorRes))
    textView.setHintTextColor(context.getColorCompat(hintColorRes))
  }

  override fun setOnFocusChangeListener(focusChangeListener: View.OnFocusChangeListener?) {
    // Focus listeners go to the edit field, so they report the field's focus changes, not the
    // row's.
    textView.onFocusChangeListener = focusChangeListener
  }

  fun addTextWatcher(textWatcher: TextWatcher) {
    valueTextWatchers.add(textWatcher)
    textView.addTextChangedListener(textWatcher)
  }

  fun setInputType(inputType: Int) {
    textView.inputType = inputType
  }

  companion object {
    private const val ENABLED_ALPHA = 1f
    private const val DISABLED_ALPHA = 0.4f
  }
}
