/*
 * Adapts a DiComponentFactory for RelatedProfileComponent to Function0, so callers that take a
 * factory supplier get back the constructor-supplied instance each time.
 */
package com.vk.superapp

import com.vk.di.component.factory.DiComponentFactory
import com.vk.superapp.multiaccount.api.RelatedProfileComponent
import kotlin.jvm.functions.Function0

class RelatedProfileComponentFactoryProvider(
    private val factory: DiComponentFactory<RelatedProfileComponent>,
) : Function0<DiComponentFactory<RelatedProfileComponent>> {

    override fun invoke(): DiComponentFactory<RelatedProfileComponent> {
        return factory
    }
}
