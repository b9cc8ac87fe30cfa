/*
 * Runs a configuration block against a context by wrapping it in DiContextConfigurationImpl. A
 * RootTypedDiContext is configured through its delegate rather than itself.
 */
@file:JvmName("DiContextConfigurationKt")

package com.vk.di.context.configuraton

import com.vk.di.annotation.DiInternalApi
import com.vk.di.context.DiContext
import com.vk.di.internal.context.DiContextConfigurationImpl
import com.vk.di.internal.context.RootTypedDiContext

@DiInternalApi
fun DiContext.configure(configureFun: DiContextConfiguration.() -> Unit) {
    DiContextConfigurationImpl(this).configureFun()
}

@DiInternalApi
fun RootTypedDiContext.configure(configureFun: DiContextConfiguration.() -> Unit) {
    DiContextConfigurationImpl(delegate).configureFun()
}
