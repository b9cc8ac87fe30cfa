/*
 * Opt-in switches for experimental DI behaviour; twoPhaseDiProvider is off by default.
 */
package com.vk.di.experiment

import com.vk.di.annotation.DiExperimentalApi

@DiExperimentalApi
class DiExperiments(
    val twoPhaseDiProvider: Boolean = false
)
