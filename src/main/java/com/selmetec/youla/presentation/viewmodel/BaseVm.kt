/*
 * Base ViewModel that publishes view states through a lazily created Rx BehaviorProcessor and
 * hands subscribers a serialized wrapper of it, so each new subscriber first receives the latest
 * state. Route and service events come from the events delegate. The Events object lets subclasses
 * write events.post(x), and the overloads route by argument type to postEvent or postViewState.
 * onCleared calls clearAll.
 */
package com.selmetec.youla.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor

public abstract class BaseVm<T : ViewState> : ViewModel(),
    VMEventsDelegate by EventsDelegateImpl(),
    DisposableDelegate by DisposableDelegateImpl(),
    Consumer<UIEvent> {
    /**
     * NONE builds the processor on first access without locking.
     */
    private val viewStateProcessorLazy = lazy(LazyThreadSafetyMode.NONE) { createViewStateProcessor() }
    /**
     * Reading viewStates forces creation of viewStateProcessor as well, since the wrapper is built
     * around it.
     */
    private val viewStatesLazy = lazy(LazyThreadSafetyMode.NONE) { createSerializedProcessor() }

    /**
     * Holds no members; it exists only as a receiver for the post overloads below.
     */
    protected val events: Events = object : Events {}

    private fun createViewStateProcessor(): BehaviorProcessor<T> {
        return BehaviorProcessor.create()
    }

    protected val viewStateProcessor: BehaviorProcessor<T> get() = viewStateProcessorLazy.value

    private fun createSerializedProcessor(): FlowableProcessor<T> {
        return viewStateProcessor.toSerialized()
    }

    /**
     * Subscribers get the serialized view; the BehaviorProcessor underneath replays its latest
     * value to each one on subscription.
     */
    public val viewStates: Flowable<T> get() = viewStatesLazy.value

    /** Call form of viewStates for callers written against the getter. */
    @JvmName("viewStatesCall")
    public fun getViewStates(): Flowable<T> = viewStates

    public interface Events

    protected fun Events.post(routeEvent: RouteEvent) {
        postEvent(routeEvent)
    }

    protected fun Events.post(serviceEvent: ServiceEvent) {
        postEvent(serviceEvent)
    }

    protected fun Events.post(viewState: T) {
        postViewState(viewState)
    }

    /**
     * The properties read this ViewModel's own getters, so a subclass that overrides a getter is
     * seen through the property too (the delegate's default would bypass it).
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    override val serviceEvents: Flowable<ServiceEvent> @JvmName("serviceEventsProperty") get() = getServiceEvents()

    @Suppress("INAPPLICABLE_JVM_NAME")
    override val routeEvents: Flowable<RouteEvent> @JvmName("routeEventsProperty") get() = getRouteEvents()

    /**
     * Declared public here, so code outside the ViewModel can also trigger clearAll.
     */
    public override fun onCleared() {
        super.onCleared()
        clearAll()
    }

    /**
     * The value is kept by the BehaviorProcessor as the one replayed to later subscribers of
     * viewStates.
     */
    public fun postViewState(vs: T) {
        viewStateProcessor.onNext(vs)
    }
}
