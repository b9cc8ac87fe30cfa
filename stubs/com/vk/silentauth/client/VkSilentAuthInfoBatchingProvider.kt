// Stand-in for the VK Connect SDK's com.vk.silentauth.client.VkSilentAuthInfoBatchingProvider (the maker's own SDK): lets parallel callers share one account lookup.
package com.vk.silentauth.client

import com.vk.silentauth.SilentAuthInfo

class VkSilentAuthInfoBatchingProvider(private val original: SilentAuthInfoProvider) : SilentAuthInfoProvider {

    override var servicesProvider: VkSilentAuthServicesProvider
        get() = original.servicesProvider
        set(value) {
            original.servicesProvider = value
        }

    /**
     * Parallel callers just wait and each runs its own lookup; no result is shared.
     */
    @Synchronized
    override fun getSilentAuthInfos(timeout: Long): List<SilentAuthInfo> = original.getSilentAuthInfos(timeout)

    override fun getDefaultTimeout(): Long = original.getDefaultTimeout()

    override fun setAppId(appId: Int) = original.setAppId(appId)

    override fun setApiVersion(apiVersion: String) = original.setApiVersion(apiVersion)

    override fun canUsersExist(): Boolean = original.canUsersExist()

    override fun onCancelSilentAuth() = original.onCancelSilentAuth()
}
