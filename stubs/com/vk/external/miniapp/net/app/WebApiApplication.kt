// Stand-in for the maker's mini-app SDK model of a mini app or game (com.vk.external.miniapp.net.app.WebApiApplication), from its callers.
package com.vk.external.miniapp.net.app

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject

class WebApiApplication(
    val id: Long,
    val title: String,
    val photo: WebPhoto = WebPhoto(WebImage(emptyList())),
    val banner560: String? = null,
    val banner1120: String? = null,
    val description: String? = null,
    val shortDescription: String? = null,
    val membersCount: Int = 0,
    val friendsCount: Int = 0,
    val genre: String? = null,
    val genreId: Int = 0,
    val badge: String? = null,
    val notificationsBadgeType: String? = null,
    val newApp: Boolean = false,
    val authorOwnerId: Long = 0,
    var isInstalled: Boolean = false,
    var areNotificationsEnabled: Boolean = false,
    val installScreen: Boolean = false,
    var isFavorite: Boolean = false,
    val screenOrientation: Int = 0,
    val trackCode: String? = null,
    val type: String? = null,
    val showsControllers: Int = 1,
    val hideTabbar: Boolean = false,
    val isInternal: Boolean = false,
    val shareUrl: String? = null,
    val webviewUrl: String? = null,
    val loaderUrl: String? = null,
    val loaderBackground: Int? = null,
    val catalogBanner: WebCatalogBanner? = null,
    val needPolicyConfirmation: Boolean = false,
    val leaderboardType: Int = 0,
    val needShowBottomMenuTooltipOnClose: Boolean = false,
    val friendsUseApp: WebFriendsUseApp? = null,
    val canCache: Boolean = false,
    val hasVkConnect: Boolean = false,
    val splashScreen: WebAppSplashScreen? = null,
    val vkPayDisabled: Boolean = false,
    val isDebug: Boolean = false,
    var isProfileButtonAvailable: Boolean = false,
    var isProfileButtonAdded: Boolean = false,
    var isBadgeAllowed: Boolean? = null,
    var isRecommended: Boolean? = null,
    val webAppPlaceholderInfo: WebAppPlaceholderInfo? = null,
    val isImActionsSupported: Boolean = false,
    val adConfig: WebAdConfig? = null,
    val status: Int = 0,
    val isUniversal: Boolean = false,
    val slogan: String? = null,
    val isCallsAvailable: Boolean = false,
    val isTrusted: Boolean = false,
    val privacyURL: String? = null,
    val legalInfo: WebLegalInfo? = null,
    val rightsList: List<WebRights>? = null,
    val screenshots: List<WebPhoto>? = null,
    val communityId: Long = 0L,
) : Parcelable {

    var installed: Boolean
        get() = isInstalled
        @JvmName("markInstalled")
        set(value) { isInstalled = value }

    var isNotificationsEnabled: Boolean
        get() = areNotificationsEnabled
        @JvmName("markNotificationsEnabled")
        set(value) { areNotificationsEnabled = value }

    var favorite: Boolean
        get() = isFavorite
        @JvmName("markFavorite")
        set(value) { isFavorite = value }

    var recommended: Boolean
        get() = isRecommended == true
        @JvmName("markRecommended")
        set(value) { isRecommended = value }

    val hasInstallScreen: Boolean get() = installScreen

    val icon: WebPhoto get() = photo
    val members: Int get() = membersCount
    val webViewUrl: String? get() = webviewUrl
    val loaderIcon: String? get() = loaderUrl
    val backgroundLoaderColor: Int? get() = loaderBackground
    val supportUrl: String? get() = privacyURL
    val profileButtonAvailable: Boolean get() = isProfileButtonAvailable
    val isBadgesAllowed: Boolean? get() = isBadgeAllowed
    val isButtonAddedToProfile: Boolean get() = isProfileButtonAdded
    val isInternalVkUi: Boolean get() = isInternal

    @get:JvmName("getIsHtmlGame")
    val isHtmlGame: Boolean get() = type == TYPE_HTML_GAME

    val isGame: Boolean get() = isHtmlGame
    val isMiniApp: Boolean get() = type == TYPE_MINI_APP

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toJson().toString())
        parcel.writeValue(photo)
        parcel.writeValue(catalogBanner)
        parcel.writeValue(friendsUseApp)
        parcel.writeValue(splashScreen)
        parcel.writeValue(webAppPlaceholderInfo)
        parcel.writeValue(adConfig)
        parcel.writeValue(legalInfo)
        parcel.writeValue(rightsList)
        parcel.writeValue(screenshots)
    }

    /** The plain fields as JSON in the API's key names; the nested models travel beside it. */
    private fun toJson(): JSONObject = JSONObject()
        .put("id", id).put("title", title).put("banner_560", banner560).put("banner_1120", banner1120)
        .put("description", description).put("short_description", shortDescription)
        .put("members_count", membersCount).put("friends_count", friendsCount).put("genre", genre)
        .put("genre_id", genreId).put("badge", badge).put("notification_badge_type", notificationsBadgeType)
        .put("is_new", newApp).put("author_owner_id", authorOwnerId).put("is_installed", isInstalled)
        .put("are_notifications_enabled", areNotificationsEnabled).put("is_install_screen", installScreen)
        .put("is_favorite", isFavorite).put("screen_orientation", screenOrientation).put("track_code", trackCode)
        .put("type", type).put("mobile_controls_type", showsControllers).put("hide_tabbar", hideTabbar)
        .put("is_vkui_internal", isInternal).put("share_url", shareUrl).put("webview_url", webviewUrl)
        .put("loader_icon", loaderUrl).put("background_loader_color_int", loaderBackground)
        .put("need_policy_confirmation", needPolicyConfirmation).put("leaderboard_type", leaderboardType)
        .put("need_show_bottom_menu_tooltip_on_close", needShowBottomMenuTooltipOnClose)
        .put("can_cache", canCache).put("has_vk_connect", hasVkConnect).put("is_vk_pay_disabled", vkPayDisabled)
        .put("is_debug", isDebug).put("profile_button_available", isProfileButtonAvailable)
        .put("is_button_added_to_profile", isProfileButtonAdded).put("is_badge_allowed", isBadgeAllowed)
        .put("is_recommended", isRecommended).put("is_im_actions_supported", isImActionsSupported)
        .put("app_status", status).put("need_show_unverified_screen", isUniversal).put("slogan", slogan)
        .put("is_calls_available", isCallsAvailable).put("is_trusted", isTrusted).put("support_url", privacyURL)
        .put("community_id", communityId)

    companion object CREATOR : Parcelable.Creator<WebApiApplication> {
        const val TYPE_MINI_APP = "mini_app"
        const val TYPE_HTML_GAME = "html5_game"

        private val ICON_SIZES = listOf(75, 139, 150, 278, 576)

        private fun JSONObject.optStringOrNull(key: String): String? =
            if (has(key) && !isNull(key)) optString(key) else null

        private fun JSONObject.optBooleanOrNull(key: String): Boolean? =
            if (has(key) && !isNull(key)) optBoolean(key) else null

        private fun JSONObject.optFlag(key: String): Boolean = when (val v = opt(key)) {
            is Boolean -> v
            is Number -> v.toInt() == 1
            else -> false
        }

        @JvmStatic
        fun parse(json: JSONObject): WebApiApplication {
            val icons = ICON_SIZES.mapNotNull { size ->
                json.optStringOrNull("icon_$size")?.let { WebImageSize(url = it, width = size, height = size) }
            }
            val color = json.optStringOrNull("background_loader_color")?.let {
                try { android.graphics.Color.parseColor(if (it.startsWith("#")) it else "#$it") } catch (e: Throwable) { null }
            } ?: (if (json.has("background_loader_color_int") && !json.isNull("background_loader_color_int")) json.optInt("background_loader_color_int") else null)
            val adJson = json.optJSONObject("ad_config")
            return WebApiApplication(
                id = json.optLong("id"),
                title = json.optString("title", ""),
                photo = WebPhoto(WebImage(icons)),
                banner560 = json.optStringOrNull("banner_560"),
                banner1120 = json.optStringOrNull("banner_1120"),
                description = json.optStringOrNull("description"),
                shortDescription = json.optStringOrNull("short_description"),
                membersCount = json.optInt("members_count"),
                friendsCount = json.optJSONArray("friends")?.length() ?: json.optInt("friends_count"),
                genre = json.optStringOrNull("genre"),
                genreId = json.optInt("genre_id"),
                badge = json.optStringOrNull("badge"),
                notificationsBadgeType = json.optStringOrNull("notification_badge_type"),
                newApp = json.optFlag("is_new"),
                authorOwnerId = json.optLong("author_owner_id"),
                isInstalled = json.optFlag("is_installed"),
                areNotificationsEnabled = json.optFlag("are_notifications_enabled"),
                installScreen = json.optFlag("is_install_screen"),
                isFavorite = json.optFlag("is_favorite"),
                screenOrientation = json.optInt("screen_orientation"),
                trackCode = json.optStringOrNull("track_code"),
                type = json.optStringOrNull("type"),
                showsControllers = json.optInt("mobile_controls_type", 1),
                hideTabbar = json.optFlag("hide_tabbar"),
                isInternal = json.optFlag("is_vkui_internal"),
                shareUrl = json.optStringOrNull("share_url"),
                webviewUrl = json.optStringOrNull("webview_url"),
                loaderUrl = json.optStringOrNull("loader_icon"),
                loaderBackground = color,
                needPolicyConfirmation = json.optFlag("need_policy_confirmation"),
                leaderboardType = json.optInt("leaderboard_type"),
                needShowBottomMenuTooltipOnClose = json.optFlag("need_show_bottom_menu_tooltip_on_close"),
                canCache = json.optFlag("can_cache"),
                hasVkConnect = json.optFlag("has_vk_connect"),
                splashScreen = json.optJSONObject("splash_screen")?.let(WebAppSplashScreen::parse),
                vkPayDisabled = json.optFlag("is_vk_pay_disabled"),
                isDebug = json.optFlag("is_debug"),
                isProfileButtonAvailable = json.optFlag("profile_button_available"),
                isProfileButtonAdded = json.optFlag("is_button_added_to_profile"),
                isBadgeAllowed = json.optBooleanOrNull("is_badge_allowed"),
                isRecommended = json.optBooleanOrNull("is_recommended"),
                isImActionsSupported = json.optFlag("is_im_actions_supported"),
                adConfig = adJson?.takeIf { it.has("id") }?.let {
                    WebAdConfig(
                        id = it.optInt("id"),
                        externalId = it.optInt("ads_external_id", -1),
                        isTestMode = it.optFlag("test_mode"),
                        isMobWebEnabled = it.optFlag("mob_web_enabled"),
                    )
                },
                status = json.optInt("app_status"),
                isUniversal = json.optFlag("need_show_unverified_screen"),
                slogan = json.optStringOrNull("slogan"),
                isCallsAvailable = json.optFlag("is_calls_available"),
                isTrusted = json.optFlag("is_trusted"),
                privacyURL = json.optStringOrNull("support_url"),
                communityId = json.optLong("community_id"),
            )
        }

        @JvmStatic
        fun parse(array: JSONArray?): List<WebApiApplication> =
            (0 until (array?.length() ?: 0)).map { parse(array!!.getJSONObject(it)) }

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): WebApiApplication {
            val json = JSONObject(parcel.readString() ?: "{}")
            val loader = WebApiApplication::class.java.classLoader
            val photo = parcel.readValue(loader) as WebPhoto
            val banner = parcel.readValue(loader) as WebCatalogBanner?
            val friends = parcel.readValue(loader) as WebFriendsUseApp?
            val splash = parcel.readValue(loader) as WebAppSplashScreen?
            val placeholder = parcel.readValue(loader) as WebAppPlaceholderInfo?
            val ad = parcel.readValue(loader) as WebAdConfig?
            val legal = parcel.readValue(loader) as WebLegalInfo?
            val rights = parcel.readValue(loader) as List<WebRights>?
            val shots = parcel.readValue(loader) as List<WebPhoto>?
            val plain = parse(json)
            return WebApiApplication(
                plain.id, plain.title, photo, plain.banner560, plain.banner1120, plain.description,
                plain.shortDescription, plain.membersCount, plain.friendsCount, plain.genre, plain.genreId,
                plain.badge, plain.notificationsBadgeType, plain.newApp, plain.authorOwnerId, plain.isInstalled,
                plain.areNotificationsEnabled, plain.installScreen, plain.isFavorite, plain.screenOrientation,
                plain.trackCode, plain.type, plain.showsControllers, plain.hideTabbar, plain.isInternal,
                plain.shareUrl, plain.webviewUrl, plain.loaderUrl, plain.loaderBackground, banner,
                plain.needPolicyConfirmation, plain.leaderboardType, plain.needShowBottomMenuTooltipOnClose,
                friends, plain.canCache, plain.hasVkConnect, splash, plain.vkPayDisabled, plain.isDebug,
                plain.isProfileButtonAvailable, plain.isProfileButtonAdded, plain.isBadgeAllowed,
                plain.isRecommended, placeholder, plain.isImActionsSupported, ad, plain.status, plain.isUniversal,
                plain.slogan, plain.isCallsAvailable, plain.isTrusted, plain.privacyURL, legal, rights, shots,
                plain.communityId,
            )
        }

        override fun newArray(size: Int): Array<WebApiApplication?> = arrayOfNulls(size)
    }
}
