// Stand-in for the calls SDK's missing media topology of a call (direct peer-to-peer or through the server).
package ru.ok.android.webrtc.topology

import ru.ok.android.webrtc.Topology

interface CallTopology {
    val identity: Topology
}
