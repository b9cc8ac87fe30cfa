/*
 * Serves as a retryWhen handler that waits retryDelay before each resubscription and rethrows the
 * error once maxRetries is used up.
 */
package com.selmetec.youla.utils.rx

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class RetryWithDelay(
        private val maxRetries: Int,
        private val retryDelay: Long,
        private val timeUnit: TimeUnit
) : Function<Flowable<Throwable>, Flowable<*>> {
    /**
     * Never reset. For example, with maxRetries 2, errors one and two start timers and the third
     * is rethrown.
     */
    private var retryCount = 0

    override fun apply(attempts: Flowable<Throwable>): Flowable<*> = attempts.flatMap {
        if (retryCount++ < maxRetries) Flowable.timer(retryDelay, timeUnit) else Flowable.error(it)
    }
}
