/*
 * Sets up the VK SuperappKit once and connects its authentication hooks to the app's own backend
 * and state. initSuperappKit builds the SDK config with three objects the SDK calls later: a
 * service-group provider for an A/B test, a silent-token exchanger and a fast-login users
 * modifier. The exchanger writes lastExchangeTokenInfo, the modifier reads accountMatchRequired,
 * and the auth callback stores authResult and forwards tertiary-button clicks. Callers read this
 * shared state through the getters after the SDK has run its flows. Dependencies wrapped in
 * Provider are fetched with get() only inside the callback or init step that uses them.
 */
package com.selmetec.youla.auth.provider

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import com.selmetec.youla.R
import com.selmetec.youla.auth.data.analytics.VkTokenAnalytics
import com.selmetec.youla.auth.data.interactor.VkExchangeTokenInteractor
import com.selmetec.youla.auth.data.interactor.VkMatchUsersInteractor
import com.selmetec.youla.auth.model.ExchangeTokenInfo
import com.selmetec.youla.auth.model.MatchedUser
import com.selmetec.youla.auth.model.VkAuthType
import com.selmetec.youla.auth.model.VkConnectInitializer
import com.selmetec.youla.auth.model.VkSilentToken
import com.selmetec.youla.interfaces.ui.ThemeStorage
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.network.providers.DeviceIdProvider
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.utils.ktx.getMessageType
import com.selmetec.youla.base.utils.ktx.toBundle
import com.selmetec.youla.utils.support.SupportLinkProvider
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
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.SuperappKit
import com.vk.superapp.SuperappKitCommon
import com.vk.superapp.SuperappKitConfig
import com.vk.superapp.bridges.DefaultSuperappUiBridge
import com.vk.superapp.bridges.SuperappUiDesignBridge
import com.vk.superapp.browser.ui.router.BaseSuperrappUiRouter
import com.vk.superapp.core.SuperappConfig
import java.io.File
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Singleton scope keeps one copy of the mutable fields, so state written by SDK callbacks is seen
 * by every injected caller.
 */
