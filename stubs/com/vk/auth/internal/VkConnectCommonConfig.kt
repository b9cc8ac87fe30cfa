// Stand-in for the maker's sign-in SDK common configuration (com.vk.auth.internal.VkConnectCommonConfig): the values AuthLibBridge hands out.
package com.vk.auth.internal

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.auth.AuthDebugRouter
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.credentials.VkCredentialsManager
import com.vk.auth.exchangetoken.ExchangeTokenRepository
import com.vk.auth.main.AuthConfig
import com.vk.auth.main.AuthModel
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.AuthUiManager
import com.vk.auth.main.LibverifyControllerProvider
import com.vk.auth.main.UsersStore
import com.vk.auth.main.VkSilentTokenExchanger
import com.vk.auth.main.verify.LibverifySessionDelegate
import com.vk.auth.oauth.OAuthTestConfig
import com.vk.auth.oauth.OkFlowAuthConfig
import com.vk.auth.oauth.VkOAuthManager
import com.vk.auth.validation.VkExtraValidationRouter
import com.vk.oauth.ok.VkOkAppKeyProvider
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionReadOnlyRepository
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionWriteOnlyRepository

class VkConnectCommonConfig(
    val appContext: Context,
    val signUpModel: AuthModel,
    val uiManager: AuthUiManager,
    val authActivityClass: Class<out DefaultAuthActivity>,
    val oAuthManager: VkOAuthManager,
    val silentTokenExchanger: VkSilentTokenExchanger,
    val okAppKeyProvider: VkOkAppKeyProvider,
    val oAuthTestConfig: OAuthTestConfig,
    val sessionReadOnlyRepository: SessionReadOnlyRepository,
    val sessionWriteOnlyRepository: SessionWriteOnlyRepository,
    val extraValidationRouterFactory: (FragmentActivity) -> VkExtraValidationRouter,
    val clientInfo: ClientInfo,
    val multiAccountConfig: MultiAccountConfig = MultiAccountConfig(),
    val usersStore: UsersStore? = null,
    val multiAccountUsersProvider: UsersStore? = null,
    val exchangeTokenRepository: ExchangeTokenRepository? = null,
    val libverifyControllerProvider: LibverifyControllerProvider? = null,
    val libverifySessionDelegate: LibverifySessionDelegate? = null,
    val credentialsManagerProvider: (() -> VkCredentialsManager?)? = null,
    val authDebugRouter: AuthDebugRouter? = null,
    @Deprecated(message = "Use RegistrationFunnel instead")
    val authStateSender: AuthStatSender? = null,
    val authConfigModifier: ((AuthConfig) -> AuthConfig)? = null,
    val okFlowAuthConfig: OkFlowAuthConfig? = null,
    val allowedProfileTypes: List<AccountProfileType> = AccountProfileType.values().toList(),
    val isPasskeyConfigured: Boolean = false,
    val enableLogs: Boolean = false,
    /** Read once by AuthLibBridge; null when no reaction test runs. */
    val suspiciousAuthTestWereaction: () -> String? = { null },
) {
    /** The client app as the sign-in screens name it. */
    class ClientInfo(val appId: Int, val appName: String, val appVersion: String)

    class MultiAccountConfig(val maxUsersAccount: MaxUsersAccount = MaxUsersAccount())

    /** How many master accounts may stay signed in at once. */
    class MaxUsersAccount(val maxMasterUsers: Int = 5)
}
