// Stand-in for the VK Connect SDK's com.vk.silentauth.client.CachedSilentAuthInfoProvider (the maker's own SDK): a provider that keeps the last accounts it got.
package com.vk.silentauth.client

import com.vk.silentauth.SilentAuthInfo
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.Executor

interface CachedSilentAuthInfoProvider : SilentAuthInfoProvider {

    val original: SilentAuthInfoProvider

    val cachedUsers: List<SilentAuthInfo>?

    override var servicesProvider: VkSilentAuthServicesProvider
        get() = original.servicesProvider
        set(value) {
            original.servicesProvider = value
        }

    override fun setAppId(appId: Int) = original.setAppId(appId)

    override fun setApiVersion(apiVersion: String) = original.setApiVersion(apiVersion)

    override fun canUsersExist(): Boolean = original.canUsersExist()

    fun clearCache()

    fun updateCache(timeout: Long, executor: Executor, callback: ((Boolean) -> Unit)?): Disposable

    fun updateCache(timeout: Long, callback: ((Boolean) -> Unit)?): Disposable
}
