/*
 * Holds a view value that the state thread writes and the main thread delivers to one
 * lifecycle-bound listener. update stores the value in an atomic reference for immediate reads by
 * property, then posts applyValue to the main thread. There it is either pushed into LiveData or,
 * for a silent update, parked as pendingValue. bindTo attaches only the first listener and flushes
 * a parked value first, so a value set silently before binding still reaches it.
 */
package com.vk.mvi.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.vk.mvi.core.internal.executors.MviExecutors
import com.vk.mvi.core.internal.executors.ThreadType
import com.vk.mvi.core.logging.MviL
import com.vk.mvi.core.markers.MainThread
import com.vk.mvi.core.markers.StateThread
import java.util.concurrent.atomic.AtomicReference

class ViewPropertyImpl<T> : MutableViewProperty<T> {

    private val liveData: MutableLiveData<T> = MutableLiveData<T>()
    /**
     * Latest value from update, readable on either thread before the main-thread delivery has run.
     */
    private val current: AtomicReference<T?> = AtomicReference(null)

    /**
     * Set only by silent updates; a later non-silent update clears it, and only a bindTo made
     * while no observer is attached pushes it into LiveData.
     */
    @Volatile
    private var pendingValue: T? = null

    @Volatile
    private var lastValue: T? = null

    @MainThread
    @StateThread
    override fun property(): T? {
        ThreadType.assert_(ThreadType.MAIN, ThreadType.STATE)
        return current.get()
    }

    @StateThread
    override fun update(newValue: T, isSilent: Boolean) {
        ThreadType.assert_(ThreadType.STATE)
        val events = MviL.events
        ThreadType.assert_(ThreadType.MAIN, ThreadType.STATE)
        events.logAppliedViewState(current, newValue, isSilent)

        ThreadType.assert_(ThreadType.MAIN, ThreadType.STATE)
        ThreadType.assert_(ThreadType.MAIN, ThreadType.STATE)
        current.compareAndSet(current.get(), newValue)
        MviExecutors.doOnMain {
            applyValue(isSilent, this, newValue)
        }
    }

    @MainThread
    override fun bindTo(scope: LifecycleOwner, change: (T) -> Unit) {
        ThreadType.assert_(ThreadType.MAIN)
        // A second bindTo while an observer is attached is ignored, so the property keeps a single
        // listener.
        if (isActive()) return

        ThreadType.assert_(ThreadType.MAIN)
        if (pendingValue != null) {
            ThreadType.assert_(ThreadType.MAIN)
            val value = pendingValue
            ThreadType.assert_(ThreadType.MAIN)
            pendingValue = null
            lastValue = value
            // Set before observe so the new observer receives it as LiveData's current value; e.g.
            // update(v, true) then bindTo delivers v.
            liveData.value = value
        }

        liveData.observe(scope, FunctionObserver<T> { invokeChange(change, it) })
    }

    @MainThread
    override fun isActive(): Boolean {
        ThreadType.assert_(ThreadType.MAIN)
        return liveData.hasObservers()
    }

    private class FunctionObserver<T>(
        private val function: (T) -> Unit
    ) : Observer<T> {

        override fun onChanged(value: T) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            return other is FunctionObserver<*> && other.function == this.function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    companion object {
        @JvmStatic
        private fun <T> applyValue(isSilent: Boolean, impl: ViewPropertyImpl<T>, value: T) {
            if (isSilent) {
                impl.pendingValue = value
            } else {
                ThreadType.assert_(ThreadType.MAIN)
                impl.pendingValue = null
                impl.lastValue = value
                impl.liveData.value = value
            }
        }

        @JvmStatic
        private fun <T> invokeChange(function: (T) -> Unit, o: T) {
            function(o)
        }
    }
}
