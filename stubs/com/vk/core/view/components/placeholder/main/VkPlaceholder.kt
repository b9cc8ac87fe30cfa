// Stand-in for the maker's UI kit placeholder (com.vk.core.view.components.placeholder.main.VkPlaceholder): the empty-state view and its colour modes.
package com.vk.core.view.components.placeholder.main

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class VkPlaceholder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class Mode { Primary, Overlay }
}
