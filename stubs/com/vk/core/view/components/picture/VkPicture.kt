// Stand-in for the maker's UI kit picture component (com.vk.core.view.components.picture.VkPicture): the picture view and its corner radius sizes.
package com.vk.core.view.components.picture

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class VkPicture @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class CornerRadius { Small, Medium, Large }
}
