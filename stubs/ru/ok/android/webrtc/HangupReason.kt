// Stand-in for the calls SDK's reason a call ended (ru.ok.android.webrtc.HangupReason).
package ru.ok.android.webrtc

enum class HangupReason {
    BUSY, CANCELED, HUNGUP, MISSED, REJECTED, TIMEOUT, FAILED, UNKNOWN
}
