/*
 * Callback for a preferences tab page whose bottom-menu item is tapped again.
 */
package com.selmetec.youla.preferences.api

interface PreferencesTabFragment {

    fun onReselectedInBottomMenu()

}
