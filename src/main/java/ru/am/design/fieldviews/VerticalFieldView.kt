/*
 * Builds a BaseFieldView from its own layout. It binds the inherited titleView and valueView,
 * applies the attributes, then stacks its children vertically at the extended minimum height with
 * the item background.
 */
package ru.am.design.fieldviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup

import ru.am.design.R
import ru.am.kutils.bind
import ru.am.kutils.getColorCompat
import ru.am.kutils.inflate

class VerticalFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFieldView(context, attrs, defStyleAttr) {

    init {
        inflate(R.layout.view_vertical_field)
        titleView = bind(R.id.titleView)
        valueView = bind(R.id.valueView)

        setAttributes(attrs)

        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = context.resources.getDimensionPixelSize(R.dimen.amru_field_extended_height_min)
        // These params are used when a parent adds the view without its own params; params given
        // by the parent or by XML inflation replace them.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.drawable.bg_parameter_item)
    }

    /**
     * Calls setError, then colours the title red or t_secondary to match the error state.
     */
    override fun setTitleErrorEnabled(enabled: Boolean) {
        setError(enabled)
        titleView.setTextColor(context.getColorCompat(if (enabled) R.color.red else R.color.t_secondary))
    }

}
