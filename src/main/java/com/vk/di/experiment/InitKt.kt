/*
 * Entry point that starts the DI runtime with experiments enabled; it forwards straight to
 * DI.init, which ignores every call after the first one that completes.
 */
@file:JvmName("InitKt")

package com.vk.di.experiment

import com.vk.di.DiSettings
import com.vk.di.annotation.DiExperimentalApi
import com.vk.di.annotation.DiInternalApi
import com.vk.di.context.configuraton.DiContextConfiguration
import com.vk.di.internal.DI

/**
 * No-op default, so the configuration block is optional.
 */
private fun ignoreConfiguration(configuration: DiContextConfiguration) {}

@DiInternalApi
@DiExperimentalApi
fun initExperimentalDi(
    settings: DiSettings = DiSettings(),
    experiments: DiExperiments = DiExperiments(),
    block: DiContextConfiguration.() -> Unit = ::ignoreConfiguration
) {
    DI.init(settings, experiments, block)
}
