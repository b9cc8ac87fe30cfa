/*
 * Shows an EditFieldView with its own layout, stacked vertically and with no minimum height. When
 * an error is enabled, the title turns red.
 */
package ru.am.design.fieldviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import ru.am.design.R
import ru.am.kutils.getColorCompat

class VerticalEditFieldView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : EditFieldView(context, attrs, defStyleAttr, R.layout.view_vertical_edit_field) {
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = 0
    }

    /**
     * Calls setError, then sets the title to red when enabled and to t_secondary otherwise.
     */
    override fun setTitleErrorEnabled(enabled: Boolean) {
        setError(enabled)
        titleView.setTextColor(context.getColorCompat(if (enabled) R.color.red else R.color.t_secondary))
    }
}
