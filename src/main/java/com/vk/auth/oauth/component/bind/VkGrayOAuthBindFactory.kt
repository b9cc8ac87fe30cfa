/*
 * Looks up the VkGrayOAuthBind held by OAuthUiComponent through the weak-reference DI context on
 * each create call.
 */
package com.vk.auth.oauth.component.bind

import com.vk.auth.oauth.component.di.OAuthUiComponent
import com.vk.di.api.ComponentConsumer
import com.vk.di.context.getWeakRefDiContext

internal class VkGrayOAuthBindFactory : ComponentConsumer {

    fun create(): VkGrayOAuthBind {
        return getWeakRefDiContext(this)
            .obtainComponent(OAuthUiComponent::class)
            .grayOAuthBind
    }
}
