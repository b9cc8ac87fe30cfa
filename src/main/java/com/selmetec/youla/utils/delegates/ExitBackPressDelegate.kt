/*
 * Implements press-back-twice-to-exit. The first press shows a toast and sets a flag that the main
 * handler resets after backPressDelay. A second press within that window runs the callback and
 * cancels the toast.
 */
package com.selmetec.youla.utils.delegates

import com.selmetec.youla.core.R
import com.selmetec.youla.utils.YExecutors
import io.reactivex.functions.Action
import javax.inject.Inject

class ExitBackPressDelegate @Inject constructor(
    private val yExecutors: YExecutors
) {
    private var backButtonPressed = false
    private val backPressDelay = 2000L

    @Throws(Exception::class)
    fun onBackPressed(doubleBackCallback: Action?, toastDelegate: ToastDelegate) {
        // With a null doubleBackCallback, a second press only cancels the toast.
        if (backButtonPressed) {
            doubleBackCallback?.run()
            toastDelegate.cancelToast()
        } else {
            backButtonPressed = true
            toastDelegate.showToast(R.string.tap_one_more_time_to_exit)
            // With a 2000 ms delay: a press at 0 ms arms the flag, a press at 1500 ms exits, and a
            // press at 2500 ms counts as a first press again.
            yExecutors.mainHandler.postDelayed(
                {
                    backButtonPressed = false
                },
                backPressDelay
            )
        }
    }
}
