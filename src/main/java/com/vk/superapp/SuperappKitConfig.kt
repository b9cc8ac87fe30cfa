/*
 * Builds one SuperappKitConfig from three parts: a superapp config, an auth library config and a
 * MyTracker analytics config. Most Builder setters pass their values straight on to the superapp
 * builder, the auth builder, or both. A few values are only stored in Builder fields and are read
 * in build(). build() applies the executor, dispatcher and vendor settings first. It then picks
 * how the API is provided, depending on whether a VKApiManager was given, builds both configs, and
 * adds the debug interceptors to the auth config's HTTP provider.
 */
package com.vk.superapp

import android.app.Application
import android.graphics.drawable.Drawable
import com.vk.VkSdkCredentialsChangeListener
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiIllegalCredentialsListener
import com.vk.api.sdk.VKApiManager
import com.vk.auth.VkDefaultIllegalCredentialsListener
import com.vk.auth.api.xowner.XOwnerConfig
import com.vk.auth.main.LibverifyControllerProvider
import com.vk.auth.main.SignUpRouter
import com.vk.auth.main.StatEventConfig
import com.vk.auth.main.TermsLink
import com.vk.auth.main.UsersStore
import com.vk.auth.main.VkClientAuthLibConfig
import com.vk.auth.main.VkClientAuthModel
import com.vk.auth.main.VkClientAuthUiManager
import com.vk.auth.main.VkClientLibverifyInfo
import com.vk.auth.main.VkClientStorage
import com.vk.auth.main.VkClientUiInfo
import com.vk.auth.main.VkFastLoginUsersModifier
import com.vk.auth.main.VkSilentTokenExchanger
import com.vk.auth.main.VkSuperappTokenManager
import com.vk.auth.oauth.OAuthTestConfig
import com.vk.auth.oauth.OkFlowAuthConfig
import com.vk.auth.oauth.VkOAuthService
import com.vk.oauth.ok.VkOkAppKeyProvider
import com.vk.silentauth.client.SilentAuthInfoProvider
import com.vk.superapp.analytics.MyTrackerAnalyticsConfig
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.ApiProvider
import com.vk.superapp.devtools.SakDevToolsEnforcer
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

/**
 * Central configuration container for the SAK.
 *
 * Use [SuperappKitConfig.Builder] to create the configuration.
 */
