/*
 * Lets upstream values and completion pass straight through, but holds back an error until the
 * window, measured from the upstream onSubscribe, has passed. subscribeActual creates a worker for
 * each subscriber and hands it to an ErrorWindowTimed observer. That observer records the
 * subscribe time and gives itself to the downstream as its disposable. On error, it schedules an
 * OnError runnable on the worker for whatever is left of the window. Completion, a delivered error
 * and dispose each dispose the worker.
 */
package com.vk.core.extensions.rxoperators

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * Delays an upstream error so that it is delivered no earlier than the given window after subscription.
 */
class ObservableErrorWindowTimed<T : Any>(
    private val source: ObservableSource<T>,
    private val window: Long,
    private val timeUnit: TimeUnit,
    private val scheduler: Scheduler
) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) {
        // Each subscription gets its own worker, so disposing it ends only this subscription's
        // pending error.
        val worker = scheduler.createWorker()
        val errorWindowTimed = ErrorWindowTimed(
            downstream = observer,
            windowLength = window,
            timeUnit = timeUnit,
            worker = worker
        )
        source.subscribe(errorWindowTimed)
    }

    private class ErrorWindowTimed<T : Any>(
        val downstream: Observer<in T>,
        windowLength: Long,
        timeUnit: TimeUnit,
        val worker: Scheduler.Worker
    ) : Observer<T>, Disposable {
        /**
         * The window is converted once to milliseconds so it can be compared with differences of
         * System.currentTimeMillis.
         */
        private val delayMillis = timeUnit.toMillis(windowLength)
        /**
         * Holds the wall-clock start of the window, in milliseconds.
         */
        private val lastSubscribeTime = AtomicLong()
        private val upstreamDisposable = AtomicReference<Disposable>()

        override fun onSubscribe(d: Disposable) {
            lastSubscribeTime.set(System.currentTimeMillis())
            // validate accepts d only while no disposable is held yet; otherwise it disposes d and
            // returns false.
            if (DisposableHelper.validate(upstreamDisposable.get(), d)) {
                upstreamDisposable.set(d)
                downstream.onSubscribe(this)
            }
        }

        override fun onNext(t: T) {
            downstream.onNext(t)
        }

        override fun onError(e: Throwable) {
            val onError = OnError(e)
            // Time already elapsed since subscribe. For a 3000 ms window and an error 1200 ms in,
            // the error is scheduled 1800 ms later. For an error at 5000 ms, the negative result
            // is coerced to 0, so the error is delivered right away on the worker.
            val delay = System.currentTimeMillis() - lastSubscribeTime.get()
            worker.schedule(onError, (delayMillis - delay).coerceAtLeast(0), TimeUnit.MILLISECONDS)
        }

        override fun onComplete() {
            // No error can follow completion, so the worker is released here.
            worker.dispose()
            downstream.onComplete()
        }

        override fun dispose() {
            upstreamDisposable.get()?.dispose()
            worker.dispose()
        }

        /**
         * Reports true once the worker is disposed, which happens on completion, on a delivered
         * error or on dispose.
         */
        override fun isDisposed() = worker.isDisposed()

        inner class OnError(
            val throwable: Throwable
        ) : Runnable {
            // The finally block releases the worker even if downstream.onError throws.
            override fun run() = try {
                downstream.onError(throwable)
            } finally {
                worker.dispose()
            }
        }
    }
}
