// Stand-in for the maker's UI kit placeholder (com.vk.core.ui.themes.VKPlaceholderView): a frame that a layout reserves and
// the code later fills with the real view (an image loader's view, for instance).
package com.vk.core.ui.themes

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

open class VKPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Puts [view] in place of whatever the placeholder held, filling it; true once it is in. */
    fun replaceWith(view: View): Boolean {
        (view.parent as? ViewGroup)?.removeView(view)
        removeAllViews()
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        return true
    }

    /** True while the placeholder still waits for its real view. */
    fun isAlive(): Boolean = childCount == 0
}
