// Stand-in for the calls SDK's kind of call a first-media statistic is taken for (ru.ok.android.webrtc.stat.scheme.FirstMediaCallType).
package ru.ok.android.webrtc.stat.scheme

enum class FirstMediaCallType(val key: String) {
    DIRECT_OUTGOING("direct_outgoing"),
}
