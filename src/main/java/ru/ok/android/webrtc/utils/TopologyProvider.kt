/*
 * Calls the swappable CallTopology supplier on every getIdentity call, so reassigning topology
 * takes effect right away.
 */
package ru.ok.android.webrtc.utils

import ru.ok.android.webrtc.Topology
import ru.ok.android.webrtc.topology.CallTopology

class TopologyProvider(
    var topology: () -> CallTopology
) {
    fun getIdentity(): Topology {
        return topology.invoke().identity
    }
}
