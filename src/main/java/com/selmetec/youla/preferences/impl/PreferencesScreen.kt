/*
 * Parcelable navigation screen that names PreferencesContainerFragment as its class, and whose
 * create() returns the fragment built by createPreferencesContainerFragment().
 */
package com.selmetec.youla.preferences.impl

import com.selmetec.youla.navigation.fm.FragmentCreator
import com.selmetec.youla.navigation.fm.FragmentScreen
import kotlinx.parcelize.Parcelize

@Parcelize
class PreferencesScreen : FragmentScreen(PreferencesContainerFragment::class), FragmentCreator {

    override fun create(): PreferencesContainerFragment {
        return createPreferencesContainerFragment()
    }
}
