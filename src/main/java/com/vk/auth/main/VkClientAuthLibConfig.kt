/*
 * Assembles the read-only settings object the auth library runs with. Callers fill a Builder
 * through setters in any order, then build() resolves defaults, creates the device id, derives the
 * VK API config (client secret, device ids, OkHttp provider, app id) and wraps the silent auth
 * provider, handing every resolved value to the private constructor. build() needs
 * setApplicationInfo, a legal info setter, setSilentTokenExchanger, an auth model or its data, and
 * an auth UI manager; without any of them it throws.
 */
package com.vk.auth.main

import android.content.Context
import android.graphics.drawable.Drawable
import com.vk.api.sdk.VKApiConfig
import com.vk.auth.api.VkClientOkHttpProvider
import com.vk.auth.api.xowner.XOwnerConfig
import com.vk.auth.oauth.OAuthNoTestConfig
import com.vk.auth.oauth.OAuthTestConfig
import com.vk.auth.oauth.OkFlowAuthConfig
import com.vk.auth.oauth.VkOAuthManager
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.verification.libverify.LibverifyControllerProviderImpl
import com.vk.core.util.DeviceIdProvider
import com.vk.oauth.ok.VkOkAppKeyProvider
import com.vk.silentauth.client.CachedSilentAuthInfoProvider
import com.vk.silentauth.client.SilentAuthInfoProvider
import com.vk.silentauth.client.VkOneTimeCacheSilentAuthInfoProvider
import com.vk.silentauth.client.VkSilentAuthInfoBatchingProvider
import com.vk.silentauth.client.VkSilentAuthInfoProvider
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import com.vk.toggle.anonymous.SakFeatures
import io.reactivex.rxjava3.functions.Consumer

/**
 * Only Builder.build() can create an instance because the constructor is private. Its
 * silentAuthInfoProvider is the batched, cached wrapper, not the provider the caller set.
 */
