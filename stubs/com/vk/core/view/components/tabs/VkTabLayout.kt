// Stand-in for the maker's UI kit tab layout (com.vk.core.view.components.tabs.VkTabLayout): Material's TabLayout with its indicator
// colour taken from a theme attribute.
package com.vk.core.view.components.tabs

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.google.android.material.tabs.TabLayout
import com.vk.core.extensions.resolveColor

open class VkTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TabLayout(context, attrs, defStyleAttr) {

    fun setSelectedTabIndicatorColorAttr(@AttrRes attr: Int) {
        setSelectedTabIndicatorColor(context.resolveColor(attr))
    }
}
