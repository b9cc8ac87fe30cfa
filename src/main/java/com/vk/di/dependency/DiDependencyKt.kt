/*
 * Extensions on DiComponent that wrap an initializer in a DiDependency with a chosen caching
 * policy; the receiver is never read and only scopes where these calls can be made.
 */
@file:JvmName("DiDependencyKt")

package com.vk.di.dependency

import com.vk.di.annotation.DiExperimentalApi
import com.vk.di.component.DiComponent

fun <T : Any> DiComponent.newInstance(initializer: () -> T): DiDependency<T> {
    return NewInstanceDependency(initializer)
}

fun <T : Any> DiComponent.singleInstance(initializer: () -> T): DiDependency<T> {
    return SingleInstanceDependency(initializer)
}

@DiExperimentalApi
fun <T : Any> DiComponent.weakInstance(initializer: () -> T): DiDependency<T> {
    return WeakDependency(initializer)
}
