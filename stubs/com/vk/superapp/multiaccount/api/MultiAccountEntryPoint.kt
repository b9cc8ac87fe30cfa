// Stand-in for the maker's SDK multi-account entry point (com.vk.superapp.multiaccount.api.MultiAccountEntryPoint):
// where the account switcher was opened from; [value] is the name sent with sign-in statistics.
package com.vk.superapp.multiaccount.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class MultiAccountEntryPoint(val value: String) : Parcelable {
    Deeplink("deeplink"),
    LK("lk"),
    Logout("logout"),
    LongTap("long_tap"),
    Miniapp("miniapp"),
    ProfileMenu("profile_menu"),
    Push("push"),
    QrWebToApp("qr_web_to_app"),
    Restore("restore"),
    Settings("settings"),
    SettingsLogout("settings_logout"),
    Sharing("sharing"),
    SuperappMenu("superapp_menu"),
    Unknown("unknown"),
    VideoOfflineRelated("video_offline_related"),
    VkVideoMainKids("vk_video_main_kids"),
    VkVideoOnboardingMainTab("vk_video_onboarding_main_tab"),
    VkVideoOnboardingProfile("vk_video_onboarding_profile"),
    VkVideoOnboardingSettingsBanner("vk_video_onboarding_settings_banner"),
    VkVideoProfile("vk_video_profile"),
    VkVideoSettings("vk_video_settings"),
}
