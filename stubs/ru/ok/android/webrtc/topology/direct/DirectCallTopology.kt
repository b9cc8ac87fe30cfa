// Stand-in for the calls SDK's missing direct (peer-to-peer) topology.
package ru.ok.android.webrtc.topology.direct

import ru.ok.android.webrtc.Topology
import ru.ok.android.webrtc.topology.CallTopology

/** p2pRelayEnabled: whether the peer-to-peer media may go through a relay server. */
open class DirectCallTopology(private val p2pRelayEnabled: Boolean = false) : CallTopology {
    override val identity: Topology get() = Topology.DIRECT

    fun isP2PRelayEnabled(): Boolean = p2pRelayEnabled
}
