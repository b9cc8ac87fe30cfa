/*
 * Holds the activity a router drives and gives subclasses back navigation and fragment replacement
 * on it. attachActivity must come before either call does anything; after detachActivity, or
 * whenever isAlive() is false, both calls do nothing.
 */
package com.selmetec.youla.presentation.router

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.selmetec.youla.base.utils.ktx.hideSoftKeyboard
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.presentation.activity.BaseActivity

abstract class BaseRouter {

    private var activity: BaseActivity? = null

    fun attachActivity(activity: BaseActivity) {
        this.activity = activity
    }

    fun detachActivity() {
        this.activity = null
    }

    open fun onBackPressed() {
        if (activity.isAlive()) {
            activity!!.hideSoftKeyboard()
            // With one back-stack entry or none, back finishes the activity instead of popping, so
            // the stack is never emptied by this path.
            if (activity!!.supportFragmentManager.backStackEntryCount > 1) {
                activity!!.supportFragmentManager.popBackStackImmediate()
            } else {
                activity!!.finish()
            }
        }
    }

    protected fun replaceFragment(tag: String, fragment: Fragment, prepareTransaction: (FragmentTransaction) -> Unit) {
        if (activity.isAlive()) {
            val transaction = activity!!.supportFragmentManager.beginTransaction()
                .replace(
                    replaceableContainerID,
                    fragment,
                    tag
                )
            // A blank tag keeps the replacement off the back stack, so pressing back will not undo
            // it.
            if (tag.isNotBlank()) transaction.addToBackStack(tag)
            // prepareTransaction receives the transaction after the replace and back-stack steps,
            // so it can add further changes to it.
            prepareTransaction(transaction)
            activity!!.supportFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Что именно будет заменяться при вызове @see fun replaceFragment(String, Fragment)
     *
     * @return ContainerId root Container View
     */
    abstract val replaceableContainerID: Int
}
