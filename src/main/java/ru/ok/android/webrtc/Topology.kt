/*
 * Three topologies with a lenient string parser.
 */
package ru.ok.android.webrtc

enum class Topology {
    DUMMY, DIRECT, SERVER;

    companion object {
        @JvmStatic
        fun of(value: String): Topology {
            // Matching is exact and case-sensitive; any other string, e.g. "direct", gives DUMMY.
            return when (value) {
                "DIRECT" -> DIRECT
                "SERVER" -> SERVER
                else -> DUMMY
            }
        }
    }
}
