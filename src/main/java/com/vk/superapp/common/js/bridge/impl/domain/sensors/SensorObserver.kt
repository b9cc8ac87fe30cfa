/*
 * Holds one Rx subscription to a sensor stream that subclasses start, replace and stop. Each
 * reading is filtered, thinned under backpressure, moved to AndroidSchedulers.mainThread and
 * passed to the subclass's callback.
 */
package com.vk.superapp.common.js.bridge.impl.domain.sensors

import android.content.Context
import com.vk.superapp.core.utils.ThreadUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

internal abstract class SensorObserver {
    protected var disposable: Disposable? = null
    fun release() {
        ThreadUtils.runUiThread {
            stopObservingInternal()
        }
    }

    protected fun <D> startObservingInternal(
        context: Context,
        refreshRateInMillis: Int?,
        observeSensorData: (Context, Int) -> Flowable<D>,
        sendSuccessEvent: (D) -> Unit
    ) {
        // milliseconds are converted to microseconds
        val flowable = observeSensorData(context, (refreshRateInMillis ?: 1000) * 1000)
            .distinctUntilChanged()
            .onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(sendSuccessEvent)
        // values are delivered through doOnNext, errors are ignored
        val newDisposable = flowable.subscribe({ }, { })
        // The old stream is disposed only after the new one has subscribed, so a failure while
        // building the flow leaves the current stream running.
        disposable?.dispose()
        disposable = newDisposable
    }

    protected fun stopObservingInternal() {
        disposable?.dispose()
        disposable = null
    }

    /**
     * The end of the range is exclusive, so valid values are 20 to 1000 ms inclusive.
     */
    protected fun isValidRefreshRate(valueInMillis: Int): Boolean =
        valueInMillis in (20 until 1001)
}
