/*
 * Task id keyed by a Kotlin class; ids built from equal classes are equal.
 */
package com.vk.mvi

import kotlin.reflect.KClass

public data class MviTaskClassId<T : Any>(public val kClass: KClass<T>) : MviTaskId
