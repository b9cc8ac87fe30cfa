// Stand-in for the calls SDK's video decoder factory (ru.ok.android.webrtc.OKDefaultVideoDecoderFactory): its start state, its delivery service and the two outcomes of creating a decoder.
package ru.ok.android.webrtc

class OKDefaultVideoDecoderFactory(
    val initialState: Any?,
    val deliveryService: Any?,
) {
    class DecoderCreated(val state: Any?)

    class DecoderFailed(val deliveryService: Any?, val cause: Throwable)
}
