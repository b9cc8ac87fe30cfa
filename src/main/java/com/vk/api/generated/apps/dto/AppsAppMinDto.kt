package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseBoolIntDto
import kotlinx.parcelize.Parcelize

/**
 * The reduced app object; CommonMapper reads these fields into WebApiApplication.
 */
@Parcelize
data class AppsAppMinDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: AppsAppTypeDto,
    @SerializedName("icon_75")
    val icon75: String? = null,
    @SerializedName("icon_139")
    val icon139: String? = null,
    @SerializedName("icon_150")
    val icon150: String? = null,
    @SerializedName("icon_278")
    val icon278: String? = null,
    @SerializedName("icon_576")
    val icon576: String? = null,
    @SerializedName("short_description")
    val shortDescription: String? = null,
    @SerializedName("author_owner_id")
    val authorOwnerId: Int? = null,
    @SerializedName("is_installed")
    val isInstalled: Boolean? = null,
    @SerializedName("are_notifications_enabled")
    val areNotificationsEnabled: Boolean? = null,
    @SerializedName("is_install_screen")
    val isInstallScreen: Boolean? = null,
    @SerializedName("is_favorite")
    val isFavorite: Boolean? = null,
    @SerializedName("track_code")
    val trackCode: String? = null,
    @SerializedName("mobile_controls_type")
    val mobileControlsType: Int? = null,
    @SerializedName("hide_tabbar")
    val hideTabbar: BaseBoolIntDto? = null,
    @SerializedName("is_vkui_internal")
    val isVkuiInternal: Boolean? = null,
    @SerializedName("share_url")
    val shareUrl: String? = null,
    @SerializedName("webview_url")
    val webviewUrl: String? = null,
    @SerializedName("loader_icon")
    val loaderIcon: String? = null,
    @SerializedName("background_loader_color")
    val backgroundLoaderColor: String? = null,
    @SerializedName("need_policy_confirmation")
    val needPolicyConfirmation: Boolean? = null,
    @SerializedName("need_show_bottom_menu_tooltip_on_close")
    val needShowBottomMenuTooltipOnClose: Boolean? = null,
    @SerializedName("can_cache")
    val canCache: Boolean? = null,
    @SerializedName("has_vk_connect")
    val hasVkConnect: Boolean? = null,
    @SerializedName("splash_screen")
    val splashScreen: AppsSplashScreenDto? = null,
    @SerializedName("is_debug")
    val isDebug: Boolean? = null,
    @SerializedName("profile_button_available")
    val profileButtonAvailable: Boolean? = null,
    @SerializedName("is_button_added_to_profile")
    val isButtonAddedToProfile: Boolean? = null,
    @SerializedName("is_badge_allowed")
    val isBadgeAllowed: Boolean? = null,
    @SerializedName("is_recommended")
    val isRecommended: Boolean? = null,
    @SerializedName("placeholder_info")
    val placeholderInfo: AppsAppPlaceholderInfoDto? = null,
    @SerializedName("is_im_actions_supported")
    val isImActionsSupported: Boolean? = null,
    @SerializedName("ad_config")
    val adConfig: AppsAppAdConfigDto? = null,
    @SerializedName("app_status")
    val appStatus: Int? = null,
    @SerializedName("need_show_unverified_screen")
    val needShowUnverifiedScreen: Boolean? = null,
    @SerializedName("slogan")
    val slogan: String? = null,
    @SerializedName("is_calls_available")
    val isCallsAvailable: Boolean? = null,
    @SerializedName("is_trusted")
    val isTrusted: Boolean? = null,
    @SerializedName("is_payments_allowed")
    val isPaymentsAllowed: Boolean? = null,
) : Parcelable
