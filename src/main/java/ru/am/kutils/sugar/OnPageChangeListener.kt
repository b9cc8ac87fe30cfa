/*
 * Builds a ViewPager page change listener by chained calls on the instance from
 * onPageChangeListener(). Each setter stores one action, replacing any earlier one, and returns
 * the same listener. Each callback passes its arguments unchanged to its matching action, or does
 * nothing when that action is unset, so a caller sets only the events it needs.
 */
package ru.am.kutils.sugar

import androidx.viewpager.widget.ViewPager

/**
 * A page change listener made of the actions given to it.
 */
class OnPageChangeListener private constructor() : ViewPager.OnPageChangeListener {

    private var scrolled: TriAction<Int, Float, Int>? = null
    private var selected: Action<Int>? = null
    private var scrollStateChanged: Action<Int>? = null

    fun onPageScrolledAction(action: TriAction<Int, Float, Int>): OnPageChangeListener {
        scrolled = action
        return this
    }

    fun onPageSelectedAction(action: Action<Int>): OnPageChangeListener {
        selected = action
        return this
    }

    fun onPageScrollStateChangedAction(action: Action<Int>): OnPageChangeListener {
        scrollStateChanged = action
        return this
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        scrolled?.apply(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        selected?.apply(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        scrollStateChanged?.apply(state)
    }

    companion object {
        @JvmStatic
        fun onPageChangeListener(): OnPageChangeListener = OnPageChangeListener()
    }
}
