package com.vk.mvi.core

import com.vk.mvi.core.data.MviAction
import com.vk.mvi.core.data.MviPatch
import com.vk.mvi.core.data.MviRender
import com.vk.mvi.core.data.MviState
import com.vk.mvi.core.data.MviViewState

/**
 * Singletons for features without their own state, patch, action or render; equality is identity.
 * Render is tied to MviEmpty.State.
 */
object MviEmpty {
    /**
     * Empty state, that does nothing.
     */
    object State : MviState

    /**
     * Empty view state, that does nothing.
     */
    object ViewState : MviViewState

    /**
     * Empty patch, that does nothing.
     */
    object Patch : MviPatch

    /**
     * Empty action, that does nothing.
     */
    object Action : MviAction

    /**
     * Empty render, that does nothing.
     */
    object Render : MviRender<State>
}
