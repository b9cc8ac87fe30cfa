/*
 * DI factory that ignores its provider and builds a new stub component on every createComponent
 * call.
 */
package com.vk.superapp.multiaccount.api

import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

internal class StubComponentFactory : DiComponentFactory<RelatedProfileComponent> {
    override fun createComponent(provider: DiComponentProvider): RelatedProfileComponent {
        return StubProfileComponent()
    }
}
