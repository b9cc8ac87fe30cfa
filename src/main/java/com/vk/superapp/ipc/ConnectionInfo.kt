/*
 * Groups one service connection's state: its ServiceConnection, a replaceable latch, the provider
 * once set, and a state code.
 */
package com.vk.superapp.ipc

import android.content.ServiceConnection
import java.util.concurrent.CountDownLatch

class ConnectionInfo<T>(
    var latch: CountDownLatch,
    val connection: ServiceConnection
) {
    /**
     * The instance itself, exposed as a named field to lock on.
     */
    val lock: ConnectionInfo<T> = this
    var provider: T? = null
    var connectionState: Int = CONNECTION_STATE_UNKNOWN

    companion object {
        const val CONNECTION_STATE_UNKNOWN = 0
        const val CONNECTION_STATE_CONNECTED = 1
        const val CONNECTION_STATE_DISCONNECTED = 2
    }
}
