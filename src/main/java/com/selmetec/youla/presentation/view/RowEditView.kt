/*
 * A form row: a title, an editable value field and optional top and bottom separators over a
 * container. It inflates its layout into itself and finds the child views. It then applies XML
 * attributes through the same public setters that code can call later, using a fallback for each
 * attribute that is missing. All sizes are handled in pixels.
 */
package com.selmetec.youla.presentation.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selmetec.youla.base.utils.ktx.getSpToPx
import com.selmetec.youla.utils.ktx.updateColor
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.core.R

class RowEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Sentinel meaning "no length limit". setValueMaxLength skips it and leaves the existing input
     * filters untouched.
     */
    private val noMaxLength = -1
    /**
     * Converted from sp to px once, because the size setters apply their argument as
     * COMPLEX_UNIT_PX. getDimension also returns pixels, so XML sizes and these defaults use the
     * same unit.
     */
    private val defaultTitleTextSize = 16F.getSpToPx()
    private val defaultValueTextSize = 14F.getSpToPx()
    private val notSpecifiedText = context.resources.getString(R.string.not_specified)
    private val defaultBackgroundColor =
        ContextCompat.getColor(context, com.selmetec.youla.base.design_resources.R.color.background_solid)
    private val defaultValueTextColor =
        ContextCompat.getColor(context, com.selmetec.youla.base.design_resources.R.color.text_link)

    private val topSeparatorView: View
    private val bottomSeparatorView: View
    private val titleView: TextView
    private val valueEditText: EditText

    private val containerView: ViewGroup

    init {
        // With this as the root, the layout's children are attached into this ConstraintLayout.
        // The returned root is this view, so the lookups below find those children.
        val view = inflate(context, R.layout.view_edit_row, this)
        topSeparatorView = view.findViewById(R.id.top_separator_view)
        bottomSeparatorView = view.findViewById(R.id.bottom_separator_view)
        titleView = view.findViewById(R.id.title_tv)
        valueEditText = view.findViewById(R.id.value_et)
        containerView = view.findViewById(R.id.container)
        // This must come after the lookups, because every setter it calls uses the child views
        // assigned above.
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // The typed array is recycled once every value is read. If an attribute is missing,
        // separators are hidden, the title is null, the hint becomes the not_specified string, the
        // background uses the default color, no length filter is added, and the default sizes and
        // link color apply.
        context.obtainStyledAttributes(attrs, R.styleable.RowEditView, 0, 0).apply {
            topSeparator(getBoolean(R.styleable.RowEditView_rev_topSeparator, false))
            bottomSeparator(getBoolean(R.styleable.RowEditView_rev_bottomSeparator, false))
            setTitle(getString(R.styleable.RowEditView_rev_title))
            setHint(getString(R.styleable.RowEditView_rev_hint) ?: notSpecifiedText)
            setContainerBackground(getDrawable(R.styleable.RowEditView_rev_background))
            setValueMaxLength(getInt(R.styleable.RowEditView_rev_max_value_length, noMaxLength))
            setTitleTextSize(getDimension(R.styleable.RowEditView_rev_title_text_size, defaultTitleTextSize))
            setValueTextSize(getDimension(R.styleable.RowEditView_rev_value_text_size, defaultValueTextSize))
            setValueTextColor(getColor(R.styleable.RowEditView_rev_value_text_color, defaultValueTextColor))
        }.recycle()
    }

    fun bottomSeparator(visible: Boolean) {
        bottomSeparatorView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Exposes the inner field directly, so callers can attach listeners or read its state beyond
     * getValueText.
     */
    fun getEditTextView(): EditText = valueEditText

    fun getValueText(): String = valueEditText.text.toString()

    /**
     * A null drawable does not clear the background; it falls back to the solid default color.
     */
    fun setContainerBackground(bg: Drawable?) {
        if (bg != null) {
            containerView.background = bg
        } else {
            containerView.setBackgroundColor(defaultBackgroundColor)
        }
    }

    fun setHint(hint: String?) {
        valueEditText.hint = hint
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    /**
     * The size is taken in pixels, not sp; convert first, as the defaults do with getSpToPx.
     */
    fun setTitleTextSize(size: Float) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setValue(text: String) {
        valueEditText.updateText(text)
    }

    /**
     * Replaces all existing filters with a single LengthFilter. For example, 20 stops input past
     * 20 characters. Passing -1 later does not remove a limit that is already set.
     */
    fun setValueMaxLength(maxLength: Int) {
        if (maxLength != noMaxLength) {
            valueEditText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
    }

    /**
     * Applied through updateColor rather than directly with setTextColor.
     */
    fun setValueTextColor(@ColorInt color: Int) {
        valueEditText.updateColor(color)
    }

    fun setValueTextSize(size: Float) {
        valueEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun topSeparator(visible: Boolean) {
        topSeparatorView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
