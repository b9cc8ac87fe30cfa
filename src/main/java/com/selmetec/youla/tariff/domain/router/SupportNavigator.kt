/*
 * Swaps fragments into one container of a FragmentActivity and forwards back presses, doing
 * nothing when the activity is not alive. Every transaction uses the four animation resources
 * given at construction, which default to the fade animations from the design resources.
 */
package com.selmetec.youla.tariff.domain.router

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.isAlive

internal class SupportNavigator(
    private val activity: FragmentActivity,
    @IdRes private val containerResId: Int,
    @AnimRes @AnimatorRes private val enter: Int = R.anim.fade_in_150,
    @AnimRes @AnimatorRes private val exit: Int = R.anim.fade_out_150,
    @AnimRes @AnimatorRes private val popEnter: Int = R.anim.fade_in_150,
    @AnimRes @AnimatorRes private val popExit: Int = R.anim.fade_out_150,

    ) {

    /**
     * Back goes through the activity, so its own back handling, including popping the fragment
     * back stack, decides what happens.
     */
    fun back() {
        if (activity.isAlive()) {
            activity.onBackPressed()
        }
    }

    /**
     * With withClearStack the whole back stack is popped synchronously first, so the new fragment
     * becomes the only screen; withBackStack records the replace so back can undo it.
     */
    fun navigateTo(
        fragment: Fragment,
        withBackStack: Boolean = true,
        withClearStack: Boolean = false
    ) {
        if (activity.isAlive()) {
            if (withClearStack) {
                // pops every entry of the back stack
                activity
                    .supportFragmentManager
                    .popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }

            // The simple class name serves as both fragment tag and back-stack entry name, so two
            // instances of one class share a tag.
            val fragmentTag = fragment::class.java.simpleName
            // commitAllowingStateLoss lets the commit run even after the activity has saved its
            // state, at the cost of the change being lost if that state is later restored.
            activity
                .supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    enter,
                    exit,
                    popEnter,
                    popExit
                )
                .replace(
                    containerResId,
                    fragment,
                    fragmentTag
                ).apply {
                    if (withBackStack) {
                        addToBackStack(fragmentTag)
                    }
                }
                .commitAllowingStateLoss()
        }
    }
}