class SuperappKitConfig private constructor(
    internal val superappConfig: SuperappConfig,
    internal val authConfig: VkClientAuthLibConfig,
    internal val analyticsConfig: MyTrackerAnalyticsConfig,
) {

    /**
     * Builder for [SuperappKitConfig].
     *
     * @param app The application used by both the superapp and the auth configuration builders.
     */
    class Builder(app: Application) {

        /**
         * Collects superapp settings across setter calls; it is built only once, near the end of
         * build(), after build() has given it the executor, dispatcher, vendor config and API
         * provider.
         */
        private val superappConfigBuilder = SuperappConfig.Builder(app)

        /**
         * Collects auth settings; build() adds the executor and, when a manager is set, the
         * manager's API config before calling build() on it.
         */
        private val authConfigBuilder = VkClientAuthLibConfig.Builder(app)

        /**
         * When non-null, build() takes its config for the auth library and locks that config; when
         * null, the auth library builds its own API config.
         */
        private var apiManager: VKApiManager? = null

        /**
         * Held until build(); it is given only to the superapp builder, and only if it was set.
         */
        private var dispatcherProvider: SuperappConfig.DispatcherProvider? = null

        /**
         * Held until build(); if it was set, it is given to both the superapp and the auth
         * builders.
         */
        private var executorProvider: SuperappConfig.ExecutorProvider? = null

        /**
         * Read only in build()'s branch without an apiManager; when a manager was given, this
         * value goes unused.
         */
        private var illegalCredentialsListener: VKApiIllegalCredentialsListener? = null

        /**
         * Kept as a value that each MyTracker setter replaces with a modified copy; it starts from
         * MyTrackerAnalyticsConfig()'s defaults and is passed to the result unchanged.
         */
        private var analyticsConfig: MyTrackerAnalyticsConfig = MyTrackerAnalyticsConfig()

        /**
         * build() calls getVendorConfig() on it once per build and gives the result to the
         * superapp builder.
         */
        private var vendorConfigProvider: VendorConfigProvider = SuperappVendorConfigFactory

        /**
         * Disable all myTracker analytics events.
         *
         * @return this builder, for fluent chaining.
         */
        fun disableMyTrackerAnalytics() = apply {
            // copy() keeps the other fields, so a prefix or tracker id set before or after this
            // call is kept.
            analyticsConfig = analyticsConfig.copy(trackingDisabled = true)
        }

        /**
         * Forwards the given services to the auth builder.
         */
        fun handleOAuthManually(oAuthServices: Collection<VkOAuthService>) =
            apply { authConfigBuilder.handleOAuthManually(oAuthServices) }

        /** Whether the host application is VK Mail. */
        fun isVkMailApp(isVkMailApp: Boolean) =
            apply { authConfigBuilder.isVkMailApp(isVkMailApp) }

        /**
         * Set the settings for anonymous features.
         */
        fun setAnonymousFeatureSettings(settings: SuperappConfig.AnonymousFeatureSettings) =
            apply { superappConfigBuilder.optAnonymousFeatureSettings(settings) }

        /**
         * Set a custom [VKApiConfig] for the auth library operations.
         */
        fun setApiConfig(
            apiConfig: VKApiConfig
        ) = apply { authConfigBuilder.setApiConfig(apiConfig) }

        /**
         * Set a pre-configured [VKApiManager] instance.
         */
        fun setApiManager(apiManager: VKApiManager) = apply { this.apiManager = apiManager }

        /**
         * Set the [SuperappConfig.AppInfo] for the host application.
         */
        fun setApplicationInfo(version: SuperappConfig.AppInfo) = apply {
            // The same AppInfo goes to both builders, so the superapp and auth configs report the
            // same application.
            superappConfigBuilder.setApplicationInfo(version)
            authConfigBuilder.setApplicationInfo(version)
        }

        /**
         * Sets the auth model object itself; setAuthModelData is the overload family that passes
         * data instead.
         */
        fun setAuthModel(authModel: VkClientAuthModel) =
            apply { authConfigBuilder.setAuthModel(authModel) }

        /**
         * Set the auth model data from the client secret and libverify info.
         * Libverify is disabled by default.
         */
        fun setAuthModelData(
            clientSecret: String,
            libverifyInfo: VkClientLibverifyInfo = VkClientLibverifyInfo.disabled(),
        ) = setAuthModelData(VkClientAuthLibConfig.AuthModelData(clientSecret, libverifyInfo))

        /** Set only the auth UI manager. */
        fun setAuthUiManager(authUiManager: VkClientAuthUiManager) =
            apply { authConfigBuilder.setAuthUiManager(authUiManager) }

        /** Set auth UI data from the icons and the app name. */
        fun setAuthUiManagerData(
            icon48: Drawable,
            icon56: Drawable,
            appName: String,
            enablePhoneSelector: Boolean = false,
        ) = apply {
            // The phone selector defaults to false in this overload but to true in the
            // VkClientUiInfo overload below. For example, setAuthUiManagerData(i48, i56, "App")
            // leaves it off.
            authConfigBuilder.setAuthUiManagerData(icon48, icon56, appName, enablePhoneSelector)
        }

        /**
         * Passed only to the superapp builder.
         */
        fun setBrowserConfig(browserConfig: SuperappConfig.BrowserConfig) =
            apply { superappConfigBuilder.setBrowserConfig(browserConfig) }

        /**
         * Whether to enable the credentials manager.
         */
        fun setCredentialsManagerEnabled(enable: Boolean) =
            apply { authConfigBuilder.setCredentialsManagerEnabled(enable) }

        /**
         * The superapp builder gets the whole DebugConfig, while the auth builder gets single
         * values taken from it.
         */
        fun setDebugConfig(debugConfig: SuperappConfig.DebugConfig) = apply {
            superappConfigBuilder.setDebugConfig(debugConfig)

            // debugApiHost() is called now, so the auth builder keeps the value it returns at this
            // call.
            authConfigBuilder.setApiHost(debugConfig.debugApiHost())
            authConfigBuilder.addDebugCountry(debugConfig.addDebugCountry)
            // staticHost() is wrapped in a lambda, so it is not called here; it is deferred until
            // the auth library calls the lambda.
            authConfigBuilder.setVkUiHost { debugConfig.staticHost() }
            authConfigBuilder.setLogsEnabled(debugConfig.enableVKCLogs)
            authConfigBuilder.setStatInstantSend(debugConfig.statInstantSend)
        }

        /**
         * Only stored here; build() gives it to the superapp builder.
         */
        fun setDispatcherProvider(dispatcherProvider: SuperappConfig.DispatcherProvider) =
            apply { this.dispatcherProvider = dispatcherProvider }

        /**
         * Passed only to the superapp builder.
         */
        fun setEnableCreateAccountButton(enableCreateAccountButton: Boolean) =
            apply { superappConfigBuilder.setEnableCreateAccountButton(enableCreateAccountButton) }

        /** Set a custom [StatEventConfig] for auth statistics events. */
        fun setEventConfig(statEventConfig: StatEventConfig) =
            apply { authConfigBuilder.setEventConfig(statEventConfig) }

        /**
         * Only stored here; build() gives the same provider to both builders.
         */
        fun setExecutorProvider(executorProvider: SuperappConfig.ExecutorProvider) =
            apply { this.executorProvider = executorProvider }

        /**
         * Passed only to the superapp builder.
         */
        fun setExternalDir(externalDir: File) =
            apply { superappConfigBuilder.setExternalDir(externalDir) }

        /** Set a custom [VkFastLoginUsersModifier]. */
        fun setFastLoginUsersModifier(fastLoginUsersModifier: VkFastLoginUsersModifier) =
            apply { authConfigBuilder.setFastLoginUsersModifier(fastLoginUsersModifier) }

        /**
         * Set a custom handler for illegal credentials VKAPI errors.
         *
         * When not set, [VkDefaultIllegalCredentialsListener] is used.
         */
        fun setIllegalCredentialsListener(illegalCredentialsListener: VKApiIllegalCredentialsListener) =
            apply { this.illegalCredentialsListener = illegalCredentialsListener }

        /**
         * Passed to the superapp builder's opt-prefixed setter.
         */
        fun setInitAnonymousFeatureManager(initAnonymousFeatureManager: Boolean) =
            apply { superappConfigBuilder.optInitAnonymousFeatureManager(initAnonymousFeatureManager) }

        /**
         * The support link is optional; null is passed on as it is.
         */
        fun setLegalInfoLinks(
            serviceUserAgreement: String,
            servicePrivacyPolicy: String,
            serviceSupport: String? = null,
        ) = apply {
            // Named arguments keep the two required string links from being swapped.
            authConfigBuilder.setLegalInfoLinks(
                serviceUserAgreement = serviceUserAgreement,
                servicePrivacyPolicy = servicePrivacyPolicy,
                serviceSupport = serviceSupport,
            )
        }

        /**
         * A null provider is accepted and passed on unchanged.
         */
        fun setLibverifyControllerProvider(libverifyControllerProvider: LibverifyControllerProvider?) =
            apply { authConfigBuilder.setLibverifyControllerProvider(libverifyControllerProvider) }

        /**
         * Enable multi-account support.
         */
        fun setMultiAccountEnabled(enableMultiAccount: Boolean) =
            apply { authConfigBuilder.setMultiAccountEnabled(enableMultiAccount) }

        /**
         * Replaces only the prefix in the analytics copy.
         */
        fun setMyTrackerEventsNamePrefix(eventsNamePrefix: String) =
            apply { analyticsConfig = analyticsConfig.copy(eventsNamePrefix = eventsNamePrefix) }

        /**
         * Set your MyTracker app id.
         */
        fun setMyTrackerId(myTrackerId: String) =
            apply { analyticsConfig = analyticsConfig.copy(trackerId = myTrackerId) }

        /**
         * Passed only to the auth builder.
         */
        fun setOAuthTestConfig(oAuthTestConfig: OAuthTestConfig) =
            apply { authConfigBuilder.setOAuthTestConfig(oAuthTestConfig) }

        /**
         * Passed only to the auth builder.
         */
        fun setOkAppKeyProvider(okAppKeyProvider: VkOkAppKeyProvider) =
            apply { authConfigBuilder.setOkAppKeyProvider(okAppKeyProvider) }

        /**
         * Passed only to the auth builder.
         */
        fun setOkFlowAuthConfig(okFlowAuthConfig: OkFlowAuthConfig) =
            apply { authConfigBuilder.setOkFlowAuthConfig(okFlowAuthConfig) }

        /**
         * Set whether a passkey is configured.
         */
        fun setPasskeyConfigured(isConfigured: Boolean) =
            apply { authConfigBuilder.setPasskeyConfigured(isConfigured) }

        /** Set the RxJava error handler. */
        fun setRxErrorHandler(rxErrorHandler: Consumer<Throwable>) =
            apply { authConfigBuilder.setRxErrorHandler(rxErrorHandler) }

        /**
         * Passed to the superapp builder's opt-prefixed setter.
         */
        fun setSelfHostHandling(isSelfHostHandling: Boolean) =
            apply { superappConfigBuilder.optSelfHostHandling(isSelfHostHandling) }

        /**
         * The flag is passed to the auth builder's setNeedCookiesForService.
         */
        fun setSendCookies(sendCookies: Boolean) =
            apply { authConfigBuilder.setNeedCookiesForService(sendCookies) }

        /**
         * Passed to the superapp builder's opt-prefixed setter.
         */
        fun setServiceGroupMapProvider(serviceGroupMapProvider: SuperappConfig.ServiceGroupMapProvider) =
            apply { superappConfigBuilder.optServiceGroupMapProvider(serviceGroupMapProvider) }

        /**
         * Enable session management.
         */
        fun setSessionManagerEnabled(enableSessionManager: Boolean) =
            apply { authConfigBuilder.setSessionManagerEnabled(enableSessionManager) }

        /**
         * Replaces only shouldInitialize; the tracking-disabled flag set by
         * disableMyTrackerAnalytics is a separate field.
         */
        fun setShouldInitMyTracker(shouldInitTracker: Boolean) =
            apply { analyticsConfig = analyticsConfig.copy(shouldInitialize = shouldInitTracker) }

        /**
         * The list is passed on as given, in the caller's order.
         */
        fun setSignUpScreenOrder(signUpScreenOrder: List<SignUpRouter.DataScreen>) =
            apply { authConfigBuilder.setSignUpScreenOrder(signUpScreenOrder) }

        /**
         * Passed only to the auth builder.
         */
        fun setSilentAuthInfoProvider(silentAuthInfoProvider: SilentAuthInfoProvider) =
            apply { authConfigBuilder.setSilentAuthInfoProvider(silentAuthInfoProvider) }

        /**
         * Passed only to the auth builder.
         */
        fun setSilentTokenExchanger(silentTokenExchanger: VkSilentTokenExchanger) =
            apply { authConfigBuilder.setSilentTokenExchanger(silentTokenExchanger) }

        /**
         * Set a [VkSuperappTokenManager] for token management.
         */
        fun setSuperappTokenManager(
            manager: VkSuperappTokenManager,
        ) = apply { authConfigBuilder.setSuperappTokenManager(manager) }

        /**
         * The code-flow flag goes to both builders so the two configs agree.
         */
        fun setUseCodeFlow(isUseCodeFlow: Boolean) = apply {
            superappConfigBuilder.setUseCodeFlow(isUseCodeFlow)
            authConfigBuilder.setUseCodeFlow(isUseCodeFlow)
        }

        /**
         * A null store is accepted and passed on.
         */
        fun setUsersStore(usersStore: UsersStore?) =
            apply { authConfigBuilder.setUsersStore(usersStore) }

        /**
         * Set a custom [VendorConfigProvider]. The default is [SuperappVendorConfigFactory].
         */
        fun setVendorConfigProvider(customVendorConfigProvider: VendorConfigProvider) {
            // This setter returns Unit rather than the builder, so calls cannot be chained after
            // it.
            vendorConfigProvider = customVendorConfigProvider
        }

        /** Set a custom [VkClientStorage]. */
        fun setVkClientStorage(vkClientStorage: VkClientStorage) =
            apply { authConfigBuilder.setVkClientStorage(vkClientStorage) }

        /** Set a custom [XOwnerConfig]. */
        fun setXOwnerConfig(config: XOwnerConfig) =
            apply { authConfigBuilder.setXOwnerConfig(config) }

        /** Enable SSL certificate pinning. */
        fun sslPinningEnabled(enable: Boolean) =
            apply { authConfigBuilder.enableSslPinning(enable) }

        /** Set auth UI data from [VkClientUiInfo]. */
        fun setAuthUiManagerData(
            clientUiInfo: VkClientUiInfo,
            enablePhoneSelector: Boolean = true,
        ) = apply {
            // The phone selector defaults to true here, unlike the drawable overload above.
            authConfigBuilder.setAuthUiManagerData(clientUiInfo, enablePhoneSelector)
        }

        /**
         * Set legal info links as a provider.
         */
        fun setLegalInfoLinks(linksProvider: () -> List<TermsLink>) = apply {
            // The provider lambda is passed on as it is; this setter does not call it.
            authConfigBuilder.setLegalInfoLinks(linksProvider)
        }

        /**
         * Set the auth model data from the client secret, libverify info and the ignore-success-auth flag.
         */
        @Deprecated("Use setAuthModelData with two params instead")
        fun setAuthModelData(
            clientSecret: String,
            libverifyInfo: VkClientLibverifyInfo,
            ignoreSuccessAuth: Boolean,
        ) = setAuthModelData(
            VkClientAuthLibConfig.AuthModelData(clientSecret, libverifyInfo, ignoreSuccessAuth)
        )

        /**
         * Set the auth model data.
         */
        fun setAuthModelData(authModelData: VkClientAuthLibConfig.AuthModelData) =
            apply { authConfigBuilder.setAuthModelData(authModelData) }

        /**
         * Build the [SuperappKitConfig].
         */
        fun build(): SuperappKitConfig {
            // If no executor provider was set, nothing is passed here and both builders are left
            // as they were.
            executorProvider?.let {
                superappConfigBuilder.optExecutorProvider(it)
                authConfigBuilder.setExecutorProvider(it)
            }

            // The dispatcher goes only to the superapp builder.
            dispatcherProvider?.let { superappConfigBuilder.optDispatcherProvider(it) }

            // The vendor config is fetched here, at build time, not when the provider was set.
            superappConfigBuilder.optVendorConfig(vendorConfigProvider.getVendorConfig())

            // Copied to a local val so the null check smart-casts, which a mutable property would
            // not allow.
            val apiManager = this.apiManager
            // Chooses the API path: with a manager, the auth config is built after taking that
            // manager's config; without one, the auth config is built first and supplies the API
            // config.
            val svcAuthConfig = if (apiManager != null) {
                // This runs at build time, so it replaces any earlier setApiConfig call. For
                // example, after setApiConfig(A) and setApiManager(M), the auth builder ends up
                // with M.config, locked.
                authConfigBuilder
                    .setApiConfig(apiConfig = apiManager.config)
                    .disableModifyingApiConfig(true)
                // The provider lambda always returns this same manager instance.
                superappConfigBuilder.setApiProvider(ApiProvider.Manager { apiManager })
                // Built after the manager's config is applied, so the auth config uses that
                // config.
                authConfigBuilder.build()
            } else {
                // The auth config is built first here because the API provider below reads its
                // apiConfig and appContext.
                authConfigBuilder.build()
                    .also { svcAuthConfig ->
                        superappConfigBuilder.setApiProvider(
                            ApiProvider.Config({
                                // Reads the built auth config's apiConfig when the lambda is
                                // invoked, not when it is created.
                                svcAuthConfig.apiConfig
                            }, { vkApiManager ->
                                vkApiManager.setIllegalCredentialsListener(
                                    illegalCredentialsListener
                                        ?: VkDefaultIllegalCredentialsListener(svcAuthConfig.appContext)
                                )
                                // A new listener is created each time this callback runs.
                                vkApiManager.setCredentialsChangeListener(VkSdkCredentialsChangeListener())
                            })
                        )
                    }
            }

            // Built last, after the executor, dispatcher, vendor config and API provider have all
            // been set.
            val superappConfig = superappConfigBuilder.build()
            // Needs both built configs: the interceptors come from the superapp debug config and
            // are applied to the auth config's OkHttp provider, whichever API path was taken.
            SakDevToolsEnforcer.applyInterceptors(
                svcAuthConfig.apiConfig.okHttpProvider,
                superappConfig.debugConfig.debugInterceptors
            )

            // The analytics config is the one left by the MyTracker setters, or the default if
            // none were called.
            return SuperappKitConfig(
                superappConfig = superappConfig,
                authConfig = svcAuthConfig,
                analyticsConfig = analyticsConfig
            )
        }
    }
}
