/*
 * Sets up SuperappKit and the VK client auth library once per process, and holds the auth state
 * that their callbacks produce. init builds the SDK config and wires in a silent token exchanger,
 * a fast-login users modifier and a service-group provider. It then registers an auth callback.
 * These callbacks write lastExchangeTokenInfo and authResult, which callers read or clear through
 * the VkConnectInitializer methods. accountMatchRequired, set beforehand, decides whether
 * fast-login users are matched. Interactors, analytics and the A/B config are Lazy and used only
 * inside those callbacks, so they are created when the SDK first calls back.
 */
package com.selmetec.youla.features.auth.presentation.provider

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.selmetec.youla.auth.R
import com.selmetec.youla.auth.data.analytics.VkTokenAnalytics
import com.selmetec.youla.auth.data.interactor.VkExchangeTokenInteractor
import com.selmetec.youla.auth.data.interactor.VkMatchUsersInteractor
import com.selmetec.youla.auth.model.ExchangeTokenInfo
import com.selmetec.youla.auth.model.MatchedUser
import com.selmetec.youla.auth.model.VkAuthType
import com.selmetec.youla.auth.model.VkConnectInitializer
import com.selmetec.youla.auth.model.VkSilentToken
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.base.utils.ktx.isDebuggableBuild
import com.selmetec.youla.base.utils.ktx.toBundle
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.network.providers.DeviceIdProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.provider.ThemeStorage
import com.selmetec.youla.support.api.SupportLinkProvider
import com.selmetec.youla.utils.ktx.getMessageType
import com.vk.api.sdk.utils.log.DefaultApiLogger
import com.vk.api.sdk.utils.log.Logger
import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkClientAuthCallback
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.main.VkClientAuthLibConfig
import com.vk.auth.main.VkClientLibverifyInfo
import com.vk.auth.main.VkClientUiInfo
import com.vk.auth.main.VkFastLoginModifiedUser
import com.vk.auth.main.VkFastLoginModifyInfo
import com.vk.auth.main.VkFastLoginUsersModifier
import com.vk.auth.main.VkFastLoginUsersModifierCallback
import com.vk.auth.main.VkSilentTokenExchanger
import com.vk.auth.oauth.VkOAuthService
import com.vk.oauth.ok.VkOkAppKeyProvider
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.SuperappKit
import com.vk.superapp.SuperappKitCommon
import com.vk.superapp.SuperappKitConfig
import com.vk.superapp.bridges.DefaultSuperappUiBridge
import com.vk.superapp.bridges.SuperappUiDesignBridge
import com.vk.superapp.browser.ui.router.BaseSuperrappUiRouter
import com.vk.superapp.core.SuperappConfig
import dagger.Lazy
import timber.log.Timber
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A singleton, so the state fields below are shared between the callbacks registered during init
 * and the callers that read them.
 */
