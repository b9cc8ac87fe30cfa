/*
 * Gives the fragment of the current tab or of a tab id; either may be null.
 */
package com.selmetec.youla.main

import androidx.fragment.app.Fragment

interface CurrentTabChildrenFragmentProvider {
    val currentFragment: Fragment?
    fun getCurrentFragmentByTabId(tabId: Int): Fragment?
}
