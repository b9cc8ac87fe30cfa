/*
 * Keeps an Apollo GraphQL subscription running and publishes its lifecycle as SubscriptionState
 * values through the given FlowableProcessor. Construction builds the first call from callFactory,
 * emits Wait and executes the call with this object as the callback. Completion or failure emits a
 * state and schedules a resubscribe on the main-thread Handler; the resubscribe cancels the
 * current call and executes a fresh one from the factory. release drops any pending retry,
 * completes the state stream and cancels the call.
 */
package com.selmetec.youla.network.gq

import android.os.Handler
import android.os.Looper
import com.apollographql.apollo.ApolloSubscriptionCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import io.reactivex.Flowable
import io.reactivex.processors.FlowableProcessor
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

class SubscriptionPublisher<T>(
    val id: String = UUID.randomUUID().toString(),
    private var callFactory : () -> ApolloSubscriptionCall<T>,
    private val stateProcessor : FlowableProcessor<SubscriptionState>
) : ApolloSubscriptionCall.Callback<T> {

    /**
     * Grows by one for each scheduled retry and is reset only by release, so delays keep
     * lengthening across repeated completions or failures.
     */
    private var retryCount: Int = 0
    private val handler = Handler(Looper.getMainLooper())
    private val retryBaseDelayMillis = 500L
    private val maxRetryDelayMillis = 10_000L

    private val currentState = AtomicReference<SubscriptionState?>()
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the first call is
     * built here before init executes it; init must stay below these fields.
     */
    private val currentCall = AtomicReference<ApolloSubscriptionCall<T>?>(callFactory.invoke())

    private val retryRunnable = Runnable { resubscribe(this) }

    val observe: Flowable<SubscriptionState>
        get() = this.stateProcessor

    init {
        setState(SubscriptionState.Wait())
        currentCall.get()?.execute(this)
    }

    private fun setState(state: SubscriptionState) {
        currentState.set(state)
        stateProcessor.onNext(state)
    }

    @Synchronized
    private fun scheduleRetry() {
        // Linear backoff: the nth retry waits 500 × n ms, capped at 10 s, e.g. 500, 1000 and 1500
        // ms, with the cap reached at the 20th retry. Removing the runnable before posting keeps
        // at most one retry pending.
        val delay = Math.min(retryBaseDelayMillis * ++retryCount, maxRetryDelayMillis)
        handler.removeCallbacks(retryRunnable)
        handler.postDelayed(retryRunnable, delay)
    }

    private fun resubscribe(publisher: SubscriptionPublisher<T>) {
        publisher.currentCall.getAndSet(null)?.cancel()
        val newCall = publisher.callFactory.invoke()
        publisher.currentCall.set(newCall)
        newCall.execute(publisher)
    }

    //region ApolloSubscriptionCall.Callback implementation
    override fun onCompleted() {
        setState(SubscriptionState.Completed())
        scheduleRetry()
    }

    override fun onFailure(e: ApolloException) {
        setState(SubscriptionState.Failed(e))
        scheduleRetry()
    }

    override fun onResponse(response: Response<T>) {
        // Responses carrying GraphQL errors are dropped, with no state change and no retry.
        if (!response.hasErrors()) {
            setState(SubscriptionState.Data(response.data()))
        }
    }

    override fun onConnected() {
        setState(SubscriptionState.Connected)
    }

    override fun onTerminated() {
        setState(SubscriptionState.Terminated())
    }
    //endregion

    fun release() {
        retryCount = 0
        handler.removeCallbacks(retryRunnable)
        stateProcessor.onComplete()
        currentCall.get()?.cancel() ?: return
    }
}
