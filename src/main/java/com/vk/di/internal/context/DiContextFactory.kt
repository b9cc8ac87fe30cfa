/*
 * Builds chained DI contexts. Every context it creates shares the settings and experiments held
 * here, and the no-argument constructor supplies fresh default settings and experiments.
 */
package com.vk.di.internal.context

import com.vk.di.DiSettings
import com.vk.di.component.DiComponent
import com.vk.di.context.DiContext
import com.vk.di.experiment.DiExperiments
import kotlin.reflect.KClass

internal class DiContextFactory(
    private val settings: DiSettings,
    private val experiments: DiExperiments
) {

    constructor() : this(settings = DiSettings(), experiments = DiExperiments())

    fun create(
        name: String? = null,
        parentDiContexts: List<DiContext>,
        associatedComponents: List<KClass<out DiComponent>> = emptyList(),
    ): DiContextInternal =
        ChainDiContextImpl(
            name = name,
            parentDiContexts = parentDiContexts.map { it as DiContextInternal },
            settings = settings,
            experiments = experiments,
            associatedComponents = associatedComponents,
        )

}
