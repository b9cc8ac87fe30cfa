/*
 * Startup hook that registers a P2pReceiver against the Application.
 */
package com.selmetec.youla.p2p

import android.app.Application
import com.selmetec.youla.contract.Initializer
import com.selmetec.youla.p2p.receiver.P2pReceiver
import javax.inject.Inject

/**
 * Регистрируем [P2pReceiver].
 */
class P2pInitializer @Inject constructor(
    private val application: Application
): Initializer {
    override fun initialize() {
        // Each call builds a new receiver instance.
        P2pReceiver().register(application)
    }
}
