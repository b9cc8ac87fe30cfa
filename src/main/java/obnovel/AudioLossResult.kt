package obnovel

/**
 * The loss measured on the outgoing audio stream.
 */
data class AudioLossResult(val loss: Float?)
