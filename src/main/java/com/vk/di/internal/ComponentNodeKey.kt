/*
 * Data-class key for a component node, so keys with the same class and params are equal and hash
 * alike.
 */
package com.vk.di.internal

import com.vk.di.ComponentParams
import com.vk.di.component.DiComponent
import kotlin.reflect.KClass

internal data class ComponentNodeKey<C : DiComponent>(
    val kClass: KClass<C>,
    val params: ComponentParams? = null
) : NodeKey
