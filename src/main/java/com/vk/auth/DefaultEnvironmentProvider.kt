/*
 * Always reports PRODUCTION; EnvironmentProviderHolder builds it when nothing replaces it.
 */
package com.vk.auth

class DefaultEnvironmentProvider : EnvironmentProvider {
    override val environmentType: EnvironmentType = EnvironmentType.PRODUCTION
}
