/*
 * Attaches four custom animations to each fragment transaction passed in, defaulting to the
 * library's animator resources. Subclasses may override modify to apply them only under some
 * condition.
 */
package com.selmetec.youla.navigation.fm.modifier

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.selmetec.youla.navigation.fm.FragmentScreen
import com.selmetec.youla.navigation.fm.R

open class AnimationModifier(
    @AnimatorRes @AnimRes private val enter: Int = R.animator.default_enter_anim,
    @AnimatorRes @AnimRes private val exit: Int = R.animator.default_exit_anim,
    @AnimatorRes @AnimRes private val popEnter: Int = R.animator.default_pop_enter_anim,
    @AnimatorRes @AnimRes private val popExit: Int = R.animator.default_pop_exit_anim
): FragmentTransactionModifier {

    /**
     * Ignores screen and fragment. Enter and exit play on the forward change, and popEnter and
     * popExit play when the transaction is popped from the back stack.
     */
    override fun modify(
        transaction: FragmentTransaction,
        screen: FragmentScreen,
        fragment: Fragment
    ): FragmentTransaction = transaction.setCustomAnimations(
        enter,
        exit,
        popEnter,
        popExit
    )

}
