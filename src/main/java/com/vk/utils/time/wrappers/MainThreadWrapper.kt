/*
 * Forwards time-resolution results to a delegate callback on the main thread by posting each
 * result to a Handler bound to the main looper.
 */
package com.vk.utils.time.wrappers

import android.os.Handler
import android.os.Looper
import com.vk.utils.time.ServerTimeResolver

internal class MainThreadWrapper(
    private val delegate: ServerTimeResolver.Callback,
) : ServerTimeResolver.Callback {
    private val handler = Handler(Looper.getMainLooper())

    override fun onTimeResolvingSuccess(time: Long) {
        // Posting returns at once; the delegate runs later, after tasks already queued on the main
        // looper.
        handler.post { callSuccessOnMain(time) }
    }

    override fun onTimeResolvingFailed() {
        handler.post { callFailureOnMain() }
    }

    private fun callSuccessOnMain(time: Long) {
        delegate.onTimeResolvingSuccess(time)
    }

    private fun callFailureOnMain() {
        delegate.onTimeResolvingFailed()
    }
}
