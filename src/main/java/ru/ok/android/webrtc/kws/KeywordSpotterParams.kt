package ru.ok.android.webrtc.kws

import org.webrtc.NativeDoubleArrayConsumer

/**
 * @property isEnabled set to true if we need keyword spotter
 * @property filePath file to language model
 * @property consumer thing that will process events from background
 */
data class KeywordSpotterParams(val isEnabled: Boolean, val filePath: String?, val consumer: NativeDoubleArrayConsumer.Consumer) {
    /**
     * Same format as the generated data-class toString. A missing filePath prints as "null".
     */
    override fun toString(): String {
        return "KeywordSpotterParams(isEnabled=$isEnabled, filePath=$filePath, consumer=$consumer)"
    }
}
