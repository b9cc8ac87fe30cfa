/*
 * Contract for building a component, given a provider for fetching other components.
 */
package com.vk.di.component.factory

import com.vk.di.component.DiComponent

interface DiComponentFactory<A : DiComponent> {
    fun createComponent(provider: DiComponentProvider): A
}
