/*
 * Single-property contract that EnvironmentProviderHolder hands out for the current
 * EnvironmentType.
 */
package com.vk.auth

interface EnvironmentProvider {
    val environmentType: EnvironmentType
}
