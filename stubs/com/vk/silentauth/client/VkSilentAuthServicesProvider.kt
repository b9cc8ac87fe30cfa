// Stand-in for the VK Connect SDK's com.vk.silentauth.client.VkSilentAuthServicesProvider (the maker's own SDK): lists the apps on the device that can share a VK account.
package com.vk.silentauth.client

import android.content.ComponentName
import android.content.Context

interface VkSilentAuthServicesProvider {

    /** The apps to ask, in the order they are asked. */
    fun getServices(): List<ComponentName>

    /** The apps that may share a VK account, the same list as [getServices]. */
    fun getSilentAuthServices(holdBindings: Boolean): List<ComponentName> = getServices()

    /** The stand-in looks for no other apps: fast sign-in through another app is not offered. */
    class Default(
        private val context: Context,
        private val weightComparator: Comparator<VkExternalAuthProviderInfo?>? = null
    ) : VkSilentAuthServicesProvider {
        override fun getServices(): List<ComponentName> = emptyList()
    }

    companion object {
        @JvmField
        val DUMMY: VkSilentAuthServicesProvider = object : VkSilentAuthServicesProvider {
            override fun getServices(): List<ComponentName> = emptyList()
        }
    }
}