class VkClientAuthLibConfig private constructor(
    val appContext: Context,
    val authModel: VkClientAuthModel,
    val authUiManager: VkClientAuthUiManager,
    val apiConfig: VKApiConfig,
    val rxErrorHandler: Consumer<Throwable>?,
    val clientStorage: VkClientStorage,
    val usersStore: UsersStore?,
    val libverifyControllerProvider: LibverifyControllerProvider?,
    val vkUiHost: () -> String?,
    val clientLegalInfo: VkClientLegalInfo,
    val silentAuthInfoProvider: CachedSilentAuthInfoProvider,
    val signUpScreensOrder: List<SignUpRouter.DataScreen>,
    val oauthManager: VkOAuthManager,
    val isNeedCookiesForService: Boolean,
    val addDebugCountry: Boolean,
    val fastLoginUsersModifier: VkFastLoginUsersModifier?,
    val silentTokenExchanger: VkSilentTokenExchanger,
    val okAppKeyProvider: VkOkAppKeyProvider?,
    val enableLogs: Boolean,
    val isVkMailApp: Boolean,
    val enableSslPinning: Boolean,
    val superappTokenManager: VkSuperappTokenManager,
    val statInstantSend: Boolean,
    val statEventConfig: StatEventConfig,
    val credentialsManagerEnabled: Boolean,
    val isPasskeyConfigured: Boolean,
    val appId: Int,
    val oAuthTestConfig: OAuthTestConfig,
    val isSessionManagerEnabled: Boolean,
    val isMultiAccountEnabled: Boolean,
    val okFlowAuthConfig: OkFlowAuthConfig?,
) {

    class AuthModelData @JvmOverloads constructor(
        val clientSecret: String,
        val libverifyInfo: VkClientLibverifyInfo,
        val ignoreSuccessAuth: Boolean = false,
        val isAvatarUploadBlocking: Boolean = false,
        val isRelatedSessionsAuthSupported: Boolean = false,
    )

    class Builder(context: Context) {
        /**
         * Keeps only the application context, so passing an Activity here does not leave that
         * Activity referenced by the builder or the config.
         */
        private val appContext = context.applicationContext
        /**
         * Must be set through setApplicationInfo before build(); reading it earlier throws
         * UninitializedPropertyAccessException. Its app id becomes both the config's appId and the
         * app id of the API config.
         */
        private lateinit var appInfo: SuperappConfig.AppInfo
        private var authModel: VkClientAuthModel? = null
        /**
         * Read only when authModel is null; build() then constructs the model from this data.
         */
        private var authModelData: AuthModelData? = null
        private var authUiManager: VkClientAuthUiManager? = null
        private var apiConfig: VKApiConfig? = null
        /**
         * When true and an api config was given, build() replaces only that config's app id and
         * keeps its device ids, client secret and OkHttp provider as the caller made them.
         */
        private var modifyingApiConfigDisabled: Boolean = false
        private var sessionManagerEnabled: Boolean = false
        private var multiAccountEnabled: Boolean = false
        private var rxErrorHandler: Consumer<Throwable>? = null
        private var vkClientStorage: VkClientStorage? = null
        private var usersStore: UsersStore? = null
        private var libverifyControllerProvider: LibverifyControllerProvider? = null
        /**
         * Default host provider that yields null, used until setVkUiHost replaces it.
         */
        private var vkUiHost: () -> String? = NullVkUiHostProvider
        /**
         * Read only through resolveApiHost, which only the library default api config uses; a
         * config from setApiConfig keeps its own host provider.
         */
        private var apiHost: String? = null
        private var legalInfo: VkClientLegalInfo? = null
        private var silentAuthInfoProvider: SilentAuthInfoProvider? = null
        private var signUpScreenOrder: List<SignUpRouter.DataScreen>? = null
        /**
         * Empty by default, which gives an OAuth manager with no manually handled services.
         */
        private var oAuthServices: Collection<VkOAuthService> = emptySet()
        private var needCookiesForService: Boolean = false
        private var addDebugCountry: Boolean = false
        private var fastLoginUsersModifier: VkFastLoginUsersModifier? = null
        private var silentTokenExchanger: VkSilentTokenExchanger? = null
        private var okAppKeyProvider: VkOkAppKeyProvider? = null
        private var enableLogs: Boolean = true
        private var isVkMailApp: Boolean = false
        private var enableSslPinning: Boolean = true
        private var superappTokenManager: VkSuperappTokenManager = VkSuperappTokenManager.DUMMY
        /**
         * Like enableSslPinning and executorProvider, this reaches the API config only through the
         * OkHttp provider build() installs, so it has no effect there when a given config is kept
         * unmodified.
         */
        private var xOwnerConfig: XOwnerConfig = XOwnerConfig.DISABLED
        private var statEventConfig: StatEventConfig = StatEventConfig.DEFAULT
        private var credentialsManagerEnabled: Boolean = true
        private var statInstantSend: Boolean = false
        private var passkeyConfigured: Boolean = false
        /**
         * Only its computation executor is read, by the OkHttp provider and by the default silent
         * auth provider.
         */
        private var executorProvider: SuperappConfig.ExecutorProvider = VkBaseExecutorProvider()
        private var oAuthTestConfig: OAuthTestConfig? = null
        private var okFlowAuthConfig: OkFlowAuthConfig? = null

        /**
         * Разрешить добавление страны для отладки. По умолчанию false.
         */
        fun addDebugCountry(addDebugCountry: Boolean): Builder {
            this.addDebugCountry = addDebugCountry
            return this
        }

        fun build(): VkClientAuthLibConfig {
            // init has to run before getDeviceId, which reads the id through the prefs given here.
            // Each build() call repeats the init.
            DeviceIdProvider.init(DeviceIdPrefs(appContext))
            val deviceId = DeviceIdProvider.getDeviceId(appContext)
            // Both are null when no api config was set. Example: if the caller's config holds the
            // id generated above, its external id is kept; if it holds another id A, A becomes the
            // external id; with no config apiDeviceId is null, so the external id is null unless
            // the generated id is null too.
            val apiDeviceId = apiConfig?.deviceId?.value
            val apiExternalDeviceId = apiConfig?.externalDeviceId?.value
            val appId = appInfo.appId.toInt()
            // The api config's own device id becomes the external one unless it is the generated id
            val externalDeviceId = if (apiDeviceId == deviceId) {
                apiExternalDeviceId
            } else {
                apiDeviceId
            }

            // An explicit model wins over model data whatever order the two setters were called
            // in. It must be resolved before the api config, because its client secret goes into
            // that config.
            val authModel = authModel ?: authModelData?.let { authModelData ->
                VkClientAuthModel(appContext, authModelData)
            } ?: throw IllegalStateException("AuthModel wasn't set. Call setAuthModel or setAuthModelData")

            // Two paths. When modifying is disabled and a config was given, the config is copied
            // with only the app id replaced. Otherwise the given config, or the library default
            // whose host comes from resolveApiHost, gets the client secret, the generated device
            // id, a new OkHttp provider, the external device id and the app id. Inside this
            // expression apiConfig still names the builder field, so its screen and user agent
            // providers carry over into the new OkHttp provider.
            val apiConfig = apiConfig.takeIf { modifyingApiConfigDisabled }
                ?.buildUpon()
                ?.setAppId(appId)
                ?.build()
                ?: (apiConfig?.buildUpon()
                    ?: VkClientAuthLib.createDefaultVkApiConfig(appContext).buildUpon()
                        .setApiHostProvider(::resolveApiHost))
                    .setClientSecret(authModel.clientSecret)
                    .setDeviceID(deviceId)
                    .setOkHttpProvider(
                        VkClientOkHttpProvider(
                            appContext,
                            enableSslPinning,
                            xOwnerConfig,
                            ::isChooseHostEnabled,
                            apiConfig?.xScreenProvider,
                            resolveComputationExecutor(),
                            apiConfig?.userAgentProvider
                        )
                    )
                    .setExternalDeviceID(externalDeviceId)
                    .setAppId(appId)
                    .build()

            val authUiManager = authUiManager
                ?: throw IllegalStateException("AuthUiManager wasn't set. Call setAuthUiManager or setAuthUiManagerData")

            val clientStorage = vkClientStorage ?: VkClientStorageImpl(appContext)

            // Any exception from constructing the default provider is swallowed, and the config
            // gets null instead.
            val libverifyControllerProvider = libverifyControllerProvider ?: runCatching { LibverifyControllerProviderImpl() }.getOrNull()

            val legalInfo = legalInfo
                ?: throw IllegalStateException("Legal info links wasn't set. Call setLegalInfoLinks()")

            // For the mail app the three links and the custom links are copied into a
            // VkMailLegalInfo; any other app keeps the legal info exactly as set.
            val clientLegalInfo = if (isVkMailApp) {
                VkMailLegalInfo(
                    legalInfo.clientUserAgreementLink,
                    legalInfo.clientPrivacyPolicyLink,
                    legalInfo.clientSupportServiceLink
                ).apply {
                    customLinks = legalInfo.customLinks
                }
            } else {
                legalInfo
            }

            // The lambda defers reading the computation executor until the provider asks for it.
            val silentAuthInfoProvider = silentAuthInfoProvider
                ?: VkSilentAuthInfoProvider(appContext) { resolveComputationExecutor() }
            // Uses the final api config's app id, which both branches above set to appId. This
            // call also changes a provider the caller supplied.
            silentAuthInfoProvider.setAppId(apiConfig.appId)

            val signUpScreensOrder = signUpScreenOrder ?: VkSignUpStrategyInfo.DEFAULT_SCREENS_ORDER

            val oauthManager = VkOAuthManager(VkClientAuthActivity.OauthActivity::class.java, oAuthServices)

            // error() throws IllegalStateException, matching the other checks for missing values.
            val silentTokenExchanger = silentTokenExchanger ?: error("VkSilentTokenExchanger wasn't set. Call setSilentTokenExchanger")

            // The caller's or default provider is wrapped twice, batching first and then a
            // one-time cache around it; only the outer wrapper reaches the config.
            val batchingProvider = VkSilentAuthInfoBatchingProvider(silentAuthInfoProvider)
            val cachedSilentAuthInfoProvider = VkOneTimeCacheSilentAuthInfoProvider(batchingProvider, true)

            // Without a test config the config gets OAuthNoTestConfig.
            val oAuthTestConfig = oAuthTestConfig ?: OAuthNoTestConfig()

            return VkClientAuthLibConfig(
                appContext = appContext,
                authModel = authModel,
                authUiManager = authUiManager,
                apiConfig = apiConfig,
                rxErrorHandler = rxErrorHandler,
                clientStorage = clientStorage,
                usersStore = usersStore,
                libverifyControllerProvider = libverifyControllerProvider,
                vkUiHost = vkUiHost,
                clientLegalInfo = clientLegalInfo,
                silentAuthInfoProvider = cachedSilentAuthInfoProvider,
                signUpScreensOrder = signUpScreensOrder,
                oauthManager = oauthManager,
                isNeedCookiesForService = needCookiesForService,
                addDebugCountry = addDebugCountry,
                fastLoginUsersModifier = fastLoginUsersModifier,
                silentTokenExchanger = silentTokenExchanger,
                okAppKeyProvider = okAppKeyProvider,
                enableLogs = enableLogs,
                isVkMailApp = isVkMailApp,
                enableSslPinning = enableSslPinning,
                superappTokenManager = superappTokenManager,
                statInstantSend = statInstantSend,
                statEventConfig = statEventConfig,
                credentialsManagerEnabled = credentialsManagerEnabled,
                isPasskeyConfigured = passkeyConfigured,
                appId = appId,
                oAuthTestConfig = oAuthTestConfig,
                isSessionManagerEnabled = sessionManagerEnabled,
                isMultiAccountEnabled = multiAccountEnabled,
                okFlowAuthConfig = okFlowAuthConfig,
            )
        }

        /**
         * Has effect only together with setApiConfig; with no config given, build() still builds
         * and modifies the library default.
         */
        fun disableModifyingApiConfig(disable: Boolean): Builder {
            modifyingApiConfigDisabled = disable
            return this
        }

        /**
         * On by default. With a kept api config it is still stored on the config but does not
         * change that config's OkHttp provider.
         */
        fun enableSslPinning(enable: Boolean): Builder {
            enableSslPinning = enable
            return this
        }

        fun handleOAuthManually(oAuthServices: Collection<VkOAuthService>): Builder {
            this.oAuthServices = oAuthServices
            return this
        }

        /**
         * Switches build() to wrap the legal info in VkMailLegalInfo and is also stored on the
         * config.
         */
        fun isVkMailApp(isVkMailApp: Boolean): Builder {
            this.isVkMailApp = isVkMailApp
            return this
        }

        fun setApiConfig(apiConfig: VKApiConfig): Builder {
            this.apiConfig = apiConfig
            return this
        }

        /**
         * Has effect only when no api config is set, because only the default config reads the
         * host through resolveApiHost.
         */
        fun setApiHost(apiHost: String): Builder {
            this.apiHost = apiHost
            return this
        }

        fun setApplicationInfo(version: SuperappConfig.AppInfo): Builder {
            appInfo = version
            return this
        }

        /**
         * Takes precedence over setAuthModelData even if that is called later.
         */
        fun setAuthModel(authModel: VkClientAuthModel): Builder {
            this.authModel = authModel
            return this
        }

        fun setAuthModelData(authModelData: AuthModelData): Builder {
            this.authModelData = authModelData
            return this
        }

        fun setAuthUiManager(authUiManager: VkClientAuthUiManager): Builder {
            this.authUiManager = authUiManager
            return this
        }

        /**
         * Builds a VkClientUiInfo and delegates to the overload taking it; this replaces any
         * manager from setAuthUiManager, so the last call wins.
         */
        fun setAuthUiManagerData(
            icon48: Drawable,
            icon56: Drawable,
            appName: String,
            enablePhoneSelector: Boolean
        ): Builder {
            val uiInfo = VkClientUiInfo(icon48, icon56, appName)
            return setAuthUiManagerData(uiInfo, enablePhoneSelector)
        }

        fun setCredentialsManagerEnabled(enable: Boolean): Builder {
            credentialsManagerEnabled = enable
            return this
        }

        /**
         * Unlike most setters it returns nothing, so it cannot be chained; the same holds for
         * setOAuthTestConfig, setPasskeyConfigured and setStatInstantSend.
         */
        fun setEventConfig(statEventConfig: StatEventConfig) {
            this.statEventConfig = statEventConfig
        }

        fun setExecutorProvider(executorProvider: SuperappConfig.ExecutorProvider): Builder {
            this.executorProvider = executorProvider
            return this
        }

        fun setFastLoginUsersModifier(fastLoginUsersModifier: VkFastLoginUsersModifier): Builder {
            this.fastLoginUsersModifier = fastLoginUsersModifier
            return this
        }

        /**
         * Both overloads replace legalInfo, so the last call wins; build() throws if neither was
         * called.
         */
        fun setLegalInfoLinks(links: Function0<List<TermsLink>>): Builder {
            legalInfo = VkClientLegalInfo(links)
            return this
        }

        fun setLegalInfoLinks(
            serviceUserAgreement: String,
            servicePrivacyPolicy: String,
            serviceSupport: String? = null
        ): Builder {
            legalInfo = VkClientLegalInfo(
                serviceUserAgreement,
                servicePrivacyPolicy,
                serviceSupport
            )
            return this
        }

        /**
         * Passing null is the same as never calling it: build() then tries to construct the
         * default provider.
         */
        fun setLibverifyControllerProvider(libverifyControllerProvider: LibverifyControllerProvider?): Builder {
            this.libverifyControllerProvider = libverifyControllerProvider
            return this
        }

        fun setLogsEnabled(enableLogs: Boolean): Builder {
            this.enableLogs = enableLogs
            return this
        }

        fun setMultiAccountEnabled(enableMultiAccount: Boolean): Builder {
            multiAccountEnabled = enableMultiAccount
            return this
        }

        fun setNeedCookiesForService(needCookiesForService: Boolean): Builder {
            this.needCookiesForService = needCookiesForService
            return this
        }

        fun setOAuthTestConfig(oAuthTestConfig: OAuthTestConfig) {
            this.oAuthTestConfig = oAuthTestConfig
        }

        fun setOkAppKeyProvider(okAppKeyProvider: VkOkAppKeyProvider): Builder {
            this.okAppKeyProvider = okAppKeyProvider
            return this
        }

        fun setOkFlowAuthConfig(okFlowAuthConfig: OkFlowAuthConfig): Builder {
            this.okFlowAuthConfig = okFlowAuthConfig
            return this
        }

        fun setPasskeyConfigured(isConfigured: Boolean) {
            passkeyConfigured = isConfigured
        }

        fun setRxErrorHandler(rxErrorHandler: Consumer<Throwable>): Builder {
            this.rxErrorHandler = rxErrorHandler
            return this
        }

        fun setSessionManagerEnabled(enableSessionManager: Boolean): Builder {
            sessionManagerEnabled = enableSessionManager
            return this
        }

        fun setUseCodeFlow(isUseCodeFlow: Boolean) = Unit

        fun setSignUpScreenOrder(signUpScreenOrder: List<SignUpRouter.DataScreen>): Builder {
            this.signUpScreenOrder = signUpScreenOrder
            return this
        }

        /**
         * apply returns this Builder, so it chains like the other setters.
         */
        fun setSilentAuthInfoProvider(provider: SilentAuthInfoProvider) = apply {
            silentAuthInfoProvider = provider
        }

        fun setSilentTokenExchanger(silentTokenExchanger: VkSilentTokenExchanger): Builder {
            this.silentTokenExchanger = silentTokenExchanger
            return this
        }

        fun setStatInstantSend(enable: Boolean) {
            statInstantSend = enable
        }

        fun setSuperappTokenManager(manager: VkSuperappTokenManager): Builder {
            superappTokenManager = manager
            return this
        }

        /**
         * Null is accepted and passed through to the config unchanged.
         */
        fun setUsersStore(usersStore: UsersStore?): Builder {
            this.usersStore = usersStore
            return this
        }

        /**
         * Without this build() creates a VkClientStorageImpl from the application context.
         */
        fun setVkClientStorage(vkClientStorage: VkClientStorage): Builder {
            this.vkClientStorage = vkClientStorage
            return this
        }

        fun setVkUiHost(vkUiHost: () -> String?): Builder {
            this.vkUiHost = vkUiHost
            return this
        }

        fun setXOwnerConfig(config: XOwnerConfig): Builder {
            xOwnerConfig = config
            return this
        }

        private object NullVkUiHostProvider : () -> String? {
            override fun invoke(): String? = null
        }

        /**
         * Falls back to VKApiConfig.DEFAULT_API_DOMAIN when setApiHost was not called.
         */
        private fun resolveApiHost() = apiHost ?: VKApiConfig.DEFAULT_API_DOMAIN

        private fun resolveComputationExecutor() = executorProvider.computationExecutor

        /**
         * Creates the manager directly from the UI info; enablePhoneSelector is handed to
         * VkClientAuthUiManager as given.
         */
        fun setAuthUiManagerData(
            clientUiInfo: VkClientUiInfo,
            enablePhoneSelector: Boolean
        ): Builder {
            authUiManager = VkClientAuthUiManager(clientUiInfo, enablePhoneSelector)
            return this
        }

        /**
         * Reads the FEATURE_CHOOSE_HOST toggle on every call, so the OkHttp provider sees the
         * toggle state at the moment it asks.
         */
        private fun isChooseHostEnabled(): Boolean {
            return SakFeatures.Type.FEATURE_CHOOSE_HOST.hasFeatureEnabled()
        }
    }

}
