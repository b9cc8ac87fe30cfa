/*
 * Creates view scenes whose render and binding are built lazily on the state thread. It keeps one
 * subscription per scene, so state-thread code can push states and the main thread can tear every
 * scene down at once. destroy sets a one-way flag. After that, new scenes get no subscription and
 * lookups return null.
 */
package com.vk.mvi.core.view

import com.vk.mvi.core.MutableViewScene
import com.vk.mvi.core.ViewScene
import com.vk.mvi.core.data.MviRender
import com.vk.mvi.core.data.MviState
import com.vk.mvi.core.internal.executors.ThreadType
import com.vk.mvi.core.markers.MainThread
import com.vk.mvi.core.markers.StateThread
import java.util.concurrent.atomic.AtomicBoolean

class MviViewStateComposer {

    /**
     * Written on the main thread and read on the state thread, so access goes through synchronized
     * blocks.
     */
    private val subscriptions = HashMap<ViewScene<out MviRender<out MviState>>, MviSubscription<out MviState>>()
    private val destroyed = AtomicBoolean(false)

    private fun <S : MviState, R : MviRender<out S>> composeRender(
        composer: (MviBinding.Builder<S>) -> R,
        contract: MviBinding.Builder<S>
    ): R {
        ThreadType.assert_(ThreadType.STATE)
        return composer(contract)
    }

    private fun <S : MviState> buildBinding(contract: MviBinding.Builder<S>): MviBinding<S> {
        ThreadType.assert_(ThreadType.STATE)
        return contract.build()
    }

    @MainThread
    fun <S : MviState, R : MviRender<out S>> createScene(
        @StateThread composer: (MviBinding.Builder<S>) -> R
    ): ViewScene<R> {
        ThreadType.assert_(ThreadType.MAIN)
        val contract = MviBinding.Builder<S>()
        // Neither lazy runs here. Both share one builder, and whichever code first reads them must
        // be on the state thread, where composeRender and buildBinding assert.
        val lazyRender = lazy { composeRender(composer, contract) }
        val lazyBinding = lazy { buildBinding(contract) }
        val scene = MutableViewScene<S, R>(
            MutableViewScene.ViewRender(
                lazyBinding,
                lazyRender
            )
        )
        // After destroy the scene is still returned, just without a subscription.
        if (destroyed.get().not()) {
            val subscription = MviSubscription(scene)
            synchronized(subscriptions) { subscriptions[scene] = subscription }
            // destroy() may have run while the subscription was being registered
            if (destroyed.get()) {
                subscription.destroy()
            }
        }
        return scene
    }

    @MainThread
    fun destroy() {
        ThreadType.assert_(ThreadType.MAIN)
        // compareAndSet turns a second destroy call into a no-op. toList copies the values before
        // each subscription is destroyed.
        if (destroyed.compareAndSet(false, true)) {
            subscriptions.values.toList().forEach { it.destroy() }
        }
    }

    @StateThread
    @Suppress("UNCHECKED_CAST")
    fun <S : MviState, R : MviRender<S>> subscriptionFor(scene: ViewScene<R>): MviSubscription<S>? {
        ThreadType.assert_(ThreadType.STATE)
        if (destroyed.get()) {
            return null
        }
        // The map erases the state type; the entry was stored for this scene, so the cast restores
        // it.
        return synchronized(subscriptions) { subscriptions[scene] } as MviSubscription<S>?
    }

}
