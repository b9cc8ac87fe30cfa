package com.vk.mvi.core

import com.vk.mvi.core.data.MviAction
import com.vk.mvi.core.data.MviViewState

/**
 * Extends LifecycleCleaner, so owners must call onDestroy when done; several actions can be sent
 * in one sendAction call.
 */
interface MviFeature<VS : MviViewState, A : MviAction> : LifecycleCleaner {
    /**
     * [MviFeature] should receive requests from outside (like [ViewState] and dispatch [MviAction]).
     * @VS type of view state
     * @A type of view action
     */

    /**
     * Can at any time return the current view state.
     */
    val viewState: VS

    /***
     * Быстро отправляет данные из внешней среды в свой внутренний цикл
     */
    fun sendAction(vararg actions: A)
}
