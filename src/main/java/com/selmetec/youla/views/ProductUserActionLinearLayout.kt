/*
 * A horizontal, centred row that inflates view_product_user_action into itself and forwards text
 * and colour to the TextView found there. All three constructors run the same setup: a 40 dp
 * minimum height, 8 dp padding on every side, then inflation. As a result, textView is assigned
 * before any setter can be called.
 */
package com.selmetec.youla.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.selmetec.youla.R
import com.selmetec.youla.utils.dpToPx

class ProductUserActionLinearLayout : LinearLayout {

    private val textView: TextView

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        minimumHeight = 40.dpToPx
        val p = 8.dpToPx
        setPadding(p, p, p, p)
        // Inflating with this as the root attaches the layout's views to this row and returns the
        // row itself, so findViewById searches inside it.
        val view = View.inflate(context, R.layout.view_product_user_action, this)
        textView = view.findViewById(R.id.text_view)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        minimumHeight = 40.dpToPx
        val p = 8.dpToPx
        setPadding(p, p, p, p)
        val view = View.inflate(context, R.layout.view_product_user_action, this)
        textView = view.findViewById(R.id.text_view)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        minimumHeight = 40.dpToPx
        val p = 8.dpToPx
        setPadding(p, p, p, p)
        val view = View.inflate(context, R.layout.view_product_user_action, this)
        textView = view.findViewById(R.id.text_view)
    }

    /**
     * Takes a string resource id, not literal text; setTextColor expects a packed ARGB colour int.
     */
    fun setText(@StringRes resId: Int) {
        textView.setText(resId)
    }

    fun setTextColor(@ColorInt color: Int) {
        textView.setTextColor(color)
    }
}
