package ru.am.navigation

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Navigation over the fragments of one container of an activity. Back first asks the top fragment (when
 * it is a BackListener), then pops the back stack; with nothing left it goes back from the activity.
 */
class NavigationDispatcher(
    private val activity: FragmentActivity,
    private val containerId: Int
) : Navigation, BackListener {

    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    private fun topFragment(): Fragment? = fragmentManager.findFragmentById(containerId)

    override fun changeFragment(fragment: Fragment, backStack: Boolean) {
        val transaction = fragmentManager.beginTransaction()
            .replace(containerId, fragment, fragment.javaClass.name)
        if (backStack) {
            transaction.addToBackStack(fragment.javaClass.name)
        }
        transaction.commitAllowingStateLoss()
    }

    override fun addFragment(fragment: Fragment) {
        fragmentManager.beginTransaction()
            .add(containerId, fragment, fragment.javaClass.name)
            .addToBackStack(fragment.javaClass.name)
            .commitAllowingStateLoss()
    }

    override fun changeBackStack(vararg factories: FragmentFactory) {
        changeBackStack(*factories.map { factory -> { factory.create() } }.toTypedArray())
    }

    /**
     * The first fragment becomes the root; each of the others is put on the back stack above it.
     */
    override fun changeBackStack(vararg fragmentCreators: () -> Fragment) {
        clearBackStack()
        fragmentCreators.forEachIndexed { index, creator ->
            changeFragment(creator(), index > 0)
        }
    }

    override fun back() {
        if (!onBackPressed()) {
            activity.onBackPressed()
        }
    }

    override fun onBackPressed(): Boolean {
        val top = topFragment()
        if (top is BackListener && top.onBackPressed()) {
            return true
        }
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            return true
        }
        return false
    }

    override fun showDialog(dialog: DialogFragment, requestCode: Int) {
        @Suppress("DEPRECATION")
        dialog.setTargetFragment(topFragment(), requestCode)
        dialog.show(fragmentManager, dialog.javaClass.name)
    }

    /**
     * Closes the top fragment and gives args to the fragment it was opened for: its target fragment
     * when it has one, else the fragment that is on top after it closed.
     */
    override fun returnResult(args: Bundle) {
        @Suppress("DEPRECATION")
        val target = topFragment()?.targetFragment
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStackImmediate()
        }
        ((target ?: topFragment()) as? FragmentResultListener)?.onFragmentResult(args)
    }

    override fun newRootFragment(fragment: Fragment) {
        clearBackStack()
        changeFragment(fragment, false)
    }

    private fun clearBackStack() {
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
