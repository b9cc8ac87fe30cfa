/*
 * Builds a title-and-value row in code, with a chevron drawn at the end of the value. Highlighting
 * is on only when isHighlightable is set and the current value is non-empty. setHighlightable,
 * onValueUpdated and state restore each recompute the background and chevron through
 * invalidateHighlighting. The highlightable flag is added to the base class's saved bundle and
 * read back on restore.
 */
package ru.am.design.fieldviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import ru.am.design.R
import ru.am.kutils.getColorCompat
import ru.am.kutils.getDrawableCompat
import ru.am.kutils.setDrawableEnd
import ru.am.kutils.tintCompat

class FieldView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BaseFieldView(context, attrs, defStyleAttr) {

  private var isHighlightable = false
  /**
   * Loaded on first use, which happens in init.
   */
  private val chevronDrawable: Drawable by lazy {
    context.getDrawableCompat(R.drawable.amru_ic_chevron_right)!!
  }
  private val chevronHighlightedDrawable: Drawable by lazy {
    // Loaded apart from chevronDrawable and mutated, so only this copy ends up blue.
    val drawable = context.getDrawableCompat(R.drawable.amru_ic_chevron_right)!!
    // Mutated so the tint does not affect the shared chevron drawable
    val mutatedDrawable = drawable.mutate()
    mutatedDrawable.tintCompat(context.getColorCompat(R.color.blue))
    return@lazy mutatedDrawable
  }

  init {
    // Must run before setAttributes, because fv_highlightable leads to invalidateHighlighting,
    // which uses valueView.
    initViews()
    setAttributes(attrs)
    orientation = LinearLayout.HORIZONTAL
    gravity = Gravity.CENTER
    valueView.setDrawableEnd(chevronDrawable)
    minimumHeight = context.resources.getDimensionPixelSize(R.dimen.amru_field_height_min)
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // This resets the background to the plain one even if setAttributes already set the
    // highlighted one, so highlighting is recomputed next. That call also covers the case with no
    // attrs.
    setBackgroundResource(R.drawable.bg_parameter_item)
    invalidateHighlighting(isHighlightable, value)
  }

  private fun initViews() {
    val titleView = TextView(context).apply {
      setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.amru_text_size))
      setTextColor(context.getColorCompat(R.color.t_primary))
      maxWidth = context.resources.getDimensionPixelSize(R.dimen.amru_field_title_max_width)
    }.also {
      val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
      layoutParams.gravity = Gravity.CENTER
      layoutParams.marginStart = context.resources.getDimensionPixelSize(R.dimen.amru_padding)
      layoutParams.topMargin = context.resources.getDimensionPixelSize(R.dimen.amru_padding_smallest)
      layoutParams.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.amru_padding_smallest)
      addView(it, layoutParams)
    }
    this.titleView = titleView
    val valueView = TextView(context).apply {
      setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.amru_text_size_small))
      setTextColor(context.getColorCompat(R.color.blue))
      setHintTextColor(context.getColorCompat(R.color.t_secondary))
      gravity = Gravity.END
      compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.amru_padding)
      maxLines = 1
      ellipsize = TextUtils.TruncateAt.END
    }.also {
      // MATCH_PARENT after a wrap-content title gives the value the rest of the row's width, and
      // END gravity pushes its single, end-ellipsized line to the far side.
      val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
      layoutParams.gravity = Gravity.CENTER
      layoutParams.marginStart = context.resources.getDimensionPixelSize(R.dimen.amru_padding)
      layoutParams.topMargin = context.resources.getDimensionPixelSize(R.dimen.amru_padding_smallest)
      // The larger end margin leaves space between the end-drawn chevron and the row's edge.
      layoutParams.marginEnd = context.resources.getDimensionPixelSize(R.dimen.amru_padding_huge)
      layoutParams.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.amru_padding_smallest)
      addView(it, layoutParams)
    }
    this.valueView = valueView
  }

  fun setHighlightable(isHighlightable: Boolean) {
    this.isHighlightable = isHighlightable
    invalidateHighlighting(isHighlightable, value)
  }

  override fun setAttributes(attrs: AttributeSet?) {
    super.setAttributes(attrs)
    attrs?.let {
      context.obtainStyledAttributes(it, R.styleable.FieldView, 0, 0).apply {
        try {
          setHighlightable(getBoolean(R.styleable.FieldView_fv_highlightable, false))
        } finally {
          recycle()
        }
      }
    }
  }

  override fun onValueUpdated(newValue: String?) {
    super.onValueUpdated(newValue)
    // Uses newValue rather than reading value, so highlighting follows the value passed to the
    // hook.
    invalidateHighlighting(isHighlightable, newValue)
  }

  override fun onSaveInstanceState(): Parcelable? {
    val parcelable = super.onSaveInstanceState()
    // If the base state is not a Bundle, it is returned unchanged and the highlightable flag is
    // not saved.
    val bundle = parcelable as? Bundle ?: return parcelable
    bundle.putBoolean("isHighlightable", isHighlightable)
    return bundle
  }

  override fun onRestoreInstanceState(state: Parcelable) {
    super.onRestoreInstanceState(state)
    if (state is Bundle) {
      // Defaults to false when the key is missing. setHighlightable reads value only after the
      // base restore has run.
      setHighlightable(state.getBoolean("isHighlightable", false))
    }
  }

  private fun invalidateHighlighting(isHighlightable: Boolean, value: String?) {
    // For example, a highlightable row with value "abc" gets the highlighted background and blue
    // chevron. With null or "" it gets the plain ones, as does any value when the row is not
    // highlightable.
    val shouldDrawHighlighting = isHighlightable && !value.isNullOrEmpty()
    val backgroundRes = if (shouldDrawHighlighting) {
      R.drawable.bg_parameter_item_highlighted
    } else {
      R.drawable.bg_parameter_item
    }
    setBackgroundResource(backgroundRes)
    valueView.setDrawableEnd(if (shouldDrawHighlighting) chevronHighlightedDrawable else chevronDrawable)
  }
}
