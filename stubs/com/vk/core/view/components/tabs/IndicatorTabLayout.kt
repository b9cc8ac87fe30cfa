// Stand-in for the maker's UI kit tab layout base (com.vk.core.view.components.tabs.IndicatorTabLayout): a Material TabLayout whose
// selection is shown by an indicator view that slides behind the selected tab.
package com.vk.core.view.components.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import com.vk.core.ui.themes.Themable

abstract class IndicatorTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TabLayout(context, attrs, defStyleAttr) {

    /** The view drawn behind the selected tab; subclasses supply it before calling [init]. */
    abstract val indicator: TabIndicator

    /** Holds the indicator behind the tab strip; made in [init]. */
    protected lateinit var frameLayoutWrapper: FrameLayout
        private set

    /**
     * Moves the tab strip into [frameLayoutWrapper] above [indicator], hides Material's own
     * indicator line and keeps the indicator under the selected tab.
     */
    protected fun init() {
        setSelectedTabIndicator(null)
        val strip = getChildAt(0)
        removeView(strip)
        frameLayoutWrapper = FrameLayout(context).apply {
            clipChildren = false
            addView(indicator, FrameLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(strip, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        addView(frameLayoutWrapper, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) = moveIndicator()
            override fun onTabUnselected(tab: Tab?) = Unit
            override fun onTabReselected(tab: Tab?) = Unit
        })
        strip.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> moveIndicator() }
    }

    private fun moveIndicator() {
        val tabView: View = getTabAt(selectedTabPosition)?.view ?: run {
            indicator.visibility = View.INVISIBLE
            return
        }
        indicator.visibility = View.VISIBLE
        val lp = indicator.layoutParams
        if (lp.width != tabView.width) {
            lp.width = tabView.width
            indicator.layoutParams = lp
        }
        indicator.translationX = tabView.left.toFloat()
    }

    /** The selection marker view; [changeTheme] reloads its theme-dependent drawables. */
    abstract class TabIndicator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr), Themable {
        override fun changeTheme() = Unit
    }
}
