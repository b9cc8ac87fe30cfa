// Stand-in for the calls SDK's keyword spotter control (ru.ok.android.externcalls.sdk.audio.KeywordSpotterManager): on or off, with the model file's path.
package ru.ok.android.externcalls.sdk.audio

interface KeywordSpotterManager {
    fun setKeywordSpotterParams(params: KeywordSpotterParams)

    data class KeywordSpotterParams(val isEnabled: Boolean, val modelPath: String?)
}
