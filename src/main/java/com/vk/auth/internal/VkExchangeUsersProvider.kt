/*
 * Turns the users saved in a `UsersStore` into `SilentAuthInfo` entries built for token exchange.
 * Each stored user becomes one entry carrying its id, exchange token, first name and avatar.
 */
package com.vk.auth.internal

import android.content.Context

import com.vk.auth.main.UsersStore
import com.vk.silentauth.SilentAuthInfo
import com.vk.silentauth.client.SilentAuthInfoProvider
import com.vk.silentauth.client.VkSilentAuthServicesProvider

internal class VkExchangeUsersProvider(
    context: Context,
    private val usersStore: UsersStore,
) : SilentAuthInfoProvider {

    /**
     * The application context is kept rather than the given context, so an activity passed in is
     * not held.
     */
    private val appContext = context.applicationContext

    /**
     * Starts as `DUMMY`; callers may replace it.
     */
    override var servicesProvider: VkSilentAuthServicesProvider = VkSilentAuthServicesProvider.DUMMY

    /**
     * This loads the users synchronously and does not use `timeout`. An empty store gives an empty
     * list.
     */
    override fun getSilentAuthInfos(timeout: Long): List<SilentAuthInfo> {
        return usersStore.loadUsersSync(appContext).map {
            SilentAuthInfo.createForExchangeUser(
                userId = it.userId,
                exchangeToken = it.exchangeToken,
                firstName = it.firstName,
                avatar = it.avatar
            )
        }
    }

    /**
     * Both setters do nothing, so the app id and API version have no effect here.
     */
    override fun setAppId(appId: Int) {}

    override fun setApiVersion(apiVersion: String) {}
}
