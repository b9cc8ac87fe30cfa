/*
 * Wraps a playback gain as a Float; construction fails for values outside 0 to 1.
 */
package ru.ok.android.webrtc.participant.movie

import androidx.annotation.FloatRange

@JvmInline
value class MovieVolume(@FloatRange(from = 0.0, to = 1.0) val value: Float) {

    init {
        // NaN also fails this range check, so 1.5f or NaN throws IllegalArgumentException.
        require(value in 0f..1f) { "Gain must be in range of 0f and 1f" }
    }

    companion object {

        @JvmStatic
        val MUTED = MovieVolume(0f)

        @JvmStatic
        val FULL = MovieVolume(1f)
    }
}
