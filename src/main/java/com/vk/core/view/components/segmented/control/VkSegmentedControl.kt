/*
 * Provides a fixed-mode tab strip styled as a segmented control, drawn on a rounded, themed
 * background. A card inside the SegmentIndicator marks the selected segment. The card's height
 * follows segmentSize, and onMeasure forces the whole control to that height plus a 2dp inset on
 * each side. Tab selections are forwarded as plain positions to onSelectTabPosition, and
 * changeTheme re-reads the themed colours and drawables.
 */
package com.vk.core.view.components.segmented.control

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.vk.core.design.annotation.DesignUiComponent
import com.vk.core.ui.ext.setHeight
import com.vk.core.extensions.setPaddingEnd
import com.vk.core.extensions.setPaddingStart
import com.vk.core.ui.design.palette.R
import com.vk.core.ui.themes.Themable
import com.vk.core.util.getDp
import com.vk.core.view.components.tabs.IndicatorTabLayout
import com.vk.core.view.ext.resolveThemedColor

/**
 * Segmented Control component element.
 *
 * See how this View looks like in the Figma.
 *
 * See an example in the Demo form it - [SegmentControlContent.kt](feature/infra/design/demo/impl/src/main/kotlin/com/vk/design/demo/presentation/screens/SegmentControlContent.kt)
 */
@DesignUiComponent(
    componentName = "Segmented Control",
    figmaUrl = "https://figma.example/segmented-control",
    exampleFile = "feature/infra/design/demo/impl/src/main/kotlin/com/vk/design/demo/presentation/screens/SegmentControlContent.kt",
    comment = ""
)
class VkSegmentedControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IndicatorTabLayout(context, attrs, defStyleAttr), Themable {

    /**
     * Held as a field so changeTheme can recolour the same drawable instead of replacing the
     * background.
     */
    private val backgroundDrawable = GradientDrawable()

    override val indicator: SegmentIndicator = SegmentIndicator(context)

    var segmentSize: SegmentSize = SegmentSize.Medium
        set(value) {
            field = value
            // Only the indicator card is resized here. onMeasure reads segmentSize on each pass to
            // set the control's own height.
            setHeight(indicator.cardView, value.resolveSegmentTabHeight())
        }

    /**
     * Sets segment OnSelect position event and removes previous listener
     */
    var onSelectTabPosition: ((Int) -> Unit)? = null

    init {
        init()
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                // Only selections reach the callback. Unselect and reselect events are ignored, so
                // tapping the current segment reports nothing.
                if (tab != null) onSelectTabPosition?.invoke(tab.position)
            }

            override fun onTabUnselected(tab: Tab?) = Unit

            override fun onTabReselected(tab: Tab?) = Unit
        })

        // MODE_FIXED spreads the tabs evenly across the width, and the null ripple removes the
        // touch ripple.
        tabMode = TabLayout.MODE_FIXED
        tabRippleColor = null

        backgroundDrawable.setColor(resolveThemedColor(R.attr.vk_ui_background_secondary))
        backgroundDrawable.cornerRadius = getDp(8f)

        background = backgroundDrawable

        setHeight(indicator.cardView, segmentSize.resolveSegmentTabHeight())

        // Adds 2dp at start and end. With clipToPadding off, the indicator card's shadow can draw
        // into that padding.
        frameLayoutWrapper.apply {
            setPaddingEnd(getDp(2))
            setPaddingStart(getDp(2))
            clipToPadding = false
        }
    }

    private fun SegmentSize.resolveSegmentTabHeight() = when (this) {
        SegmentSize.Medium -> getDp(32)
        SegmentSize.Large -> getDp(40)
    }

    /**
     * Re-resolves the secondary background colour from the current theme onto the drawable that is
     * already in use.
     */
    override fun changeTheme() {
        backgroundDrawable.apply {
            setColor(this@VkSegmentedControl.resolveThemedColor(R.attr.vk_ui_background_secondary))
            cornerRadius = getDp(8f)
        }
    }

    /**
     * Ignores the parent's height spec and forces an exact height, for example Medium gives 32 +
     * 2·2 = 36dp and Large gives 40 + 4 = 44dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                segmentSize.resolveSegmentTabHeight() + getDp(2) * 2,
                MeasureSpec.EXACTLY
            )
        )
    }

    enum class SegmentSize {
        Medium, Large
    }

    /**
     * Inflates the card layout into itself with clipping off, so the card's elevation shadow is
     * not cut at the indicator's bounds.
     */
    class SegmentIndicator @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : TabIndicator(context, attrs, defStyleAttr) {

        internal val cardView: CardView

        init {
            LayoutInflater.from(context)
                .inflate(com.vk.core.view.components.R.layout.ds_internal_segmented_control_indicator, this, true)
            clipToPadding = false
            clipChildren = false
            cardView = findViewById(com.vk.core.view.components.R.id.segment_indicator_card)

            // The spot-shadow colour setter exists only from API 28, so older devices keep the
            // default shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                cardView.setOutlineSpotShadowColor(
                    ContextCompat.getColor(
                        context,
                        R.color.vk_black_alpha24
                    )
                )
            }
            applyForeground()
        }

        private fun applyForeground() {
            val themeTabSelectedDrawable = com.vk.core.view.components.R.drawable.ds_internal_segmented_control_background
            cardView.foreground = ContextCompat.getDrawable(context, themeTabSelectedDrawable)
        }

        /**
         * Reloads the foreground drawable so it resolves against the current theme.
         */
        override fun changeTheme() {
            applyForeground()
        }
    }
}
