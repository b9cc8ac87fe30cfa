package ru.am.navigation

import androidx.fragment.app.Fragment

/**
 * Makes the fragment of one back stack entry.
 */
interface FragmentFactory {

    fun create(): Fragment
}
