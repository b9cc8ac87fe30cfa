package com.vk.mvi.core.base

import androidx.annotation.CallSuper

import com.vk.mvi.core.MviReducer
import com.vk.mvi.core.ViewScene
import com.vk.mvi.core.data.MviPatch
import com.vk.mvi.core.data.MviRender
import com.vk.mvi.core.data.MviState
import com.vk.mvi.core.data.MviViewState
import com.vk.mvi.core.internal.executors.ThreadType
import com.vk.mvi.core.logging.MviL
import com.vk.mvi.core.markers.MainThread
import com.vk.mvi.core.markers.StateThread
import com.vk.mvi.core.view.MviBinding
import com.vk.mvi.core.view.MviViewStateComposer

/**
 * Базовый класс для реализации [MviReducer]
 * Наследники должны реализовать функции [provideViewState], [showScene], [applyPatch]
 * и создавать конкретные сцены во [provideViewState] с помощью [scene]
 */
abstract class MviReducerBase<VS : MviViewState, P : MviPatch, S : MviState>(
    initialState: S,
) : MviReducer<VS, P, S> {

    /**
     * Композер для создания сцен и их подписок
     */
    protected open val composer: MviViewStateComposer = MviViewStateComposer()

    /**
     * provideViewState runs inside the base constructor, so subclass properties are not
     * initialized yet. composer is declared above so that scene() can use it here.
     */
    final override val viewState: VS = provideViewState()

    /**
     * Volatile lets unsafeState() callers on other threads see the last state stored by sendPatch.
     */
    @Volatile
    private var state: S = initialState

    /**
     * Reads without any lock, so a caller may get a snapshot one patch behind.
     */
    override fun unsafeState(): S = state

    /**
     * см. [MviReducer.destroy]
     */
    @CallSuper
    @MainThread
    override fun destroy() {
        ThreadType.assert(ThreadType.MAIN)
        composer.destroy()
    }

    /**
     * см. [MviReducer.sendPatch]
     */
    @CallSuper
    @StateThread
    override fun sendPatch(patch: P) {
        ThreadType.assert(ThreadType.STATE)
        MviL.events.logPatch(patch)

        // If applyPatch throws, state stays unchanged and showScene is not called.
        val newState = applyPatch(unsafeState(), patch)
        MviL.events.logState(newState)

        // Stored before showScene, so code reading unsafeState() during rendering sees the new
        // snapshot.
        state = newState

        ThreadType.assert(ThreadType.STATE)

        showScene(newState, viewState)
    }

    /**
     * Этот метод должен создавать ViewState на основе зависимостей, заданных при инициализации
     * (в том числе других ViewState и [scene]-сцен).
     * Вызывается из конструктора.
     */
    @MainThread
    abstract fun provideViewState(): VS

    /**
     * Функция, которая создаёт сцену в рамках реализации [provideViewState]
     * со связями, заданными в [compose].
     */
    @MainThread
    protected fun <S : MviState, R : MviRender<out S>> scene(
        @StateThread compose: MviBinding.Builder<S>.() -> R,
    ): ViewScene<R> {
        // Scenes are created only on the main thread, as provideViewState does.
        ThreadType.assert(ThreadType.MAIN)
        return composer.createScene(compose)
    }

    /**
     * Отображает новое состояние во [viewState], вызывается после применения каждого патча
     */
    @StateThread
    abstract fun showScene(state: S, viewState: VS)

    /**
     * Функция применения патча
     */
    @StateThread
    abstract fun applyPatch(state: S, patch: P): S

    /**
     * Передаёт новое состояние в подписку сцены, если она есть
     */
    @StateThread
    protected fun <S : MviState, R : MviRender<S>> ViewScene<R>.show(state: S) {
        ThreadType.assert(ThreadType.STATE)
        // A scene without a subscription is skipped silently.
        composer.subscriptionFor(this)?.update(state)
    }
}
