/*
 * Builds a PreferencesContainerFragment whose "key_tab" argument picks the page it opens first.
 */
package com.selmetec.youla.fragments.main

import android.os.Bundle

fun createPreferencesContainerFragment(tab: Int): PreferencesContainerFragment = PreferencesContainerFragment().apply {
    arguments = Bundle().apply { putInt("key_tab", tab) }
}
