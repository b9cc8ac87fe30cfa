/*
 * Supplies IndicatorTabLayout with a card-based accent indicator view. AccentTabIndicator inflates
 * its own layout, tints the card's shadow where the platform allows it, and swaps the card
 * foreground on each changeTheme call. The layout overrides indicator with this view and then
 * calls the inherited init().
 */
package com.vk.core.view.components.tabs

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.vk.core.extensions.getDrawableCompat
import com.vk.core.view.components.R

/**
 * Tab layout that draws an accent tab indicator.
 */
@Deprecated(
    message = "This class should only be used if you want a View that extends TabLayout. " +
        "Some of its properties (like inter-tab gaps) do not conform with the design.",
    replaceWith = ReplaceWith("VkTabs", imports = ["com.vk.core.view.components.tabs.VkTabs"])
)
public open class VkAccentTabLayout @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IndicatorTabLayout(ctx, attrs, defStyleAttr) {

    /** Accent tab indicator */
    override val indicator: AccentTabIndicator = AccentTabIndicator(context)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so indicator is
     * already assigned when init() runs. Moving this block above the property would expose a null
     * indicator.
     */
    init {
        init()
    }

    public class AccentTabIndicator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : IndicatorTabLayout.TabIndicator(context, attrs, defStyleAttr) {

        private val card: CardView

        init {
            // Attaching to this view makes the inflated card a child, which is why the
            // findViewById lookup below can find it.
            LayoutInflater.from(context).inflate(R.layout.ds_internal_accent_tab_indicator, this, true)

            // Lets the card and its shadow draw into this view's padding instead of being clipped.
            setClipToPadding(false)
            card = findViewById(R.id.ds_accent_tab_indicator_card)

            // outlineSpotShadowColor exists only from API 28, so older versions keep the default
            // shadow color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                card.outlineSpotShadowColor = ContextCompat.getColor(
                    context,
                    com.vk.core.ui.design.palette.R.color.vk_black_alpha75
                )
            }
        }

        /**
         * The drawable is resolved again from context on each call, so it follows the context's
         * current theme.
         */
        override fun changeTheme() {
            card.foreground = context.getDrawableCompat(R.drawable.ds_tab_indicator_background_accent)
        }
    }
}
