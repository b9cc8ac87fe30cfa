/*
 * Declares the application DI component that exposes an OAuth error router and the gray OAuth
 * bind. It also holds stub implementations whose getters build fresh objects on every access.
 */
package com.vk.auth.oauth.component.di

import com.vk.auth.oauth.component.bind.VkGrayOAuthBind
import com.vk.auth.oauth.component.errorrouter.OAuthErrorRouter
import com.vk.auth.oauth.component.errorrouter.StubOAuthErrorRouter
import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface OAuthUiComponent : ApplicationDiComponent {

    val oAuthErrorRouter: OAuthErrorRouter

    val grayOAuthBind: VkGrayOAuthBind

    companion object {
        /**
         * Each read yields a new factory whose createComponent ignores the provider and returns a
         * newly built STUB.
         */
        val STUB_FACTORY: DiComponentFactory<OAuthUiComponent>
            get() = object : DiComponentFactory<OAuthUiComponent> {
                override fun createComponent(provider: DiComponentProvider): OAuthUiComponent {
                    return STUB
                }
            }

        val STUB: OAuthUiComponent
            get() = object : OAuthUiComponent {
                // A new no-op router is created on every read of this property.
                override val oAuthErrorRouter: OAuthErrorRouter
                    get() = StubOAuthErrorRouter()

                override val grayOAuthBind: VkGrayOAuthBind
                    get() = VkGrayOAuthBind.STUB
            }
    }
}
