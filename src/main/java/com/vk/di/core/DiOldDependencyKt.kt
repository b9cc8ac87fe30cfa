/*
 * Deprecated aliases kept for older callers: lazyDep forwards its initializer unchanged to
 * singleInstance and refCountDep to weakInstance, and each ReplaceWith hint lets the IDE rewrite a
 * call to the newer function.
 */
@file:JvmName("DiOldDependencyKt")

package com.vk.di.core

import com.vk.di.component.DiComponent
import com.vk.di.dependency.singleInstance
import com.vk.di.dependency.weakInstance

@Deprecated(
    "Replace to singeInstance",
    ReplaceWith("singleInstance(initializer)", imports = ["com.vk.di.dependency.singleInstance"])
)
fun <Dep : Any> DiComponent.lazyDep(initializer: () -> Dep) = singleInstance(initializer)

@Deprecated(
    "Replace to weakInstance",
    ReplaceWith("weakInstance(initializer)", imports = ["com.vk.di.dependency.weakInstance"])
)
fun <Dep : Any> DiComponent.refCountDep(initializer: () -> Dep) = weakInstance(initializer)
