/*
 * Decides whether a host package is accepted as a provider, and DUMMY accepts every package.
 */
package com.vk.silentauth.client

interface VkProviderFilter {
    fun checkProvider(hostPackage: String): Boolean

    companion object {
        val DUMMY: VkProviderFilter = object : VkProviderFilter {
            override fun checkProvider(hostPackage: String): Boolean = true
        }
    }
}
