/*
 * Exposes a given DiComponentFactory for PasskeyComponent as a no-argument function; each invoke
 * returns the instance passed to the constructor.
 */
package com.vk.superapp

import com.vk.di.component.factory.DiComponentFactory
import com.vk.passkey.api.di.PasskeyComponent
import kotlin.jvm.functions.Function0

class PasskeyComponentFactoryProvider(
    private val factory: DiComponentFactory<PasskeyComponent>,
) : Function0<DiComponentFactory<PasskeyComponent>> {

    override fun invoke(): DiComponentFactory<PasskeyComponent> {
        return factory
    }
}
