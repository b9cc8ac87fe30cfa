package com.vk.method.selector.impl

import android.os.CountDownTimer
import com.vk.method.selector.api.MethodSelectorItem
import java.util.concurrent.TimeUnit

/**
 * Timer that updates verification types timeout and sends updates to presenter.
 *
 * @param duration total timer duration in seconds.
 * @param loadedState state that was loaded with verification methods request.
 * @param onTimerTickCallback callback that sends information from tick.
 */
internal class MethodSelectorTimer(
    duration: Int,
    loadedState: List<MethodSelectorItem>,
    private val onTimerTickCallback: (List<MethodSelectorItem>) -> Unit
) : CountDownTimer(TimeUnit.SECONDS.toMillis(duration.toLong()), TimeUnit.SECONDS.toMillis(1)) {

    /**
     * Replaced with a new list on each tick rather than changed in place.
     */
    private var items = loadedState

    override fun onTick(millisUntilFinished: Long) {
        val newItems = items.map { item ->
            if (item is MethodSelectorItem.VerificationType && item.timeoutSeconds > 0) {
                val newTimeout = item.timeoutSeconds - 1
                item.copy(newTimeout)
            } else {
                item
            }
        }

        items = newItems
        // Sends the whole list, so the receiver can rebuild the full state. For a duration of 60
        // the timer runs 60000 ms and ticks every 1000 ms.
        onTimerTickCallback(newItems)
    }

    override fun onFinish() { /* Do nothing. */
    }

    companion object
}
