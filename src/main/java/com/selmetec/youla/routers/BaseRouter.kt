/*
 * Keeps the current activity between attachActivity and detachActivity and runs fragment
 * navigation on it. Both navigation methods do nothing when no activity is attached or the
 * attached one is not alive. Subclasses supply the container view id that replacements go into.
 */
package com.selmetec.youla.routers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.base.utils.ktx.hideSoftKeyboard
import com.selmetec.youla.utils.ktx.isAlive

abstract class BaseRouter {

    private var activity: BaseActivity? = null

    open fun onBackPressed() {
        with(activity ?: return) {
            if (isAlive()) {
                hideSoftKeyboard()
                // With more than one entry, the top one is popped immediately. With one or none,
                // the activity finishes, so the last entry is never popped off.
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStackImmediate()
                } else finish()
            }
        }
    }

    fun attachActivity(activity: BaseActivity) {
        this.activity = activity
    }

    fun detachActivity() {
        activity = null
    }

    abstract fun getReplaceableContainerID() : Int

    protected fun replaceFragment(tag: String,
                                  fragment: Fragment,
                                  prepareTransaction: FragmentTransaction.() -> Unit) {
        with(activity ?: return) {
            if (isAlive()) {
                supportFragmentManager.beginTransaction()
                    .apply {
                        replace(getReplaceableContainerID(), fragment, tag)
                        // A blank tag replaces the fragment without adding a back stack entry.
                        if (tag.orEmpty().isNotBlank()) {
                            addToBackStack(tag)
                        }
                        // The caller's block runs last on the same transaction, after the replace
                        // and the back stack entry are set.
                        prepareTransaction()
                    }
                    .also { supportFragmentManager.executePendingTransactions() }
            }
        }
    }
}
