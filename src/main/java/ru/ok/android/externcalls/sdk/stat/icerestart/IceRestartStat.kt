/*
 * Sends a bare "ice_restart" event each time a restart is signalled, or nothing when no sender is
 * available.
 */
package ru.ok.android.externcalls.sdk.stat.icerestart

import ru.ok.android.webrtc.stat.call.methods.eventual.CallEventualStatSender

internal class IceRestartStat(
    private val getEventualStatSender: () -> CallEventualStatSender?
) {
    fun onIceRestart() {
        getEventualStatSender()?.send("ice_restart")
    }
}
