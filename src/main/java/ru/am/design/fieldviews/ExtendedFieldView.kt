/*
 * Builds a field row from an inflated layout with a title, a value and an icon. It takes the icon
 * from efv_icon after the base attributes are applied, and shows errors only by recoloring the
 * title.
 */
package ru.am.design.fieldviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import ru.am.design.R
import ru.am.kutils.bind
import ru.am.kutils.getColorCompat
import ru.am.kutils.inflate
import ru.am.kutils.setImageDrawableCompat

class ExtendedFieldView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BaseFieldView(context, attrs, defStyleAttr) {

  private val iconView: ImageView

  init {
    inflate(R.layout.view_extended_field)
    titleView = bind(R.id.titleView)
    valueView = bind(R.id.valueView)
    // Bound before setAttributes, which sets this view's drawable.
    iconView = bind(R.id.iv_icon)
    setAttributes(attrs)
    orientation = LinearLayout.HORIZONTAL
    gravity = Gravity.CENTER
    minimumHeight = context.resources.getDimensionPixelSize(R.dimen.amru_field_extended_height_min)
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    setBackgroundResource(R.drawable.bg_parameter_item)
  }

  override fun setAttributes(attrs: AttributeSet?) {
    super.setAttributes(attrs)
    attrs?.let {
      context.obtainStyledAttributes(it, R.styleable.ExtendedFieldView, 0, 0).apply {
        try {
          iconView.setImageDrawableCompat(getResourceId(R.styleable.ExtendedFieldView_efv_icon, 0))
        } finally {
          recycle()
        }
      }
    }
  }

  override fun setTitleErrorEnabled(enabled: Boolean) {
    // Records the flag through setError. In error the title turns red; otherwise it uses the
    // secondary text color, and the value view is left unchanged.
    setError(enabled)
    val colorRes = if (enabled) R.color.red else R.color.t_secondary
    titleView.setTextColor(context.getColorCompat(colorRes))
  }
}
