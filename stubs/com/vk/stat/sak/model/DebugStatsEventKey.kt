// Stand-in for the maker's SDK debug statistics keys (com.vk.stat.sak.model.DebugStatsEventKey).
package com.vk.stat.sak.model

enum class DebugStatsEventKey(val eventName: String) {
    SUPERAPPKIT_CRASHES("superappkit_crashes"),
    SUPERAPPKIT_SILENT_AUTH("superappkit_silent_auth"),
}
