// Stand-in for the maker's sign-in SDK button (com.vk.auth.ui.VkLoadingButton): a button whose label gives way to a spinner while a call runs.
package com.vk.auth.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

open class VkLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val label = TextView(context).apply { gravity = Gravity.CENTER }
    private val progress = ProgressBar(context).apply { visibility = GONE }

    init {
        isClickable = true
        isFocusable = true
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    var text: CharSequence?
        get() = label.text
        set(value) {
            label.text = value
        }

    fun setText(resId: Int) {
        label.setText(resId)
    }

    fun setLoading(loading: Boolean) {
        label.visibility = if (loading) INVISIBLE else VISIBLE
        progress.visibility = if (loading) VISIBLE else GONE
        isEnabled = !loading
    }
}
