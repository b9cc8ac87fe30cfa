/*
 * Logging entry points for MVI states, actions, patches, created bindings and applied view states.
 * Each method returns without side effects, and the constructor arguments are not stored.
 */
package com.vk.mvi.core.logging

import com.vk.mvi.core.data.MviAction
import com.vk.mvi.core.data.MviPatch
import com.vk.mvi.core.data.MviState
import com.vk.mvi.log.MviLogger
import kotlin.reflect.KClass

// todo добавить фичу логггера, можно не помечать как Deprecated
@Suppress("DEPRECATION")
class MviEventLogger(
    logger: MviLogger? = null,
    withViewState: Boolean = false,
) {

    fun logState(state: MviState) {
    }

    fun logAction(action: MviAction) {
    }

    fun logPatch(patch: MviPatch) {
    }

    fun logCreateBinding(clazz: KClass<*>) {
    }

    fun <D, T> logAppliedViewState(
        oldValue: D,
        value: T,
        isSilent: Boolean,
    ) {
    }

    /**
     * Component-name string tags, each marked deprecated with an empty message.
     */
    companion object {
        @Deprecated("")
        const val CMP_FEATURE = "MviFeature"
        @Deprecated("")
        const val CMP_REDUCER = "MviReducer"
        @Deprecated("")
        const val CMP_PROPERTY = "MviProperty"
        @Deprecated("")
        const val CMP_VIEW = "MviView"
    }
}
