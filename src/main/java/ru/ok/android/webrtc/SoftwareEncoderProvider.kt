/*
 * Creates a SoftwareVideoEncoderFactory, or an EncoderFailed with the factory's initialState if
 * construction throws.
 */
package ru.ok.android.webrtc

import org.webrtc.SoftwareVideoEncoderFactory

class SoftwareEncoderProvider(
    val factory: PatchedVideoEncoderFactory
) : () -> Any {

    /**
     * The factory field is read only on failure.
     */
    override fun invoke(): Any {
        return try {
            SoftwareVideoEncoderFactory()
        } catch (e: Throwable) {
            PatchedVideoEncoderFactory.EncoderFailed(
                factory.initialState,
                IllegalStateException("Can't create SoftwareVideoEncoder", e)
            )
        }
    }
}
