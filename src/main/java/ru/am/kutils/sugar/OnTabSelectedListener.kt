/*
 * Builds a TabLayout listener by chained calls on the instance from onTabSelectedListener(). Each
 * setter stores one Action, replacing any earlier one, and returns the same listener. Selecting,
 * unselecting and reselecting a tab each pass the tab to their own action; a callback with no
 * action set is ignored.
 */
package ru.am.kutils.sugar

import com.google.android.material.tabs.TabLayout

/**
 * A tab listener made of the actions given to it.
 */
class OnTabSelectedListener private constructor() : TabLayout.OnTabSelectedListener {

    private var selected: Action<TabLayout.Tab>? = null
    private var unselected: Action<TabLayout.Tab>? = null
    private var reselected: Action<TabLayout.Tab>? = null

    fun onTabSelectedAction(action: Action<TabLayout.Tab>): OnTabSelectedListener {
        selected = action
        return this
    }

    fun onTabUnselectedAction(action: Action<TabLayout.Tab>): OnTabSelectedListener {
        unselected = action
        return this
    }

    fun onTabReselectedAction(action: Action<TabLayout.Tab>): OnTabSelectedListener {
        reselected = action
        return this
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        selected?.apply(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        unselected?.apply(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        reselected?.apply(tab)
    }

    companion object {
        @JvmStatic
        fun onTabSelectedListener(): OnTabSelectedListener = OnTabSelectedListener()
    }
}
