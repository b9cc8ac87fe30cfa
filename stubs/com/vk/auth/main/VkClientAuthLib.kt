// Stand-in for the VK Connect SDK's com.vk.auth.main.VkClientAuthLib (the maker's own SDK): holds the sign-in library's settings and the callbacks told about sign-in events.
package com.vk.auth.main

import android.content.Context
import android.os.Bundle
import com.vk.accountmanager.di.AccountManagerComponent
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiCredentials
import com.vk.api.sdk.VKPreferencesKeyValueStorage
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.superapp.api.dto.account.ProfileShortInfo
import com.vk.auth.multiaccount.SessionManagerDelegate
import com.vk.auth.oauth.VkOAuthService
import com.vk.di.api.ComponentConsumer
import com.vk.di.context.getWeakRefDiContext
import com.vk.dto.common.id.UserId
import com.vk.silentauth.client.CachedSilentAuthInfoProvider
import com.vk.superapp.sessionmanagment.api.domain.di.SessionManagementComponent
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionReadOnlyRepository
import java.util.concurrent.CopyOnWriteArrayList

object VkClientAuthLib {

    private lateinit var config: VkClientAuthLibConfig

    private val callbacks = CopyOnWriteArrayList<VkClientAuthCallback>()

    @Volatile
    private var flowSource: String? = null

    @Volatile
    private var badAccessTokenRemoved = false

    @JvmStatic
    fun init(config: VkClientAuthLibConfig) {
        this.config = config
    }

    @JvmStatic
    fun isInitialized(): Boolean = this::config.isInitialized

    @get:JvmName("appContextValue")
    val appContext: Context get() = config.appContext

    @JvmStatic
    fun getAppContext(): Context = appContext

    val authModel: VkClientAuthModel get() = config.authModel

    val apiConfig: VKApiConfig get() = config.apiConfig

    val clientStorage: VkClientStorage get() = config.clientStorage

    @get:JvmName("legalInfoValue")
    val legalInfo: VkClientLegalInfo get() = config.clientLegalInfo

    @JvmStatic
    fun getLegalInfo(): VkClientLegalInfo = legalInfo

    @get:JvmName("vkSilentAuthInfoProviderValue")
    val vkSilentAuthInfoProvider: CachedSilentAuthInfoProvider get() = config.silentAuthInfoProvider

    @JvmStatic
    fun getVkSilentAuthInfoProvider(): CachedSilentAuthInfoProvider = vkSilentAuthInfoProvider

    val superappTokenManager: VkSuperappTokenManager get() = config.superappTokenManager

    /** The app's hook that trades a VK account's silent token for a session (the fast sign-in sheet calls it). */
    val silentTokenExchanger: VkSilentTokenExchanger get() = config.silentTokenExchanger

    /** The client app of this build signs in to VK through no outside service. */
    val externalServiceAuthMethod: com.vk.auth.external.VkExternalServiceAuthMethod
        get() = com.vk.auth.external.VkExternalServiceAuthMethod.NONE

    val isNeedCookiesForService: Boolean get() = config.isNeedCookiesForService

    val isMultiAccountEnabled: Boolean get() = config.isMultiAccountEnabled

    private val componentConsumer = object : ComponentConsumer {}

    /** The session store of the library, over the session and account-manager components of the DI graph. */
    val sessionManagerDelegate: SessionManagerDelegate by lazy {
        val diContext = getWeakRefDiContext(componentConsumer)
        val sessions = diContext.obtainComponent(SessionManagementComponent::class)
        SessionManagerDelegate(
            isSessionManagerEnabled = isSessionManagerEnabled,
            isMultiAccountEnabled = isMultiAccountEnabled,
            sessionReadOnlyRepository = sessions.readOnlyRepository,
            sessionWriteOnlyRepository = sessions.writeOnlyRepository,
            accountManagerRepository = diContext.obtainComponent(AccountManagerComponent::class).repository,
            keyStoreValueStorage = VKPreferencesKeyValueStorage(appContext)
        )
    }

    /** The stored sessions, read-only, from the session component of the DI graph. */
    val sessionReadOnlyRepository: SessionReadOnlyRepository
        get() = getWeakRefDiContext(componentConsumer).obtainComponent(SessionManagementComponent::class).readOnlyRepository

    @get:JvmName("isSessionManagerEnabledValue")
    val isSessionManagerEnabled: Boolean get() = isInitialized() && config.isSessionManagerEnabled

    @JvmStatic
    fun isSessionManagerEnabled(): Boolean = isSessionManagerEnabled

    /** The default settings of the VK API layer for this app. */
    @JvmStatic
    fun createDefaultVkApiConfig(context: Context): VKApiConfig =
        VKApiConfig(context = context.applicationContext ?: context)

    @JvmStatic
    fun addAuthCallback(callback: VkClientAuthCallback) {
        callbacks.addIfAbsent(callback)
    }

    @JvmStatic
    fun removeAuthCallback(callback: VkClientAuthCallback) {
        callbacks.remove(callback)
    }

    @JvmStatic
    fun forEachClientCallback(action: (VkClientAuthCallback) -> Unit) {
        callbacks.forEach(action)
    }

    /** The stored token of the current user, if one was saved through [com.vk.api.sdk.VK]. */
    @JvmStatic
    fun getAccessToken(): VKApiCredentials? = restoreToken()?.let {
        VKApiCredentials(it.accessToken, it.secret, it.expiresInSec, it.createdMs, it.userId, it.utilityTokens)
    }

    @JvmStatic
    fun getAccessToken(userId: UserId): VKApiCredentials? = getAccessToken()?.takeIf { it.userId == userId }

    @JvmStatic
    fun isLoggedIn(): Boolean = getAccessToken()?.isValid == true

    @JvmStatic
    fun getProfileInfo(): ProfileShortInfo? = if (isInitialized()) clientStorage.getProfileInfo() else null

    @JvmStatic
    fun setFlowSource(flowSource: String?) {
        this.flowSource = flowSource
    }

    @JvmStatic
    fun setBadAccessTokenRemoved(context: Context) {
        badAccessTokenRemoved = true
    }

    /** Counting the apps that can share an account needs no work here: the stand-in finds none. */
    @JvmStatic
    fun updateProvidersAmount() {}

    /** Telling the callbacks is all that happens: the outside services' sign-in screens are not in this build. */
    @JvmStatic
    fun onLoginServiceClicked(service: VkOAuthService, args: Bundle? = null) {
        callbacks.forEach { it.onExternalServiceAuth(service) }
    }

    /** The VK account page is a web page of the outside servers; nothing is opened in this build. */
    @JvmStatic
    fun openPassport(context: Context, accessToken: String?) {}

    private fun restoreToken(): VKAccessToken? =
        if (isInitialized()) VKAccessToken.restore(VKPreferencesKeyValueStorage(appContext)) else null
}
