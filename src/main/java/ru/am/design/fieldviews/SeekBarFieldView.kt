/*
 * Shows a horizontal row of an optional icon, a title and a SeekBar, and sets it up from XML
 * attributes during construction. The title, value and maxValue properties read and write the
 * inner TextView and SeekBar directly, and callers receive progress changes by passing a listener
 * to the SeekBar through setOnSeekBarChangeListener.
 */
package ru.am.design.fieldviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import ru.am.design.R
import ru.am.kutils.applyTrue
import ru.am.kutils.bind
import ru.am.kutils.inflate
import ru.am.kutils.setImageDrawableCompat
import ru.am.kutils.setVisible

class SeekBarFieldView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val valueView: SeekBar
    internal val iconView: ImageView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        inflate(R.layout.view_seekbar_field)

        iconView = bind(R.id.iv_icon)
        titleView = bind(R.id.titleView)
        valueView = bind(R.id.sb_seekBar)

        // Runs after the three views are bound, because it writes through iconView, title, value
        // and maxValue.
        setAttributes(attrs)
        setBackgroundResource(R.drawable.bg_parameter_item)
    }

    var title: String?
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    var value: Int
        get() = valueView.progress
        set(value) {
            valueView.progress = value
        }

    var maxValue: Int
        get() = valueView.max
        set(value) {
            valueView.max = value
        }

    /**
     * Returns early when attrs is null, which is the case for a view built in code, so the views
     * keep whatever state the layout gave them.
     */
    fun setAttributes(attrs: AttributeSet?) {

        attrs ?: return

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SeekBarFieldView, 0, 0)
        try {
            val hasIcon = typedArray.hasValue(R.styleable.SeekBarFieldView_sbfv_icon)
            hasIcon.applyTrue {
                iconView.setImageDrawableCompat(typedArray.getResourceId(R.styleable.SeekBarFieldView_sbfv_icon, 0))
            }
            // Visibility depends only on whether the attribute is present, so an XML declaration
            // without sbfv_icon hides the icon.
            iconView.setVisible(hasIcon)

            title = typedArray.getString(R.styleable.SeekBarFieldView_sbfv_title)
            // Progress is set before max, and SeekBar clamps progress to its current max, which
            // defaults to 100. For example, with sbfv_progress 150 and sbfv_max 200, the value
            // becomes 100 and stays there after the max is raised.
            value = typedArray.getInt(R.styleable.SeekBarFieldView_sbfv_progress, 0)
            maxValue = typedArray.getInt(R.styleable.SeekBarFieldView_sbfv_max, 100)
        } finally {
            // Recycling happens in finally, so the TypedArray is released even if one of the reads
            // throws.
            typedArray.recycle()
        }

    }


    fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener?) {
        valueView.setOnSeekBarChangeListener(listener)
    }
}
