/*
 * Mixin whose implementers supply only viewOwner and get two helpers that attach observers to a
 * ViewProperty or ViewScene. Each helper checks ThreadType.MAIN, then delegates to bindTo or
 * render with viewOwner.
 */
package com.vk.mvi.core.plugin

import androidx.lifecycle.LifecycleOwner
import com.vk.mvi.core.ViewProperty
import com.vk.mvi.core.ViewScene
import com.vk.mvi.core.data.MviRender
import com.vk.mvi.core.data.MviState
import com.vk.mvi.core.internal.executors.ThreadType
import com.vk.mvi.core.markers.MainThread

/**
 * Расширения для рендера.
 */
interface MviRenderExtension {

    /**
     * Владелец отрисовки.
     */
    val viewOwner: LifecycleOwner

    /**
     * Связывание наблюдателя с владельцем отрисовки.
     */
    @MainThread
    fun <T> ViewProperty<T>.bindOnce(observer: (T) -> Unit) {
        // The thread check runs before bindTo, so it applies before any observer is attached.
        ThreadType.assert(ThreadType.MAIN)
        bindTo(viewOwner, observer)
    }

    /**
     * Связывание наблюдателя с владельцем отрисовки.
     *
     * Вызывает метод [ViewScene.render].
     */
    @MainThread
    fun <R : MviRender<out MviState>> ViewScene<R>.renderWith(observer: (R) -> Unit) {
        ThreadType.assert(ThreadType.MAIN)
        // Uses the same viewOwner as bindOnce, so scenes and properties bound here share one
        // owner.
        render(viewOwner, observer)
    }
}
