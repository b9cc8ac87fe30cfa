package com.vk.superapp.vkpay.checkout.ext

import androidx.transition.Transition

/**
 * Runs a lambda expression at the end of a transition
 *
 * @param action lambda expression to be executed at the end of transition
 */
fun Transition.doOnEnd(action: () -> Unit) {
    addListener(object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            // The listener removes itself before running the action, so the action runs at most
            // once per end event.
            transition.removeListener(this)
            action.invoke()
        }

        override fun onTransitionResume(transition: Transition) = Unit

        override fun onTransitionPause(transition: Transition) = Unit

        // Cancel, pause, resume and start do nothing here; the action only runs from
        // onTransitionEnd.
        override fun onTransitionCancel(transition: Transition) = Unit

        override fun onTransitionStart(transition: Transition) = Unit
    })
}
