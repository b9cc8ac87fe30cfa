/*
 * An edit field that, besides toggling its error state, tints the value text and hint red on error
 * and back to blue and the secondary color otherwise.
 */
package ru.albenix.amru.ui.widgets

import android.content.Context
import android.util.AttributeSet
import ru.am.design.R
import ru.am.kutils.getColorCompat

class ValueErrorEditFieldView @JvmOverloads constructor(
        context: Context,
        val attrs: AttributeSet? = null,
        val defStyleAttr: Int = 0
) : ru.am.design.fieldviews.EditFieldView(context, attrs, defStyleAttr) {

    override fun setTitleErrorEnabled(enabled: Boolean) {
        setError(enabled)
        // The error colors are chosen together with setError, so the text and the error state
        // switch in one call.
        val valueViewTextColorRes = if (enabled) R.color.red else R.color.blue
        val hintColorRes = if (enabled) R.color.red else R.color.t_secondary
        valueView.setTextColor(context.getColorCompat(valueViewTextColorRes))
        valueView.setHintTextColor(context.getColorCompat(hintColorRes))
    }
}
