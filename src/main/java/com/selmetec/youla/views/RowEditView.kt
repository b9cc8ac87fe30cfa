/*
 * Wraps an inflated row layout that holds a title, an editable value and optional top and bottom
 * separators. init resolves fallback strings and colours, inflates the layout into this view,
 * binds the children and only then calls setupView, which reads each attribute and routes it
 * through the same public setters callers use later. Text sizes are passed in pixels throughout.
 * Missing attributes fall back to the default hint, a white background, the accent value colour,
 * the default sizes or no length limit.
 */
package com.selmetec.youla.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selmetec.youla.R
import com.selmetec.youla.utils.ViewUtils
import com.selmetec.youla.base.utils.ktx.getSpToPx
import com.selmetec.youla.utils.ktx.updateColor
import com.selmetec.youla.utils.ktx.updateText

class RowEditView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Property initializers declared above init, so they hold their values when setupView runs;
    // moved below init, they would still be 0 at that point.
    private val UNKNOWN_MAX_LENGTH = -1
    private val DEFAULT_TITLE_TEXT_SIZE = 16f.getSpToPx()
    private val DEFAULT_VALUE_TEXT_SIZE = 14f.getSpToPx()

    private val topSeparator: View
    private val bottomSeparator: View
    private val titleTv: TextView
    private val valueEt: EditText
    private val container: ViewGroup

    private val defaultHint: String
    private val defaultBackground: Int
    private val defaultValueTextColor: Int

    init {
        defaultHint = context.resources.getString(R.string.not_specified)
        defaultBackground = ContextCompat.getColor(context, R.color.white)
        defaultValueTextColor = ContextCompat.getColor(context, R.color.accent)

        // Inflating with this as the root attaches the layout and returns this view, so the
        // lookups below search the new children.
        val inflater = View.inflate(context, R.layout.view_edit_row, this)
        topSeparator = inflater.findViewById(R.id.top_separator_view)
        bottomSeparator = inflater.findViewById(R.id.bottom_separator_view)
        titleTv = inflater.findViewById(R.id.title_tv)
        valueEt = inflater.findViewById(R.id.value_et)
        container = inflater.findViewById(R.id.container)

        setupView(context, attrs)
    }

    private fun setupView(
        context: Context,
        attrs: AttributeSet?
    ) {
        // Attributes are read by raw index, so each number must match its position in the
        // generated R.styleable.RowEditView array.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RowEditView)

        topSeparator(typedArray.getBoolean(6, false))
        bottomSeparator(typedArray.getBoolean(1, false))

        setTitle(typedArray.getString(4))
        setHint(typedArray.getString(2) ?: defaultHint)

        setContainerBackground(typedArray.getDrawable(0))

        setValueMaxLength(
            typedArray.getInt(
                3,
                UNKNOWN_MAX_LENGTH
            )
        )

        setTitleTextSize(
            typedArray.getDimension(
                5,
                DEFAULT_TITLE_TEXT_SIZE
            )
        )

        setValueTextSize(
            typedArray.getDimension(
                8,
                DEFAULT_VALUE_TEXT_SIZE
            )
        )

        setValueTextColor(typedArray.getColor(7, defaultValueTextColor))

        typedArray.recycle()
    }

    fun topSeparator(visible: Boolean) {
        topSeparator.visibility = ViewUtils.getVisibility(visible)
    }

    fun bottomSeparator(visible: Boolean) {
        bottomSeparator.visibility = ViewUtils.getVisibility(visible)
    }

    fun setTitle(title: String?) {
        titleTv.text = title
    }

    fun setHint(hint: String?) {
        valueEt.hint = hint
    }

    fun getEditTextView(): EditText = valueEt

    fun getValueText(): String {
        return valueEt.text.toString()
    }

    fun setTitleTextSize(size: Float) {
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setValue(text: String) {
        valueEt.updateText(text)
    }

    fun setValueTextSize(size: Float) {
        valueEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    // -1 keeps the current filters; any other count, 0 included, replaces all filters with a
    // single length limit.
    fun setValueMaxLength(count: Int) {
        if (count != UNKNOWN_MAX_LENGTH) {
            valueEt.filters = arrayOf(InputFilter.LengthFilter(count))
        }
    }

    fun setContainerBackground(drawable: Drawable?) {
        // A null drawable, as when the attribute is missing, falls back to the default solid
        // colour.
        drawable?.let { container.background = drawable } ?: container.setBackgroundColor(defaultBackground)
    }

    fun setValueTextColor(color: Int) {
        valueEt.updateColor(color)
    }
}
