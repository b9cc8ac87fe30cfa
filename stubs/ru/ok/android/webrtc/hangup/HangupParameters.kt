// Stand-in for the calls SDK's hang-up parameters (ru.ok.android.webrtc.hangup.HangupParameters).
package ru.ok.android.webrtc.hangup

import ru.ok.android.webrtc.HangupReason

class HangupParameters private constructor(val reason: HangupReason) {
    class Builder {
        private var reason = HangupReason.HUNGUP
        fun setReason(reason: HangupReason) = apply { this.reason = reason }
        fun build() = HangupParameters(reason)
    }
}