@Singleton
class VkConnectInitializerImpl @Inject constructor(
    private val app: Application,
    private val supportLinkProvider: SupportLinkProvider,
    private val vkExchangeTokenInteractor: Lazy<VkExchangeTokenInteractor>,
    private val vkMatchUsersInteractor: Lazy<VkMatchUsersInteractor>,
    private val vkTokenAnalytics: Lazy<VkTokenAnalytics>,
    private val abConfigProvider: Lazy<AbConfigProvider>,
    private val deviceIdProvider: DeviceIdProvider,
    private val resourceProvider: ResourceProvider,
    private val vkConnectInitializerOverride: VkConnectInitializerOverride,
    private val nightThemeStorage: ThemeStorage
): VkConnectInitializer {

    /**
     * Set by the silent token exchanger after a successful exchange and cleared only by
     * clearLastExchangeTokenInfo. A later failed exchange therefore keeps the previous success.
     */
    private var lastExchangeTokenInfo: ExchangeTokenInfo? = null
    /**
     * Written by the auth callback on each onAuth; getAndClearAuthResult hands it out once.
     */
    private var authResult: AuthResult? = null
    private var tertiaryButtonClickListener: (() -> Unit)? = null
    /**
     * Defaults to true, so fast-login users are matched unless a caller turns this off before the
     * SDK calls modifyUsers.
     */
    private var accountMatchRequired = true

    override fun setIsAccountMatchRequired(required: Boolean) {
        accountMatchRequired = required
    }

    override fun clearLastExchangeTokenInfo() {
        lastExchangeTokenInfo = null
    }

    override fun getLastExchangeTokenInfo(): ExchangeTokenInfo? {
        return lastExchangeTokenInfo
    }

    /**
     * Throws IllegalStateException when no exchange has succeeded since the last clear.
     */
    override fun requireLastExchangeTokenInfo(): ExchangeTokenInfo {
        return checkNotNull(lastExchangeTokenInfo)
    }

    /**
     * Returns the stored result and resets it in one call, so a second call returns null until
     * onAuth fires again.
     */
    override fun getAndClearAuthResult(): AuthResult? {
        return authResult.also {
            authResult = null
        }
    }

    /**
     * The auth callback reads this property at click time, so a listener set after init still
     * takes effect.
     */
    override var onTertiaryButtonClick: (() -> Unit)?
        get() = tertiaryButtonClickListener
        set(listener) {
            tertiaryButtonClickListener = listener
        }

    override fun init() {
        initSuperappKit()
    }

    private fun initSuperappKit() {
        // A second call skips the whole setup, including adding another auth callback, so the
        // callback is registered at most once.
        if (SuperappKit.isInitialized) {
            return
        }

        // Libverify uses its staging environment on debuggable builds only.
        val verifyInfo = VkClientLibverifyInfo.enabled(
            packageName = "youla_vkc_",
            useStaging = app.isDebuggableBuild(),
        )

        // Falls back to the launcher icon, then to a blank white 1x1 bitmap
        val launcherIcon: Drawable? = try {
            app.getDrawableCompat(com.selmetec.youla.R.drawable.ic_launcher_vk_connect)
        } catch (throwable: Exception) {
            Timber.e(throwable, "Failed 1")
            try {
                app.getDrawableCompat(com.selmetec.youla.R.mipmap.ic_launcher)
            } catch (fallbackThrowable: Exception) {
                Timber.e(fallbackThrowable, "Failed 2")
                val resources = app.resources
                // A white 1x1 ARGB bitmap, so VkClientUiInfo still gets a drawable when both
                // resources fail to load.
                val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply {
                    val canvas = Canvas(this)
                    canvas.drawColor(Color.WHITE)
                }
                BitmapDrawable(resources, bitmap)
            }
        }

        // The client id is the integer resource converted to its decimal string.
        val appInfo = SuperappConfig.AppInfo(
            clientName = app.getString(com.selmetec.youla.R.string.app_name),
            clientId = app.resources.getInteger(com.selmetec.youla.R.integer.com_vk_sdk_AppId).toString(),
            clientVersion = "4.196.1 (b505e1e39c)"
        )

        // Starts from the library's default API config and replaces only two settings: the logger,
        // set to log nothing, and the device id, which is read lazily from DeviceIdProvider.
        val defaultVkApiConfig = VkClientAuthLib.createDefaultVkApiConfig(app).copy(
            apiLogger = DefaultApiLogger(
                logLevel = lazy { Logger.LogLevel.NONE },
                tag = "VKSdkApi",
            ),
            deviceId = lazy { deviceIdProvider.deviceId },
        )

        val data = VkClientAuthLibConfig.AuthModelData(
            clientSecret = "VK_API_SERVICE_TOKEN_PLACEHOLDER",
            libverifyInfo = verifyInfo,
        )

        val supportLicenseLink = supportLinkProvider.licenseAgreement.link
        val supportPrivacyLink = supportLinkProvider.privacyPolicy.link

        // The override hook runs after the API config is set and before setOkAppKeyProvider and
        // build, so it sees every setting made above it. The tracker id is passed, but the SDK is
        // told not to start the tracker itself.
        val config =
            SuperappKitConfig.Builder(app)
                .setExternalDir(File(app.getExternalFilesDir(null), "/superapp/"))
                .setAuthModelData(data)
                .setServiceGroupMapProvider(createServiceGroupMapProvider())
                .setSilentTokenExchanger(createSilentTokenExchanger())
                .setFastLoginUsersModifier(buildFastLoginUsersModifier())
                .setApplicationInfo(appInfo)
                .setMyTrackerId(app.getString(com.selmetec.youla.R.string.mr_my_tracker))
                .setShouldInitMyTracker(false)
                .setAuthUiManagerData(
                    VkClientUiInfo(
                        launcherIcon!!,
                        launcherIcon,
                        app.getString(com.selmetec.youla.R.string.app_name)
                    )
                )
                .setLegalInfoLinks(
                    serviceUserAgreement = supportLicenseLink,
                    servicePrivacyPolicy = supportPrivacyLink
                )
                .setApiConfig(defaultVkApiConfig)
                .apply { vkConnectInitializerOverride.configureSuperappKitConfig(this) }
                .setOkAppKeyProvider(object : VkOkAppKeyProvider {
                    // Returns the same string resource whatever context is passed, resolving it
                    // through the application.
                    override fun getAppKey(context: Context): String {
                        return app.getString(com.selmetec.youla.R.string.vk_odnoklassniki_app_id)
                    }
                })
                .build()

        // Reads ThemeStorage on each call rather than once at init, so later theme changes are
        // reported.
        val uiBridgeDesign = object : SuperappUiDesignBridge {
            override fun isDarkThemeActive(): Boolean {
                return nightThemeStorage.isNightTheme()
            }
        }

        val bridgesCore = SuperappKitCommon.BridgesCore(
            router = BaseSuperrappUiRouter(),
            uiBridgeDesign = uiBridgeDesign,
            uiBridge = DefaultSuperappUiBridge,
        )

        // The override may add external bridges before they are built and handed to
        // SuperappKit.init.
        val bridgesOptionsBuilder = SuperappKit.ExternalBridgesBuilder(config)
            .apply { vkConnectInitializerOverride.configureExternalBridgesBuilder(this) }

        SuperappKit.init(
            config = config,
            bridges = bridgesCore,
            externalBridges = bridgesOptionsBuilder.build()
        )

        // Stores each AuthResult and forwards tertiary button clicks to the current listener.
        VkClientAuthLib.addAuthCallback(createAuthCallback())
    }

    /**
     * Reads the A/B flag each time service groups are requested. For example, authVkConnectFull
     * true yields {full_auth_via_vkconnect: "exp"}, and false yields "no exp".
     */
    private fun createServiceGroupMapProvider(): SuperappConfig.ServiceGroupMapProvider {
        return object : SuperappConfig.ServiceGroupMapProvider {
            override fun getServiceGroups(): Map<String, String> = mapOf(
                "full_auth_via_vkconnect" to
                    if (abConfigProvider.get().provideAbTestConfigCached().tests.authVkConnectFull) "exp"
                    else "no exp"
            )
        }
    }

    /**
     * Exchanges the VK silent token through VkExchangeTokenInteractor and reports send, success
     * and failure analytics around the attempt.
     */
    private fun createSilentTokenExchanger() : VkSilentTokenExchanger {
        return object : VkSilentTokenExchanger {
            override fun exchangeSilentToken(
                user: SilentAuthInfo,
                userModified: VkFastLoginModifiedUser?,
                source: SilentAuthSource
            ): VkSilentTokenExchanger.Result {
                // Logged before the attempt, so each call logs it once whatever the outcome.
                vkTokenAnalytics.get().exchangeVkTokenSend()
                return try {
                    val token = vkExchangeTokenInteractor.get().exchangeToken(
                        token = user.token,
                        uuid = user.uuid
                    ).also {
                        // Logged only when exchangeToken returns without throwing.
                        vkTokenAnalytics.get().exchangeVkTokenSuccessEvent()
                    }

                    // Recorded only on success. youlaUserId is null for an unmatched user
                    // (modifyInfo null) or when no modified user is given. vkAuthType is null when
                    // oauthServiceName is null.
                    lastExchangeTokenInfo = ExchangeTokenInfo(
                        youlaUserId = userModified?.modifyInfo?.id,
                        vkAuthType = user.oauthServiceName
                            ?.let { resolveAuthType(it) },
                        oauthServiceName = user.oauthServiceName
                    )

                    VkSilentTokenExchanger.Result.Success(token.accessToken, token.userId)
                } catch (throwable: Exception) {
                    vkTokenAnalytics.get().exchangeVkTokenFailedEvent()
                    // The error is built from the exception's cause when present, otherwise from the
                    // exception itself.
                    val cause = throwable.cause ?: throwable
                    val message = cause.getMessageType(app.applicationContext)
                    VkSilentTokenExchanger.Result.Error(cause, message)
                }
            }
        }
    }

    /**
     * Every service other than OK maps to VK.
     */
    private fun resolveAuthType(serviceName: String): VkAuthType {
        return when (VkOAuthService.valueOfByServiceName(serviceName)) {
            VkOAuthService.OK -> VkAuthType.OK
            else -> VkAuthType.VK
        }
    }

    /**
     * Lets the SDK rewrite the fast-login account list. For example, users A and B, where the
     * match map has two entries for A's token and none for B, become [A-match1, A-match2, B
     * unmodified]. A token mapped to an empty list contributes no entries.
     */
    private fun buildFastLoginUsersModifier(): VkFastLoginUsersModifier {
        return object : VkFastLoginUsersModifier {

            override fun modifyUsers(
                context: Context,
                users: List<SilentAuthInfo>,
                usersModifierCallback: VkFastLoginUsersModifierCallback,
                vkIcon: Bitmap
            ) {

                try {

                    // Without account matching the users are passed on unmodified
                    if (!accountMatchRequired) {
                        usersModifierCallback.onModifySuccess(
                            users.map { wrapUnmatchedUser(it) },
                        )

                        return
                    }

                    // Icons are decoded once per call and shared by every matched user.
                    val usersInternal = mutableListOf<VkFastLoginModifiedUser>()
                    val vkIconModified = BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.vk_app_icon_vk_24
                    )
                    val youlaIcon = BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.pic_youla_logo_24
                    )

                    // Results are looked up by token, so silent-auth users with the same token
                    // receive the same matches.
                    vkMatchUsersInteractor.get()
                        .matchUsers(
                            users.map { VkSilentToken(it.token, it.uuid) }
                        ).let {
                           users.forEach { silentAuthInfo ->
                               val mappedUsers = it[silentAuthInfo.token]

                               // A user whose token is absent from the map is kept unmodified.
                               if (mappedUsers == null) {
                                   usersInternal.add(wrapUnmatchedUser(silentAuthInfo))
                                   return@forEach
                               }

                               mappedUsers.forEach { mappedUser ->
                                   usersInternal.add(
                                       createModifiedUser(silentAuthInfo, mappedUser, vkIconModified!!, youlaIcon!!)
                                   )
                               }
                           }
                        }

                    // The order follows the incoming users list, with each user's matches in the
                    // order the interactor returned them.
                    usersModifierCallback.onModifySuccess(usersInternal)
                } catch (throwable: Exception) {
                    // Any exception from matching or icon decoding is reported to the SDK through
                    // onModifyError instead of propagating.
                    usersModifierCallback.onModifyError(throwable)
                    return
                }
            }
        }
    }

    /**
     * Keeps the VK silent-auth data but replaces its subname with the matched subtitle and
     * attaches the matched profile. The bottom icon is the VK icon for VK matches and youlaIcon
     * otherwise.
     */
    private fun createModifiedUser(
        silentAuthInfo: SilentAuthInfo,
        matchedUser: MatchedUser,
        vkIconModified: Bitmap,
        youlaIcon: Bitmap
    ): VkFastLoginModifiedUser {

        return VkFastLoginModifiedUser(
            silentAuthInfo = silentAuthInfo.copy(
                subname = matchedUser.subtitle
            ),

            modifyInfo = VkFastLoginModifyInfo.create(
                id = matchedUser.id,
                firstName = matchedUser.firstName,
                lastName = matchedUser.lastName,
                avatarUrl = matchedUser.avatarUrl,
                borderColor = resourceProvider.getColor(R.color.placeholder_background),
                bottomIconBitmap = if (matchedUser.isVk) vkIconModified else youlaIcon,
                payload = matchedUser.payload.toBundle()
            )
        )
    }

    /**
     * A null modifyInfo marks the user as unmatched, which also leaves youlaUserId null if this
     * user's token is exchanged later.
     */
    private fun wrapUnmatchedUser(silentAuthInfo: SilentAuthInfo): VkFastLoginModifiedUser {
        return VkFastLoginModifiedUser(
            silentAuthInfo = silentAuthInfo,
            modifyInfo = null
        )
    }

    private fun createAuthCallback(): VkClientAuthCallback {
        return object : VkClientAuthCallback {
            override fun onAuth(authResult: AuthResult) {
                // Overwrites any result not yet taken with getAndClearAuthResult.
                this@VkConnectInitializerImpl.authResult = authResult
            }

            override fun onTertiaryButtonClick() {
                // Does nothing when no listener is set.
                onTertiaryButtonClick?.invoke()
            }
        }
    }

    /**
     * Same as init; both end in initSuperappKit, which returns early once SuperappKit is
     * initialized.
     */
    override fun initialize() {
        init()
    }
}
