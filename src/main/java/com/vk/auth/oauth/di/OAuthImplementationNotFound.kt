/*
 * IllegalStateException whose message names the service whose OAuth implementation is absent.
 */
package com.vk.auth.oauth.di

import com.vk.auth.oauth.VkOAuthService

internal class OAuthImplementationNotFound(
    service: VkOAuthService
) : IllegalStateException("Implementation of ${service.name} OAuth not found. Please check dependencies of application.")
