/*
 * Looks up one named member in a WebRTC stats object and returns null when the key is absent.
 */
package obnovel

import org.webrtc.RTCStats

abstract class RtcStatsUtil {
    companion object {
        fun getStatMember(stats: RTCStats, key: String): Any? =
            stats.members[key]
    }
}
