/*
 * Keeps one render object, updates it from states on the state thread, then hands it to a single
 * lifecycle-bound observer on the main executor. notify updates the binding immediately and posts
 * deliverState. render registers the observer, replacing any previous one and moving the shared
 * DestroyObserver to the new owner. It replays the render at once if a state has already been
 * delivered. The observer is dropped on the owner's ON_DESTROY or by destroy, which also destroys
 * the binding if it was created.
 */
package com.vk.mvi.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.vk.mvi.core.data.MviRender
import com.vk.mvi.core.data.MviState
import com.vk.mvi.core.internal.executors.MviExecutors
import com.vk.mvi.core.internal.executors.ThreadType
import com.vk.mvi.core.markers.MainThread
import com.vk.mvi.core.markers.StateThread
import com.vk.mvi.core.view.MviBinding

open class MutableViewScene<S : MviState, R : MviRender<out S>>(private val render: ViewRender<S, R>) :
        ViewScene<R> {

    /**
     * The owner is kept beside the observer so the lifecycle observer can later be removed from
     * the same lifecycle it was added to.
     */
    private class ObserverHolder<S : MviState, R : MviRender<out S>>(val observer: ((R) -> Unit),
                                                      val owner: LifecycleOwner)

    private var observerHolder: ObserverHolder<S, R>? = null
    /**
     * Written only inside deliverState on the main thread. A non-null value means at least one
     * delivery has run, and render uses that to decide whether to replay.
     */
    private var lastState: S? = null

    /**
     * The binding and the render are both Lazy. update forces both of them, while destroy touches
     * the binding only if it was already initialized, so a binding is never created just to be
     * destroyed.
     */
    class ViewRender<S : MviState, R : MviRender<out S>>(private val binding: Lazy<MviBinding<S>>,
                                           private val render: Lazy<R>) {
        /**
         * Created render value
         */
        @StateThread
        fun obtain(): R = render.value

        /**
         * Content of render is initialized?
         */
        @StateThread
        fun isInited(): Boolean = render.isInitialized()

        /**
         * Destroy
         */
        @MainThread
        fun destroy() = if (binding.isInitialized()) binding.value.destroy() else {}

        /**
         * Update content for render
         */
        @StateThread
        fun update(state: S) {
            // Reading the value creates the lazy render, so isInited() reports true after the
            // first update and render() can replay it.
            val render = render.value
            binding.value.update(state)
        }
    }

    /**
     * A single instance is shared so that removeObserver matches the object previously passed to
     * addObserver.
     */
    private val lifecycleObserver = DestroyObserver()

    @MainThread
    fun destroy() {
        ThreadType.assert(ThreadType.MAIN)
        render.destroy()
        observerHolder?.let { holder ->
            holder.owner?.let {
                it.lifecycle.removeObserver(lifecycleObserver)
            }
        }
        // With the holder cleared, a deliverState that is still queued invokes no observer but
        // still records lastState.
        observerHolder = null
    }

    @StateThread
    fun notify(state: S) {
        ThreadType.assert(ThreadType.STATE)
        render.update(state)
        // Delivery happens later on the main executor. If the observer was replaced or cleared in
        // the meantime, the current holder decides who receives the render. Every delivery passes
        // the same render object, not a per-state copy.
        MviExecutors.mainExecutor.execute {
            deliverState(state)
        }
    }

    private fun deliverState(state: S) {
        (observerHolder?.observer)?.let {
            val render = render.obtain()
            it.invoke(render)
        }
        lastState = state
    }

    @MainThread
    override fun render(owner: LifecycleOwner, observer: (R) -> Unit) {
        ThreadType.assert(ThreadType.MAIN)
        val ownerState = owner.lifecycle.currentState
        // An owner that is already destroyed is ignored, and any existing observer stays
        // registered.
        if (ownerState == Lifecycle.State.DESTROYED) {
            return
        }
        // Only one observer is held at a time, so the previous owner's lifecycle is detached
        // before the new one is attached.
        observerHolder?.let { it.owner.lifecycle.removeObserver(lifecycleObserver) }
        owner.lifecycle.addObserver(lifecycleObserver)
        observerHolder = ObserverHolder(observer, owner)

        // For example, after notify(s) has run and its delivery has completed, a new observer gets
        // the render right away instead of waiting for the next notify.
        if (lastState != null && render.isInited()) {
            observer.invoke(render.obtain())
        }
    }


    private inner class DestroyObserver : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // The observer removes itself and drops the holder, so no further deliveries reach the
            // destroyed owner.
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                observerHolder = null
            }
        }
    }
}
