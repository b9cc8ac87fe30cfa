/*
 * A FragmentFactory that runs its creator lambda only on the first create() and returns that same
 * Fragment on every later call.
 */
package ru.am.navigation

import androidx.fragment.app.Fragment

class SimpleFragmentFactory(fragmentCreator: () -> Fragment) : FragmentFactory {
    private val fragment: Fragment by lazy { fragmentCreator() }
    override fun create() = fragment
}

fun fragmentFactory(fragmentCreator: () -> Fragment) = SimpleFragmentFactory(fragmentCreator)
