/*
 * Writes two call stat fields. The topology is written as S for a server identity or D otherwise,
 * and P2P relay can be true only for a direct call topology.
 */
package ru.ok.android.webrtc.stat.call.methods.call_stat

import ru.ok.android.externcalls.analytics.events.EventItemsMap
import ru.ok.android.webrtc.Topology
import ru.ok.android.webrtc.topology.direct.DirectCallTopology
import ru.ok.android.webrtc.utils.TopologyProvider

class TopologyStatistics(
    private val topologyProvider: TopologyProvider,
) {

    fun addStats(map: EventItemsMap) {
        val callTopology = when (topologyProvider.getIdentity()) {
            Topology.SERVER -> "S"
            else -> "D"
        }

        map.set("call_topology", callTopology)

        // The topology is obtained through a function invoked on each call, so it is read fresh
        // every time.
        val topology = topologyProvider.topology.invoke()
        val isP2PRelayEnabled = if (topology is DirectCallTopology) {
            topology.isP2PRelayEnabled()
        } else {
            false
        }

        map.set("p2p_relay", isP2PRelayEnabled.toString())
    }
}
