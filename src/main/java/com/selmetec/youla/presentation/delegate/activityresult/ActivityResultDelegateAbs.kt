/*
 * Lifecycle observer that registers an activity result launcher under a key when its owner is
 * created. It republishes each result, mapped by the subclass, on the uiEvents stream. onCreate
 * must run before either launch overload, because launcher is lateinit and launching earlier
 * throws.
 */
package com.selmetec.youla.presentation.delegate.activityresult

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import io.reactivex.Flowable

abstract class ActivityResultDelegateAbs<I, O>(
    private val contract: ActivityResultContract<I, O>,
    private val registry: ActivityResultRegistry,
    private val key: String
): DefaultLifecycleObserver {

    private val eventsDelegate: EventsDelegate = EventsDelegateImpl()
    private lateinit var launcher: ActivityResultLauncher<I>

    val uiEvents: Flowable<UIEvent> = eventsDelegate.uiEvents

    abstract fun mapUIEvent(result: O): UIEvent

    open fun launch(input: I) {
        launcher.launch(input)
    }

    fun launch(routeEvent: BaseRouteEvent.StartForResult<I>) {
        launch(routeEvent.input)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The registry invokes this callback when a result arrives; each result is mapped and
        // posted as exactly one event on uiEvents.
        launcher = registry.register(key, owner, contract) { output ->
            val event = mapUIEvent(output)
            eventsDelegate.postEvent(event)
        }
    }

}
