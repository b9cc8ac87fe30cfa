// Stand-in for the maker's snackbar content view with a title (com.vk.core.snackbar.TitledSnackbarContentView): an icon, a title over a
// message, and an action text; unset parts stay hidden.
package com.vk.core.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

class TitledSnackbarContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val iconView = ImageView(context).apply { visibility = GONE }
    private val titleView = TextView(context).apply { visibility = GONE }
    private val messageView = TextView(context).apply { visibility = GONE }
    private val actionView = TextView(context).apply { visibility = GONE }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(iconView)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(messageView)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(actionView)
    }

    fun setTitle(title: CharSequence) = showText(titleView, title)

    fun setMessage(message: CharSequence) = showText(messageView, message)

    fun setAction(text: CharSequence) = showText(actionView, text)

    fun setIcon(@DrawableRes iconId: Int) {
        iconView.setImageResource(iconId)
        iconView.visibility = VISIBLE
    }

    fun setIconTint(@ColorInt tint: Int) = iconView.setColorFilter(tint)

    fun setOnActionListener(listener: () -> Unit) = actionView.setOnClickListener { listener() }

    private fun showText(view: TextView, text: CharSequence) {
        view.text = text
        view.visibility = VISIBLE
    }
}
