/*
 * Wraps a DiComponentFactory for MultiAccountComponent as a no-argument function that returns the
 * same injected instance on every call.
 */
package com.vk.superapp

import com.vk.di.component.factory.DiComponentFactory
import com.vk.superapp.multiaccount.api.MultiAccountComponent
import kotlin.jvm.functions.Function0

class MultiAccountComponentFactoryProvider(
    private val factory: DiComponentFactory<MultiAccountComponent>,
) : Function0<DiComponentFactory<MultiAccountComponent>> {

    override fun invoke(): DiComponentFactory<MultiAccountComponent> = factory
}
