package obnovel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import ru.ok.android.webrtc.utils.retry.Backoff

/**
 * Turns each error of a retried source into the signal retryWhen waits for: a timer that resubscribes
 * after the backoff interval, while the filter accepts the error and retries are left; else the error
 * itself, after doOnAbort, which ends the chain.
 */
class RetryAttemptMapper(
    private val filter: (Throwable) -> Boolean,
    private val backoff: Backoff,
    private val doOnRetry: (Throwable, Int) -> Unit,
    private val intervalScheduler: Scheduler,
    private val doOnAbort: (Throwable) -> Unit
) : Function<Throwable, ObservableSource<*>> {

    private var retryCount = 0
    private val startedAt = System.currentTimeMillis()

    override fun apply(throwable: Throwable): ObservableSource<*> {
        if (!filter(throwable) || retryCount >= backoff.maxRetries) {
            doOnAbort(throwable)
            return Observable.error<Any>(throwable)
        }
        val attempt = retryCount++
        doOnRetry(throwable, attempt)
        val interval = backoff.algorithm.interval(attempt, System.currentTimeMillis() - startedAt)
        return Observable.timer(interval, TimeUnit.MILLISECONDS, intervalScheduler)
    }
}
