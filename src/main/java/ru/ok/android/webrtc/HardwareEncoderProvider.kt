/*
 * Creates a HardwareVideoEncoderFactory on the given EGL context, or an EncoderFailed holding the
 * factory's initialState if that throws.
 */
package ru.ok.android.webrtc

import org.webrtc.EglBase
import org.webrtc.HardwareVideoEncoderFactory

class HardwareEncoderProvider(
    val eglContext: EglBase.Context,
    val factory: PatchedVideoEncoderFactory
) : () -> Any {

    override fun invoke(): Any {
        return try {
            // The false flags disable the Intel VP8 encoder and H.264 High Profile.
            HardwareVideoEncoderFactory(eglContext, false, false)
        } catch (e: Throwable) {
            PatchedVideoEncoderFactory.EncoderFailed(
                factory.initialState,
                IllegalStateException("Can't create HardwareVideoEncoder", e)
            )
        }
    }
}
