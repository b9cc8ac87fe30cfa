/*
 * Wraps a SeekBar listener so that every callback still reaches the original listener first. The
 * last progress value seen is passed to analyticsFun once, when tracking stops.
 */
package ru.albenix.amru.utils.analytics

import android.widget.SeekBar

class AnalyticsChangeListener(
    private val origin: SeekBar.OnSeekBarChangeListener,
    private val analyticsFun: (progress: Int) -> Unit
) : SeekBar.OnSeekBarChangeListener {

    /**
     * Stays -1 until a progress change arrives, so a stop with no earlier change reports -1.
     */
    private var lastProgress: Int = -1

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        origin.onProgressChanged(seekBar, progress, fromUser)
        lastProgress = progress
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        origin.onStopTrackingTouch(seekBar)
        analyticsFun(lastProgress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        origin.onStartTrackingTouch(seekBar)
    }

}

/**
 * Example: seekBar.setOnSeekBarChangeListener(listener.withAnalytics { p -> track(p) }) installs
 * the wrapper in place of listener.
 */
fun SeekBar.OnSeekBarChangeListener.withAnalytics(analyticsFun: (progress: Int) -> Unit): AnalyticsChangeListener {
    return AnalyticsChangeListener(this, analyticsFun)
}
