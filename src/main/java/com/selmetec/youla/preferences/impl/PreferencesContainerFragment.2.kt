package com.selmetec.youla.preferences.impl

import android.os.Bundle

/**
 * Defaults to false, so PreferencesScreen.create() passes false.
 */
fun createPreferencesContainerFragment(asSeparateScreen: Boolean = false): PreferencesContainerFragment =
    PreferencesContainerFragment().apply {
        arguments = Bundle().apply {
            putBoolean("ARG_AS_SEPARATE_SCREEN", asSeparateScreen)
        }
    }
