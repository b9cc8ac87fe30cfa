/*
 * Wraps the factory's initialState in a DecoderCreated result, or returns a DecoderFailed if that
 * construction throws.
 */
package ru.ok.android.webrtc

class HardwareDecoderProvider(
    val factory: OKDefaultVideoDecoderFactory
) : () -> Any {

    /**
     * Callers must type-check the Any result to tell success from failure.
     */
    override fun invoke(): Any {
        return try {
            OKDefaultVideoDecoderFactory.DecoderCreated(factory.initialState)
        } catch (e: Throwable) {
            OKDefaultVideoDecoderFactory.DecoderFailed(
                factory.deliveryService, IllegalStateException(
                    "Can't create HardwareVideoDecoder", e
                )
            )
        }
    }
}
