/*
 * Creates a SoftwareVideoDecoderFactory, or a DecoderFailed with the factory's deliveryService if
 * construction throws.
 */
package ru.ok.android.webrtc

import org.webrtc.SoftwareVideoDecoderFactory

class SoftwareDecoderProvider(
        val factory: OKDefaultVideoDecoderFactory
) : () -> Any {

    /**
     * Errors are caught too, since the catch takes any Throwable.
     */
    override fun invoke(): Any {
        return try {
            SoftwareVideoDecoderFactory()
        } catch (e: Throwable) {
            OKDefaultVideoDecoderFactory.DecoderFailed(factory.deliveryService,
                IllegalStateException("Can't create SoftwareVideoDecoder", e))
        }
    }
}
