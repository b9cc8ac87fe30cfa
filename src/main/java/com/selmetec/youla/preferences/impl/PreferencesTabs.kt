/*
 * Fixed, ordered list of three preferences tabs that maps a tab to its position and back. indexOf
 * gives -1 for a null or absent tab, and tabAtIndex gives null for an index outside 0..2.
 */
package com.selmetec.youla.preferences.impl

import com.selmetec.youla.preferences.api.PreferencesTab
import javax.inject.Inject

class PreferencesTabs
@Inject
constructor() {

    private val tabs: Array<PreferencesTab> = arrayOf(
        PreferencesTab.TAB_FAVORITES,
        PreferencesTab.TAB_SAVED_SEARCHES,
        PreferencesTab.TAB_SUBSCRIPTIONS
    )

    fun contains(tab: PreferencesTab): Boolean {
        return indexOf(tab) != -1
    }

    fun getCount(): Int {
        return tabs.size
    }

    fun indexOf(tab: PreferencesTab?): Int {
        return tabs.indexOf(tab)
    }

    fun tabAtIndex(index: Int): PreferencesTab? {
        return tabs.getOrNull(index)
    }
}
