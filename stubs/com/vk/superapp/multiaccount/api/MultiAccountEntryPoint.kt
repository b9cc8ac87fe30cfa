// Stand-in for the maker's SDK multi-account entry point (com.vk.superapp.multiaccount.api.MultiAccountEntryPoint):
// where the account switcher was opened from; [value] is the name sent with sign-in statistics. Callers test the kind with `is`.
package com.vk.superapp.multiaccount.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MultiAccountEntryPoint(val value: String) : Parcelable {
    @Parcelize
    data object Deeplink : MultiAccountEntryPoint("deeplink")
    @Parcelize
    data object LK : MultiAccountEntryPoint("lk")
    @Parcelize
    data object Logout : MultiAccountEntryPoint("logout")
    @Parcelize
    data object LongTap : MultiAccountEntryPoint("long_tap")
    @Parcelize
    data object Miniapp : MultiAccountEntryPoint("miniapp")
    @Parcelize
    data object ProfileMenu : MultiAccountEntryPoint("profile_menu")
    @Parcelize
    data object Push : MultiAccountEntryPoint("push")
    @Parcelize
    data object QrWebToApp : MultiAccountEntryPoint("qr_web_to_app")
    @Parcelize
    data object Restore : MultiAccountEntryPoint("restore")
    @Parcelize
    data object Settings : MultiAccountEntryPoint("settings")
    @Parcelize
    data object SettingsLogout : MultiAccountEntryPoint("settings_logout")
    @Parcelize
    data object Sharing : MultiAccountEntryPoint("sharing")
    @Parcelize
    data object SuperappMenu : MultiAccountEntryPoint("superapp_menu")
    @Parcelize
    data object Unknown : MultiAccountEntryPoint("unknown")
    @Parcelize
    data object VideoOfflineRelated : MultiAccountEntryPoint("video_offline_related")
    @Parcelize
    data object VkVideoMainKids : MultiAccountEntryPoint("vk_video_main_kids")
    @Parcelize
    data object VkVideoOnboardingMainTab : MultiAccountEntryPoint("vk_video_onboarding_main_tab")
    @Parcelize
    data object VkVideoOnboardingProfile : MultiAccountEntryPoint("vk_video_onboarding_profile")
    @Parcelize
    data object VkVideoOnboardingSettingsBanner : MultiAccountEntryPoint("vk_video_onboarding_settings_banner")
    @Parcelize
    data object VkVideoProfile : MultiAccountEntryPoint("vk_video_profile")
    @Parcelize
    data object VkVideoSettings : MultiAccountEntryPoint("vk_video_settings")
}
