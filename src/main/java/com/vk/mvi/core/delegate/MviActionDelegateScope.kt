/*
 * Lets action code, from any thread, send more actions or state patches back to its owner.
 */
package com.vk.mvi.core.delegate

import androidx.annotation.AnyThread

import com.vk.mvi.core.data.MviAction
import com.vk.mvi.core.data.MviPatch
import com.vk.mvi.core.plugin.ReactiveExtension

/**
 * Because A and P are contravariant, a scope that accepts wider types can serve a narrower
 * delegate.
 */
abstract class MviActionDelegateScope<in A : MviAction, in P : MviPatch> : ReactiveExtension {

    /**
     * Функция отправки экшена
     */
    @AnyThread
    abstract fun sendAction(vararg actions: A)

    /**
     * Проводит обновление состояния на основе патча
     */
    @AnyThread
    abstract fun updateState(patch: P)
}
