/*
 * Reports a mini app visit to the stats API as an OPEN event, ACTIVITY events on a one-minute
 * timer, and a CLOSE event carrying the session length. Each activity send stamps its time. Pause
 * stops the timer and stamps the pause. Resume restarts the timer so that sends stay about a
 * minute apart. Close clears both stamps.
 */
package com.vk.superapp.browser.internal.utils.analytics

import com.vk.api.generated.stats.dto.StatsTrackVisitorTypeDto
import com.vk.core.extensions.wrapRetryingWithError
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class VisitorTracker(
    val appId: Long,
    val sessionUuid: String,
    val sessionDuration: () -> Long
) {

    /**
     * Current timer subscription, or null when stopped; both pause and the 15-minute cutoff
     * dispose it.
     */
    private var activityDisposable: Disposable? = null
    /**
     * Time of the last activity send, or 0 when none has been sent or after close.
     */
    private var activityStartTime = 0L
    private var activityPauseTime = 0L

    // One retry, delayed by 10 seconds per attempt
    private fun <T : Any> Observable<T>.withRetry(): Observable<T> {
        return wrapRetryingWithError(1, { retryAttempt: Int -> retryAttempt * 10_000L })
    }

    /**
     * The first tick comes after startDelay, then one every 60 s; the subscription is also stored
     * so that pause can stop it.
     */
    fun startActivityTracking(startDelay: Long = 60_000L): Disposable {
        return Observable.interval(
            startDelay,
            60_000L,
            TimeUnit.MILLISECONDS
        )
            .subscribe(
                {
                    // Stop reporting activity once the session is longer than 15 minutes
                    if (sessionDuration() > 900_000L) {
                        activityDisposable?.dispose()
                        activityDisposable = null
                    } else {
                        sendActivityEvent()
                    }
                },
                WebLogger::e
            )
            .also { activityDisposable = it }
    }

    fun pauseActivityTracking() {
        activityDisposable?.dispose()
        activityDisposable = null
        activityPauseTime = System.currentTimeMillis()
    }

    fun resumeActivityTracking(): Disposable? {
        // Without a prior pause, or after close, there is nothing to resume, so null is returned.
        if (activityPauseTime == 0L) return null
        val startDelay =
            if (activityStartTime > 0 && activityPauseTime > 0) {
                // The remaining part of the minute: a send at 0 s and a pause at 20 s give a 40
                // 000 ms delay.
                60_000L - (activityPauseTime - activityStartTime)
            } else {
                // With no activity sent yet, the first tick fires without delay.
                0L
            }
        return startActivityTracking(startDelay)
    }

    private fun sendActivityEvent() {
        // Stamps the send time that resume uses to compute the remaining delay.
        activityStartTime = System.currentTimeMillis()
        superappApi.stat.sendStatsTrackVisitorRequest(
            appId = appId,
            accessKey = sessionUuid,
            secondsDuration = TimeUnit.MILLISECONDS.toSeconds(sessionDuration()).toInt(),
            type = StatsTrackVisitorTypeDto.ACTIVITY
        )
            .withRetry()
            .subscribe({ }, WebLogger::e)
    }

    fun sendOpenEvent(): Disposable {
        return superappApi.stat.sendStatsTrackVisitorRequest(
            appId = appId,
            accessKey = sessionUuid,
            type = StatsTrackVisitorTypeDto.OPEN
        )
            .withRetry()
            .subscribe({ }, WebLogger::e)
    }

    fun sendCloseEvent(): Disposable {
        // Clearing these makes a later resume return null until another pause.
        activityStartTime = 0L
        activityPauseTime = 0L
        return superappApi.stat.sendStatsTrackVisitorRequest(
            appId = appId,
            accessKey = sessionUuid,
            secondsDuration = TimeUnit.MILLISECONDS.toSeconds(sessionDuration()).toInt(),
            type = StatsTrackVisitorTypeDto.CLOSE
        )
            .withRetry()
            .subscribe({ }, WebLogger::e)
    }

    companion object
}
