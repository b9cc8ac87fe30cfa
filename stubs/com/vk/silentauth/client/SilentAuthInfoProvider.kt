// Stand-in for the VK Connect SDK's com.vk.silentauth.client.SilentAuthInfoProvider (the maker's own SDK): source of VK accounts for fast sign-in.
package com.vk.silentauth.client

import com.vk.silentauth.SilentAuthInfo
import java.util.concurrent.TimeUnit

interface SilentAuthInfoProvider {

    var servicesProvider: VkSilentAuthServicesProvider

    fun getSilentAuthInfos(timeout: Long): List<SilentAuthInfo>

    fun getSilentAuthInfos(): List<SilentAuthInfo> = getSilentAuthInfos(getDefaultTimeout())

    fun getDefaultTimeout(): Long = TimeUnit.SECONDS.toMillis(30)

    fun setAppId(appId: Int)

    fun setApiVersion(apiVersion: String)

    fun canUsersExist(): Boolean = false

    fun onCancelSilentAuth() {}
}
