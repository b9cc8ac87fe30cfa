/*
 * A base ViewModel that exposes UI, service and route event streams and tracks disposables. It
 * forwards each call to an EventsDelegateImpl and a DisposableDelegateImpl that it owns. Events
 * posted through the postEvent overloads come back out of the matching Flowable getter and
 * property. Disposables added through addDisposable or the operators are handed to the delegate,
 * and onCleared asks it to clear them through clearAll. The class is abstract and a Consumer of
 * UIEvent, so each subclass must supply accept.
 */
package com.selmetec.youla.vm

import androidx.lifecycle.ViewModel
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.models.YRouteEvent
import com.selmetec.youla.utils.delegates.DisposableDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.delegates.EventsDelegate
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

abstract class BaseVm : ViewModel(), EventsDelegate, DisposableDelegate, Consumer<UIEvent> {

    /**
     * This single instance owns all three event streams, and every getter and postEvent overload
     * goes through it.
     */
    private val eventsDelegate = EventsDelegateImpl()
    private val disposableDelegate = DisposableDelegateImpl()

    override fun getUiEvents(): Flowable<UIEvent> {
        // ofType narrows the delegate's stream to UIEvent and drops items of any other type.
        return eventsDelegate.uiEvents.ofType(UIEvent::class.java)
    }

    override fun getServiceEvents(): Flowable<ServiceEvent> {
        return eventsDelegate.getServiceEvents().ofType(ServiceEvent::class.java)
    }

    override fun getRouteEvents(): Flowable<YRouteEvent> {
        return eventsDelegate.getRouteEvents().ofType(YRouteEvent::class.java)
    }

    /**
     * The properties read this ViewModel's own getters, so a subclass that overrides a getter is
     * seen through the property too (the delegate's default would bypass it).
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    override val serviceEvents: Flowable<ServiceEvent> @JvmName("serviceEventsProperty") get() = getServiceEvents()

    /**
     * The separate JVM names stop these property getters from clashing in bytecode with the
     * getRouteEvents and getUiEvents methods, which have the same signatures.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    override val routeEvents: Flowable<YRouteEvent> @JvmName("routeEventsProperty") get() = getRouteEvents()

    @Suppress("INAPPLICABLE_JVM_NAME")
    override val uiEvents: Flowable<UIEvent> @JvmName("uiEventsProperty") get() = getUiEvents()

    override fun postEvent(event: UIEvent) {
        eventsDelegate.postEvent(event)
    }

    override fun postEvent(event: ServiceEvent) {
        eventsDelegate.postEvent(event)
    }

    override fun postEvent(event: YRouteEvent) {
        eventsDelegate.postEvent(event)
    }

    override fun addDisposable(disposable: Disposable) {
        disposableDelegate.addDisposable(disposable)
    }

    /**
     * The keyed variant lets clearDisposable, isDisposed and containsDisposable find this
     * disposable later by the same key.
     */
    override fun addDisposable(key: String, disposable: Disposable) {
        disposableDelegate.addDisposable(key, disposable)
    }

    override fun clearAll() {
        disposableDelegate.clearAll()
    }

    /**
     * super.onCleared runs first, then clearAll asks the delegate to release what it holds.
     */
    override fun onCleared() {
        super.onCleared()
        clearAll()
    }

    fun clearDisposable(key: String) {
        disposableDelegate.clearDisposable(key)
    }

    fun isDisposed(key: String): Boolean {
        return disposableDelegate.isDisposed(key)
    }

    fun containsDisposable(key: String): Boolean {
        return disposableDelegate.containsDisposable(key)
    }

    /**
     * Lets subclasses write += and [key] = on a DisposableDelegate; the receiver keeps the
     * disposable.
     */
    override operator fun DisposableDelegate.plusAssign(disposable: Disposable) {
        this@plusAssign.addDisposable(disposable)
    }

    /**
     * Inside a subclass, this["load"] = d calls addDisposable("load", d) on this ViewModel, so
     * clearDisposable("load") can release it later.
     */
    override operator fun DisposableDelegate.set(key: String, disposable: Disposable) {
        this@set.addDisposable(key, disposable)
    }
}
