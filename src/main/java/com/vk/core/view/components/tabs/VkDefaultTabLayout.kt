package com.vk.core.view.components.tabs

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.vk.core.ui.design.palette.R

/**
 * Tab layout that draws the default tab indicator.
 */
@Deprecated(
    message = "This class should only be used if you want a View that extends TabLayout. " +
        "Some of its properties (like inter-tab gaps) do not conform with the design.",
    replaceWith = ReplaceWith("VkTabs", imports = ["com.vk.core.view.components.tabs.VkTabs"])
)
public open class VkDefaultTabLayout @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VkTabLayout(ctx, attrs, defStyleAttr) {

    init {
        setSelectedTabIndicatorColorAttr(R.attr.vk_ui_stroke_accent_themed)
    }

    // Here we change selected tab indicator drawable to proper create default tab indicator look
    final override fun setSelectedTabIndicator(tabSelectedIndicator: Drawable?) {
        // Every indicator, null included, is wrapped so IntersectableView tab views get its
        // bounds. The method is final so subclasses cannot skip the wrapping.
        super.setSelectedTabIndicator(TabProgressDrawableCallback(this, tabSelectedIndicator))
    }
}
