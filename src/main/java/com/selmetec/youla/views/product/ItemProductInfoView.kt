/*
 * Compound row that inflates item_product_info into itself and offers setters for an icon, a title
 * and a value. Every constructor inflates the layout, so the synthetic view references used by the
 * setters exist once construction returns. The title and the value each accept either a string
 * resource or a nullable string.
 */
package com.selmetec.youla.views.product

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selmetec.youla.R
import kotlinx.android.synthetic.main.item_product_info.view.*

class ItemProductInfoView : ConstraintLayout {
    var clickListener : View.OnClickListener? = null

    constructor(context: Context) : super(context) {
        prepare()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        prepare()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        prepare()
    }

    private fun prepare() {
        // Passing this as the root attaches the layout's views directly as children of this
        // ConstraintLayout.
        View.inflate(context, R.layout.item_product_info, this)
    }

    fun setItemIcon(@DrawableRes resId: Int) {
        title_icon_iv.setImageResource(resId)
        // Setting an icon makes it visible; nothing here hides it again.
        title_icon_iv.visibility = View.VISIBLE
    }

    fun setItemTitle(@StringRes resId: Int) {
        title_tv.setText(resId)
    }

    fun setItemTitle(value: String?) {
        title_tv.text = value
    }

    fun setItemValue(@StringRes resId: Int) {
        value_tv.setText(resId)
    }

    fun setItemValue(value: String?) {
        value_tv.text = value
    }

    fun setItemValueColor(@ColorRes colorRes: Int) {
        // The color resource is resolved against this view's context before it is applied.
        val color = ContextCompat.getColor(context, colorRes)
        value_tv.setTextColor(color)
    }

}
