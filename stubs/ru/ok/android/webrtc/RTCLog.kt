// Stand-in for the calls SDK's missing log of its WebRTC layer.
package ru.ok.android.webrtc

interface RTCLog {
    fun log(tag: String, message: String)
    fun logException(tag: String, message: String, throwable: Throwable)
    fun reportException(tag: String, message: String, throwable: Throwable)
}
