// Stand-in for the calls SDK's video encoder factory (ru.ok.android.webrtc.PatchedVideoEncoderFactory): its start state and the failed outcome of creating an encoder.
package ru.ok.android.webrtc

class PatchedVideoEncoderFactory(
    val initialState: Any?,
) {
    class EncoderFailed(val state: Any?, val cause: Throwable)
}
