/*
 * Entry points that start the DI framework by passing settings and a configuration block to
 * DI.init.
 */
package com.vk.di

import com.vk.di.annotation.DiInternalApi
import com.vk.di.context.configuraton.DiContextConfiguration
import com.vk.di.internal.DI

/**
 * Default block for initDi, passed by reference; the receiver arrives as its parameter and is
 * ignored.
 */
@OptIn(DiInternalApi::class)
private fun emptyConfiguration(@Suppress("UNUSED_PARAMETER") configuration: DiContextConfiguration) {}

@DiInternalApi
fun initDi(
    settings: DiSettings = DiSettings(),
    block: DiContextConfiguration.() -> Unit = ::emptyConfiguration,
) {
    DI.init(settings, block)
}

@Deprecated(
    message = "replace to initDi(DiConfiguration)",
    replaceWith = ReplaceWith("initDi(DiConfiguration(allowStubs = allowStubs))")
)
@DiInternalApi
fun initDiImpl(allowStubs: Boolean = true) {
    initDi(DiSettings(allowStubs))
}
