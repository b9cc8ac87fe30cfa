/*
 * Presents an injected DiComponentFactory for SilentAuthByLoginComponent as a Function0; invoking
 * it builds nothing new and returns the stored factory.
 */
package com.vk.superapp

import com.vk.di.component.factory.DiComponentFactory
import com.vk.silentauthbylogin.di.SilentAuthByLoginComponent
import kotlin.jvm.functions.Function0

class SilentAuthByLoginComponentFactoryProvider(
    private val factory: DiComponentFactory<SilentAuthByLoginComponent>,
) : Function0<DiComponentFactory<SilentAuthByLoginComponent>> {

    override fun invoke(): DiComponentFactory<SilentAuthByLoginComponent> = factory
}
