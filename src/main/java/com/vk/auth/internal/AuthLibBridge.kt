/*
 * Holds one shared VkConnectCommonConfig and exposes its parts to the auth code. `init` must run
 * before any getter: `config` is `lateinit`, so reading it earlier throws
 * `UninitializedPropertyAccessException`. Most getters re-read `config` on every access. Three
 * values are computed on first read and then cached, so a later `init` does not change them:
 * `credentialsManager`, `libverifySessionDelegate` and `suspiciousAuthTestWereaction`.
 */
package com.vk.auth.internal

import android.annotation.SuppressLint

import androidx.annotation.VisibleForTesting

import com.vk.api.sdk.VKHost
import com.vk.auth.credentials.VkCredentialsManager
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.VkClientLibverifyInfo
import com.vk.auth.main.verify.LibverifySessionDelegate
import com.vk.auth.main.verify.LibverifySessionDelegateImpl
import com.vk.auth.oauth.vk.VkExternalAuthUrlProvider
import com.vk.auth.validation.VkPhoneValidationManager
import com.vk.core.util.lazyUnsafe
import com.vk.superapp.core.utils.VKCLogger

internal object AuthLibBridge {
    /**
     * The provider runs on the first read of `credentialsManager`. If the provider is null, the
     * result is null, and that null is cached like any other value.
     */
    private val credentialsManagerLazy: Lazy<VkCredentialsManager?> = lazy {
        config.credentialsManagerProvider?.invoke().also { VKCLogger.d("VkCredentialsManager: $it") }
    }

    /**
     * The delegate is chosen in this order: the one set in the config, then one built from
     * `libverifyControllerProvider`, then `STUB`. Whichever comes first is kept for the life of
     * the process.
     */
    private val libverifySessionDelegateLazy: Lazy<LibverifySessionDelegate> = lazy {
        config.libverifySessionDelegate ?: run {
            // Copying the value into a local lets the null check smart-cast it. The property
            // getter re-reads `config` on each access, so it cannot be smart-cast.
            val libverifyControllerProvider = libverifyControllerProvider
            if (libverifyControllerProvider != null) {
                LibverifySessionDelegateImpl(
                    context = appContext,
                    libverifyControllerProvider = libverifyControllerProvider,
                    libverifyInfo = signUpModel.libverifyInfo,
                    service = VkClientLibverifyInfo.Service.REGISTRATION
                )
            } else {
                // This only logs a mismatch: `signUpModel` asks for libverify but no controller
                // provider exists. The code still falls back to `STUB`.
                if (signUpModel.libverifyInfo.libverifySupport) {
                    VKCLogger.i("Usage of libverify is expected, however libverifyControllerProvider is null!")
                }
                LibverifySessionDelegate.STUB
            }
        }
    }

    /**
     * The config carries `appContext`, which is why the static-field lint warning is suppressed
     * here.
     */
    @SuppressLint("StaticFieldLeak")
    private lateinit var config: VkConnectCommonConfig
    @VisibleForTesting
    fun currentConfig() = config

    val phoneValidationManager: VkPhoneValidationManager = VkPhoneValidationManager()

    val externalAuthUrlProvider: VkExternalAuthUrlProvider = VkExternalAuthUrlProvider()

    /**
     * This replaces the whole config. Later getter calls see the new values, except the lazy
     * values that were already read.
     */
    fun init(config: VkConnectCommonConfig) {
        AuthLibBridge.config = config
        VKCLogger.setVKCLogsEnabled(config.enableLogs)
    }

    val allowedProfileType get() = config.allowedProfileTypes

    val appContext get() = config.appContext

    val authActivityClass get() = config.authActivityClass

    val authConfigModifier get() = config.authConfigModifier

    @Deprecated(message = "Use RegistrationFunnel instead")
    val authStatSender: AuthStatSender? get() = config.authStateSender

    val clientInfo get() = config.clientInfo

    val credentialsManager get() = credentialsManagerLazy.value

    val debugRouter get() = config.authDebugRouter

    val exchangeTokenRepository get() = config.exchangeTokenRepository

    val extraValidationRouterFactory get() = config.extraValidationRouterFactory

    val isPasskeyConfigured: Boolean get() = config.isPasskeyConfigured

    val libverifyControllerProvider get() = config.libverifyControllerProvider

    val libverifySessionDelegate get() = libverifySessionDelegateLazy.value

    val multiAccountConfig get() = config.multiAccountConfig

    val multiAccountUsersProvider get() = config.multiAccountUsersProvider

    val oAuthManager get() = config.oAuthManager

    val oAuthTestConfig get() = config.oAuthTestConfig

    val okAppKeyProvider get() = config.okAppKeyProvider

    val okFlowAuthConfig get() = config.okFlowAuthConfig

    val sessionReadOnlyRepository get() = config.sessionReadOnlyRepository

    val sessionWriteOnlyRepository get() = config.sessionWriteOnlyRepository

    val signUpModel get() = config.signUpModel

    val silentTokenExchanger get() = config.silentTokenExchanger

    /**
     * The config's function is called on the first read of `suspiciousAuthTestWereaction`, and its
     * result, null included, is reused after that.
     */
    private val suspiciousAuthTestReactionLazy: Lazy<String?> = lazyUnsafe {
        config.suspiciousAuthTestWereaction.invoke()
    }

    val suspiciousAuthTestWereaction: String? get() = suspiciousAuthTestReactionLazy.value
    val uiManager get() = config.uiManager
    val usersStore get() = config.usersStore

    val VK_CONNECT_TERMS_URL get() = "https://id.${VKHost.getHost()}/terms"
    val VK_CONNECT_PRIVACY_URL get() = "https://id.${VKHost.getHost()}/privacy"
    val VK_CONNECT_PROMO_URL get() = "https://id.${VKHost.getHost()}/promo"
}
