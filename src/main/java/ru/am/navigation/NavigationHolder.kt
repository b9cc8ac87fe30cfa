/*
 * A Navigation that forwards each call unchanged to an origin set through setOriginNavigation.
 * While no origin is set, or after it is set to null, every call is silently ignored.
 */
package ru.am.navigation

import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

class NavigationHolder : Navigation {

    private var originNavigation: Navigation? = null

    /**
     * Replaces any earlier origin; passing null turns forwarding off.
     */
    fun setOriginNavigation(originNavigation: Navigation?) {
        this.originNavigation = originNavigation
    }

    override fun addFragment(fragment: Fragment) {
        originNavigation?.addFragment(fragment)
    }

    override fun changeFragment(fragment: Fragment, backStack: Boolean) {
        originNavigation?.changeFragment(fragment, backStack)
    }

    override fun newRootFragment(fragment: Fragment) {
        originNavigation?.newRootFragment(fragment)
    }

    override fun changeBackStack(vararg fragmentCreators: () -> Fragment) {
        originNavigation?.changeBackStack(*fragmentCreators)
    }

    override fun changeBackStack(vararg factories: FragmentFactory) {
        originNavigation?.changeBackStack(*factories)
    }

    override fun back() {
        originNavigation?.back()
    }

    override fun showDialog(dialogFragment: DialogFragment, requestCode: Int) {
        originNavigation?.showDialog(dialogFragment, requestCode)
    }

    override fun returnResult(args: Bundle) {
        originNavigation?.returnResult(args)
    }

}
