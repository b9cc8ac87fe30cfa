/*
 * Blocks a worker thread until the controller reports the newly created session as verified,
 * reports an error, or the timeout passes, and then returns the id from onCreateVerifiedSession in
 * each of these cases. Listeners are installed before the session is created and removed in
 * finally, so they are cleared even when the wait is interrupted.
 */
package com.vk.auth.main.verify

import androidx.annotation.WorkerThread
import com.vk.auth.main.DefaultLibverifyListener
import com.vk.auth.main.LibverifyController
import com.vk.auth.main.LibverifyListener
import com.vk.superapp.core.utils.VKCLogger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class LibverifySessionVerificationRequester(
    private val libverifyController: LibverifyController
) {

    /**
     * Counted down by either success or error and never reset, so later calls on the same instance
     * return without waiting.
     */
    private val latch = CountDownLatch(1)

    private fun setupListeners() {
        libverifyController.setSessionVerificationListener(::onSessionVerified)
        libverifyController.setListener(object : DefaultLibverifyListener {
            override fun onError(libverifyError: LibverifyListener.LibverifyError) {
                VKCLogger.w("[LibverifySession] session was not verified due to error: ${libverifyError.description}")
                latch.countDown()
            }
        })
    }

    private fun onSessionVerified(sessionId: String) {
        VKCLogger.i("[LibverifySession] ecosystem libverify session $sessionId has been verified")
        latch.countDown()
    }

    @WorkerThread
    @Throws(InterruptedException::class)
    fun requestLibverifySessionVerificationBlocking(maxWaitTimeoutMs: Long): String {
        setupListeners()
        val sessionId = libverifyController.onCreateVerifiedSession()
        try {
            latch.await(maxWaitTimeoutMs, TimeUnit.MILLISECONDS)
        } finally {
            libverifyController.setSessionVerificationListener(null)
            libverifyController.setListener(null)
        }
        return sessionId
    }
}
