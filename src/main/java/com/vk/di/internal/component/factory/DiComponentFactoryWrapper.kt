/*
 * Lets the DI context build a component through one call, whether or not its factory takes params.
 */
package com.vk.di.internal.component.factory

import com.vk.di.ComponentParams
import com.vk.di.component.DiComponent
import com.vk.di.component.factory.DiComponentProvider

internal interface DiComponentFactoryWrapper {
    fun createComponentProxy(provider: DiComponentProvider, params: ComponentParams?): DiComponent
}
