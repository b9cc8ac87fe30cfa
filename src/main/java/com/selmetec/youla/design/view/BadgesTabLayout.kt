package com.selmetec.youla.design.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager

import com.selmetec.youla.base.design.R
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.util.TextStyle
import com.google.android.material.tabs.TabLayout

/**
 * [TabLayout] implementation which adds/hides badges to tabs by setting values
 * to its text.
 */
class BadgesTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr) {

    private var textColors: ColorStateList?

    init {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.BadgesTabLayout,
            defStyleAttr,
            0
        )

        val selectedTextColor = attributes.getColor(
            R.styleable.BadgesTabLayout_btabSelectedTextColor,
            ContextCompat.getColor(context, com.selmetec.youla.base.design_resources.R.color.text_primary)
        )

        val textColor = attributes.getColor(
            R.styleable.BadgesTabLayout_btabTextColor,
            ContextCompat.getColor(context, com.selmetec.youla.base.design_resources.R.color.text_secondary)
        )

        val colorSet = intArrayOf(selectedTextColor, textColor)
        // Order matters: ColorStateList uses the first state that matches, and index 0 pairs with
        // selectedTextColor. -state_selected matches views that are not selected.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(-android.R.attr.state_selected)
        )
        textColors = ColorStateList(states, colorSet)

        // The typed array must be recycled once both colors have been read.
        attributes.recycle()
    }

    /**
     * Indicates whether the current [BadgesTabLayout] is used as a separate screen.
     */
    var asSeparateScreen = false

    /**
     * Makes passed [Tab] selected or not.
     */
    internal fun updateTabSelection(tab: Tab, selected: Boolean) {
        // let also receives null when the tab has no custom view. The safe call on textView covers
        // that case.
        tab.customView?.findViewById<TextView>(R.id.title_tv).let { textView ->
            textView?.isSelected = selected
        }
    }

    /**
     * Removes the padding which [TabLayout] sets on its tab views.
     */
    private fun clearTabPadding() {
        // The first child holds the tab views. Padding is cleared on each of them.
        for (tab in (getChildAt(0) as ViewGroup).children)
            tab.apply {
                setPadding(0, 0, 0, 0)
            }
    }

    override fun setupWithViewPager(viewPager: ViewPager?) {
        super.setupWithViewPager(viewPager)

        for (i in 0 until tabCount) {
            val tab = getTabAt(i) ?: continue

            // Replaces the default tab view, so title, badge and colors all come from this layout.
            tab.setCustomView(R.layout.counter_badge_view)
            val customView = tab.customView ?: continue
            customView.findViewById<TextComponent>(R.id.title_tv).run {
                // asSeparateScreen is read only here, so it must be set before setupWithViewPager
                // to affect the tab style.
                when (asSeparateScreen) {
                    true -> setComponentTextStyle(TextStyle.BODY_2)
                    else -> setComponentTextStyle(TextStyle.TITLE_2)
                }
                text = viewPager?.adapter?.getPageTitle(i)
                textColors?.also(::setTextColor)
            }
            tab.view.setBackgroundResource(com.selmetec.youla.base.design_resources.R.drawable.ripple_accent)
        }

        addOnTabSelectedListener(viewPagerOnTabSelectedListener(viewPager))
        // This runs after the custom views are set, so their padding is removed too.
        clearTabPadding()
    }

    /**
     * Creates basic listener for handling tab selection.
     */
    private fun viewPagerOnTabSelectedListener(viewPager: ViewPager?) =
        object : OnTabSelectedListener {
            override fun onTabReselected(tab: Tab) {
                updateTabSelection(tab, true)
            }

            override fun onTabSelected(tab: Tab) {
                // Picking a tab moves the pager to the matching page.
                viewPager?.currentItem = tab.position
                updateTabSelection(tab, true)
            }

            override fun onTabUnselected(tab: Tab) {
                updateTabSelection(tab, false)
            }
        }

    /**
     * Sets value to Tab in TabLayout.
     * @param position Position of the Tab.
     * @param badgeCount Counter value which will be drawn on the Tab, capped at 99. You can set value
     * to 0 so Tab view displays just text without value.
     */
    @SuppressLint("SetTextI18n")
    fun setBadge(position: Int, badgeCount: Int) {
        // Nothing happens when the position has no tab or no badge view, for example before
        // setupWithViewPager.
        getTabAt(position)
            ?.customView
            ?.findViewById<TextView>(R.id.badge_tv)
            ?.let { badge ->
                badge.visibility = if (badgeCount > 0) View.VISIBLE else View.GONE
                // Values above 99 show as "99" (150 → "99"). Zero or negative values hide the
                // badge, but its text is still set.
                badge.text = "${Math.min(badgeCount, 99)}"
            }
    }

    /**
     * Shows or hides the badge of the tab at position without changing its text; like setBadge,
     * nothing happens when that tab has no badge view.
     */
    fun setBadgeVisibility(position: Int, visible: Boolean) {
        getTabAt(position)
            ?.customView
            ?.findViewById<TextView>(R.id.badge_tv)
            ?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
