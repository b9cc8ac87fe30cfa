/*
 * Wraps a scene so that teardown runs only on the main thread and state delivery only on the state
 * thread. Each method checks the calling thread through ThreadType.assert_ before it forwards to
 * the scene.
 */
package com.vk.mvi.core.view

import com.vk.mvi.core.MutableViewScene
import com.vk.mvi.core.data.MviRender
import com.vk.mvi.core.data.MviState
import com.vk.mvi.core.internal.executors.ThreadType
import com.vk.mvi.core.markers.MainThread
import com.vk.mvi.core.markers.StateThread

class MviSubscription<S : MviState>(private val scene: MutableViewScene<S, out MviRender<out S>>) {

    @MainThread
    fun destroy() {
        ThreadType.assert_(ThreadType.MAIN)
        scene.destroy()
    }

    @StateThread
    fun update(state: S) {
        ThreadType.assert_(ThreadType.STATE)
        scene.notify(state)
    }
}
