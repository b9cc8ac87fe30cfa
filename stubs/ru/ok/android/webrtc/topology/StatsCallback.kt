// Stand-in for the calls SDK's receiver of a topology's statistics (ru.ok.android.webrtc.topology.StatsCallback) and its statistics snapshot.
package ru.ok.android.webrtc.topology

interface StatsCallback {
    class Stats

    fun onStats(stats: Stats)
}
