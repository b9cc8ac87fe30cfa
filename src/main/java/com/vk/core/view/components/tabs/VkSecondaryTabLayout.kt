/*
 * Supplies IndicatorTabLayout with a secondary-style indicator view. SecondaryTabIndicator
 * inflates a container, clips it to its outline, and replaces the container's background on each
 * changeTheme call. The indicator property is initialized before the inherited init() runs.
 */
package com.vk.core.view.components.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.vk.core.extensions.getDrawableCompat
import com.vk.core.view.components.R

/**
 * Tab layout that draws a secondary tab indicator.
 */
@Deprecated(
    message = "This class should only be used if you want a View that extends TabLayout. " +
        "Some of its properties (like gaps between tabs) do not conform with the design.",
    replaceWith = ReplaceWith("VkTabs", imports = ["com.vk.core.view.components.tabs.VkTabs"])
)
public open class VkSecondaryTabLayout @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IndicatorTabLayout(ctx, attrs, defStyleAttr) {

    /** Secondary tab indicator */
    override val indicator: SecondaryTabIndicator = SecondaryTabIndicator(context)

    init {
        // Declaration order guarantees that indicator is assigned before init() runs.
        init()
    }

    public class SecondaryTabIndicator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : IndicatorTabLayout.TabIndicator(context, attrs, defStyleAttr) {

        private val container: FrameLayout

        init {
            LayoutInflater.from(context).inflate(R.layout.ds_internal_secondary_tab_indicator, this, true)

            container = findViewById(R.id.ds_secondary_tab_indicator)

            setClipToPadding(false)
            // Clips the container's content to the outline of its background shape; clipping to
            // padding is turned off on the parent.
            container.clipToOutline = true
        }

        override fun changeTheme() {
            // Loading the drawable again on each call lets the background pick up the current
            // theme.
            container.background = context.getDrawableCompat(R.drawable.ds_tab_indicator_background_secondary)
        }
    }
}
