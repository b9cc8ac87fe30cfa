package com.vk.di.internal.context

import com.vk.di.component.DiComponent
import kotlin.reflect.KClass

/**
 * Типизированный DiContext, который может возвращать компоненты только определенного типа
 */
internal interface TypedDiContext<C : DiComponent> {
    /**
     * Limits lookups to subtypes of C, so unrelated components cannot be requested.
     */
    fun <T : C> obtainComponent(kClass: KClass<T>): T
}