@Singleton
internal class VkConnectInitializerImpl @Inject constructor(
    private val app: Application,
    private val supportLinkProvider: SupportLinkProvider,
    private val vkExchangeTokenInteractor: Provider<VkExchangeTokenInteractor>,
    private val vkMatchUsersInteractor: Provider<VkMatchUsersInteractor>,
    private val vkTokenAnalytics: Provider<VkTokenAnalytics>,
    private val deviceIdProvider: DeviceIdProvider,
    private val resourceProvider: ResourceProvider,
    private val abConfigProvider: AbConfigProvider,
    private val vkConnectInitializerOverride: VkConnectInitializerOverride,
    private val nightThemeStorage: ThemeStorage,
    private val featureBridgesFactoryProvider: Provider<VKFeatureBridgesFactory>
) : VkConnectInitializer {

    /**
     * Последняя полученная информация об обмене токена для логина
     */
    private var lastExchangeTokenInfo: ExchangeTokenInfo? = null

    /**
     * Нужно ли сопоставлять пользователей быстрого входа VK с пользователями приложения
     */
    private var accountMatchRequired: Boolean = true

    /**
     * Колбек нажатия на дополнительную (tertiary) кнопку
     */
    override var onTertiaryButtonClick: (() -> Unit)? = null

    /**
     * Set by the SDK auth callback on each VK Connect auth and cleared by getAndClearAuthResult,
     * so each result is handed out at most once.
     */
    private var authResult: AuthResult? = null

    override fun init() {
        initSuperappKit()
    }

    /**
     * Alias of init; both end in initSuperappKit, which returns early once the kit is initialized,
     * so repeated calls have no further effect.
     */
    override fun initialize() {
        init()
    }

    /**
     * Returns the stored result and resets the field in the same expression; a second call returns
     * null until onAuth fires again.
     */
    override fun getAndClearAuthResult(): AuthResult? =
        authResult.also { authResult = null }

    override fun getLastExchangeTokenInfo(): ExchangeTokenInfo? = lastExchangeTokenInfo

    /**
     * Precondition: an exchange must have succeeded since the last clear, otherwise the !! throws
     * NullPointerException.
     */
    override fun requireLastExchangeTokenInfo(): ExchangeTokenInfo = lastExchangeTokenInfo!!

    override fun clearLastExchangeTokenInfo() {
         lastExchangeTokenInfo = null
    }

    /**
     * Takes effect on the next modifyUsers call from the SDK, which reads the flag once at its
     * start.
     */
    override fun setIsAccountMatchRequired(required: Boolean) {
        this.accountMatchRequired = required
    }

    private fun initSuperappKit() {
        // This guard makes the whole setup run only once, so the auth callback at the end is
        // registered on the first pass only.
        if( SuperappKit.isInitialized) return
        val serviceGroupMapProvider = createServiceGroupMapProvider()
        val silentTokenExchanger = createSilentTokenExchanger()
        val fastLoginUsersModifier = createFastLoginUsersModifier()
        val verifyInfo = VkClientLibverifyInfo.enabled(
            serverAppKey = "youla_vkc_",
            legalInfoSuffixProvider = false
        )
        // The !! throws if the launcher icon can't be loaded; the same drawable serves as both the
        // white and the colored icon below.
        val iconAppWhite: Drawable = app.getDrawableCompat(R.mipmap.ic_launcher)!!

        val appName = app.getString(R.string.app_name)
        // The integer resource becomes the clientId string in AppInfo, e.g. a value 123 is sent as
        // "123".
        val vkSdkAppId = app.resources.getInteger(R.integer.com_vk_sdk_AppId)

        val appInfo = SuperappConfig.AppInfo(
            clientName = appName,
            clientId = vkSdkAppId.toString(),
            clientVersion = "4.126 (bae98b50c0)"
        )

        // Starts from the SDK's default API config and replaces only two fields: logging at level
        // NONE, and a device id read lazily from deviceIdProvider on first use.
        val apiConfig = VkClientAuthLib.createDefaultVkApiConfig(app)
            .copy(
                apiLogger = DefaultApiLogger(lazy { Logger.LogLevel.NONE }, "VKSdkApi"),
                customDeviceId = lazy { deviceIdProvider.deviceId }
            )

        val appKey = "YOUR_VK_CLIENT_SECRET"

        val authModelData = VkClientAuthLibConfig.AuthModelData(
            clientSecret = appKey,
            libverifyInfo = verifyInfo
        )

        // The override hook runs after all settings here and right before build(), so it can
        // replace any of them.
        val superappKitConfig = SuperappKitConfig.Builder(app)
            .setExternalDir(File(app.getExternalFilesDir(null), "/superapp/"))
            .setAuthModelData(authModelData)
            .setServiceGroupMapProvider(serviceGroupMapProvider)
            .setSilentTokenExchanger(silentTokenExchanger)
            .setFastLoginUsersModifier(fastLoginUsersModifier)
            .setApplicationInfo(appInfo)
            .setMyTrackerId(app.getString(R.string.mr_my_tracker))
            .setShouldInitMyTracker(false)
            .setAuthUiManagerData(
                clientUiInfo = VkClientUiInfo(
                    appIconWhite = iconAppWhite,
                    appIconColor = iconAppWhite,
                    appName = app.getString(R.string.app_name)
                )
            )
            .setLegalInfoLinks(
                supportLinkProvider.licenseAgreement.link,
                supportLinkProvider.privacyPolicy.link
            )
            .setApiConfig(
                apiConfig = apiConfig
            )
            .apply(vkConnectInitializerOverride::configureSuperappKitConfig)
            .build()

        // The dark-theme bridge asks nightThemeStorage on each call instead of caching, so a theme
        // change is seen without re-initializing; external bridges get the same override hook
        // before build().
        SuperappKit.init(
            config = superappKitConfig,
            bridges = SuperappKitCommon.BridgesCore(
                router = BaseSuperrappUiRouter(),
                uiBridgeDesign = object : SuperappUiDesignBridge {
                    override fun isDarkThemeActive(): Boolean {
                        return nightThemeStorage.isNightTheme
                    }
                },
                uiBridge = DefaultSuperappUiBridge
            ),
            externalBridges = SuperappKit.ExternalBridgesBuilder(superappKitConfig).also(vkConnectInitializerOverride::configureExternalBridgesBuilder).build()
        )

        superappKitConfig.apply {
            // The feature bridges factory is fetched from its Provider here, after
            // SuperappKit.init has run.
            SuperappKit.initFeatures(
               featureBridgesFactoryProvider.get().createFeatureBridges()
            )
        }

        // Because of the early return above, this registration happens once, so onAuth and
        // tertiary clicks reach a single callback instance.
        VkClientAuthLib.addAuthCallback(createVkClientAuthCallback())
    }

    /**
     * Создает [VkClientAuthCallback], который при авторизации через VkConnect сохранит [AuthResult],
     * а при нажатии дополнительной кнопки вызовет [onTertiaryButtonClick]
     */
    private fun createVkClientAuthCallback(): VkClientAuthCallback =
        object : VkClientAuthCallback {
            override fun onAuth(authResult: AuthResult) {
                // Overwrites any earlier result not yet taken with getAndClearAuthResult.
                this@VkConnectInitializerImpl.authResult = authResult
            }

            override fun onTertiaryButtonClick() {
                // Does nothing when no handler is set.
                this@VkConnectInitializerImpl.onTertiaryButtonClick?.invoke()
            }
        }

    /**
     * Создает провайдер групп сервисов, отмечающий участие в эксперименте полной авторизации через VkConnect
     */
    private fun createServiceGroupMapProvider(): SuperappConfig.ServiceGroupMapProvider =
        object : SuperappConfig.ServiceGroupMapProvider {
            // Evaluated each time the SDK asks, from the cached A/B config: with authVkConnectFull
            // true the map is {"full_auth_via_vkconnect": "exp"}, otherwise the value is "no exp".
            override fun getServiceGroups(): Map<String, String> = mapOf(
                SERVICE_GROUP_ID to if (abConfigProvider.provideAbTestConfigCached().tests.authVkConnectFull) {
                    VK_SERVICE_GROUP_EXPERIMENT
                } else {
                    VK_SERVICE_GROUP_CONTROL
                }
            )
        }

    /**
     * Создает обменник silent-токена VK на токен доступа через бэкенд приложения
     * и запоминает информацию о последнем обмене
     */
    private fun createSilentTokenExchanger(): VkSilentTokenExchanger =
        object : VkSilentTokenExchanger {
            override fun exchangeSilentToken(
                user: SilentAuthInfo,
                modifiedUser: VkFastLoginModifiedUser?,
                source: SilentAuthSource
            ): VkSilentTokenExchanger.Result {
                val analytics = vkTokenAnalytics.get()
                // The send event is logged before the backend call is made.
                analytics.exchangeVkTokenSend()
                return try {
                    // Blocking backend call with the VK silent token and uuid; any exception here
                    // or below lands in the catch and becomes an Error result, leaving
                    // lastExchangeTokenInfo unchanged.
                    val exchangeTokenInfo = vkExchangeTokenInteractor.get()
                        .exchangeToken(user.token, user.uuid)
                    analytics.exchangeVkTokenSuccessEvent()
                    // youlaUserId is the app account of the selected card and is null for
                    // unmatched cards; an oauthServiceName other than VK or OK makes
                    // resolveAuthType throw, which the catch turns into an Error.
                    lastExchangeTokenInfo = ExchangeTokenInfo(
                        youlaUserId = modifiedUser?.modifyInfo?.id,
                        vkAuthType = user.oauthServiceName?.let(::resolveAuthType),
                        oauthServiceName = user.oauthServiceName
                    )
                    // The SDK receives the backend's access token and user id, not the VK token.
                    VkSilentTokenExchanger.Result.Success(
                        accessToken = exchangeTokenInfo.accessToken,
                        userID = exchangeTokenInfo.userId
                    )
                } catch (throwable: Exception) {
                    analytics.exchangeVkTokenFailedEvent()
                    // The cause is passed to the SDK when present, otherwise the caught exception itself.
                    val cause = throwable.cause ?: throwable
                    VkSilentTokenExchanger.Result.Error(
                        errorMessage = cause,
                        errorData = cause.getMessageType(app.applicationContext)
                    )
                }
            }
        }

    /**
     * Создает модификатор списка пользователей быстрого входа: сопоставляет их с пользователями
     * приложения и подменяет данные карточек найденных пользователей
     */
    private fun createFastLoginUsersModifier() = object : VkFastLoginUsersModifier {
        override fun modifyUsers(
            context: Context,
            users: List<SilentAuthInfo>,
            callback: VkFastLoginUsersModifierCallback,
            vkIcon: Bitmap
        ) {
            try {
                // With matching off, every account passes through unchanged with modifyInfo null,
                // and no backend call or icon decoding happens.
                if (!accountMatchRequired) {
                    callback.onModifySuccess(
                        users.map(::createUnmatchedUser)
                    )
                    return
                }

                val modifiedUsersList = mutableListOf<VkFastLoginModifiedUser>()
                // Both icons are decoded on every call; a null decode result is passed on as is,
                // since createModifiedUser takes nullable bitmaps.
                val vkIconLocal = BitmapFactory.decodeResource(
                    context.resources,
                    com.selmetec.youla.auth.R.drawable.vk_app_icon_vk_24
                ) // Иконка ВК
                val youlaIcon = BitmapFactory.decodeResource(
                    context.resources,
                    com.selmetec.youla.auth.R.drawable.pic_youla_logo_24
                ) // Иконка Юлы

                // One batch request covers all accounts; the result map is keyed by VK token, e.g.
                // tokens [a, b] may come back as {a: [u1, u2]}.
                val vkTokens = users.map { VkSilentToken(hash = it.uuid, token = it.token) }
                val matchedUsersMap = vkMatchUsersInteractor.get().matchUsers(vkTokens)

                // Trace for {a: [u1, u2]}: account a yields two matched cards, and account b has
                // no key and yields one unmatched card; a key mapped to an empty list yields no
                // card for that account.
                users.forEach { vkId ->
                    matchedUsersMap[vkId.token]?.forEach { matchedUser ->
                        modifiedUsersList += createModifiedUser(
                            silentAuthInfo = vkId,
                            matchedUser = matchedUser,
                            vkIcon = vkIconLocal,
                            youlaIcon = youlaIcon
                        )
                    } ?: kotlin.run {
                        // для неопределнных пользователей формируем объект с пустой моделью
                        modifiedUsersList += createUnmatchedUser(vkId)
                    }
                }
                // Delivered only after the whole list is built; any exception before this goes to
                // onModifyError instead, so the SDK never gets a partial list.
                callback.onModifySuccess(modifiedUsersList)
            } catch (e: Exception) {
                callback.onModifyError(e)
            }
        }
    }

    private fun createModifiedUser(
        silentAuthInfo: SilentAuthInfo,
        matchedUser: MatchedUser,
        vkIcon: Bitmap?,
        youlaIcon: Bitmap?
    ): VkFastLoginModifiedUser {
        // Keeps the VK silent-auth data but swaps its subname for the matched subtitle; the icon
        // is the VK one when isVk, otherwise the app logo, and the payload is carried as a Bundle.
        return VkFastLoginModifiedUser(
            silentAuthInfo = silentAuthInfo.copy(subname = matchedUser.subtitle),
            modifyInfo = VkFastLoginModifyInfo.create(
                matchedUser.id,
                matchedUser.firstName,
                matchedUser.lastName,
                matchedUser.avatarUrl,
                resourceProvider.getColor(R.color.gray_50),
                if (matchedUser.isVk) vkIcon else youlaIcon,
                matchedUser.payload.toBundle()
            )
        )
    }

    /**
     * A null modifyInfo marks a card with no app account; the token exchanger then stores a null
     * youlaUserId for it.
     */
    private fun createUnmatchedUser(
        silentAuthInfo: SilentAuthInfo
    ): VkFastLoginModifiedUser = VkFastLoginModifiedUser(
        silentAuthInfo = silentAuthInfo,
        modifyInfo = null
    )

    /**
     * Maps the SDK service name to the app's auth type; only VK and OK are accepted, and any other
     * value throws IllegalArgumentException.
     */
    private fun resolveAuthType(serviceName: String): VkAuthType {
        return when (val vkService = VkOAuthService.valueOfByServiceName(serviceName)) {
            VkOAuthService.VK -> VkAuthType.VK
            VkOAuthService.OK -> VkAuthType.OK
            else -> throw IllegalArgumentException("VkOAuthService $vkService is not supported")
        }
    }

    private companion object {
        /**
         * Key of the service group sent to the SDK; its value is one of the two strings below,
         * chosen by the A/B flag.
         */
        private const val SERVICE_GROUP_ID = "full_auth_via_vkconnect"

        private const val VK_SERVICE_GROUP_EXPERIMENT = "exp"
        private const val VK_SERVICE_GROUP_CONTROL = "no exp"
    }
}
