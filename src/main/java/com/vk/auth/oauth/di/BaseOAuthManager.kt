/*
 * Lets callers check whether a service's OAuth implementation is present before creating its
 * provider, which may throw OAuthImplementationNotFound.
 */
package com.vk.auth.oauth.di

import android.content.Context
import com.vk.auth.oauth.OAuthProvider
import com.vk.auth.oauth.VkOAuthService

interface BaseOAuthManager {

    fun isDependencyAdded(service: VkOAuthService): Boolean

    @Throws(OAuthImplementationNotFound::class)
    fun createProvider(context: Context, service: VkOAuthService): OAuthProvider
}
