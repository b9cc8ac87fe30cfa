/*
 * A value holder that also works as a Kotlin property delegate returning value.
 */
package com.vk.di.dependency

import kotlin.reflect.KProperty

interface DiDependency<T> {

    val value: T

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
    }
}
