package com.ixrevan.sns.core.presentation.base

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new events to observers, after subscription, if
 * there is a new event.
 *
 *
 * This avoids a common problem with events: on configuration change (like rotation) an update can
 * be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue().
 *
 *
 * Note that only one observer is going to be notified of changes.
 */
class ActionLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun setValue(t: T?) {
        // The flag must be raised before super.setValue dispatches, or the wrapped observer would
        // drop this value.
        pending.set(true)
        super.setValue(t)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Wrapping means a re-attached observer, e.g. after rotation, gets nothing until setValue
        // runs again.
        super.observe(owner) { t -> dispatchIfPending(this, observer, t) }
    }

    companion object {
        /**
         * compareAndSet clears the flag on first delivery, so with several observers only one
         * receives each value.
         */
        private fun <T> dispatchIfPending(data: ActionLiveData<T>, observer: Observer<in T>, t: T) {
            //Consume any changes
            if (data.pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }
}
