// Stand-in for the calls SDK's statistics log (ru.ok.android.webrtc.RTCStatistics): the conversation id and the events logged for it; this build sends them nowhere.
package ru.ok.android.webrtc

open class RTCStatistics(var conversationId: String = "") {
    open fun log(collector: String, event: String, params: Map<String, String>) {
    }

    companion object {
        const val COLLECTOR_WEBRTC = "webrtc"
    }
}
