// Stand-in for the maker's SuperApp SDK kind of a mini-app permission box in analytics (com.vk.superapp.bridges.dto.analytics.MiniAppSettingsBoxType), from its callers.
package com.vk.superapp.bridges.dto.analytics

enum class MiniAppSettingsBoxType {
    SETTINGS_BOX_ALLOW_NOTIFICATIONS,
    SETTINGS_BOX_GET_EMAIL,
    SETTINGS_BOX_GET_PHONE,
    SETTINGS_BOX_GET_GEODATA,
    SETTINGS_BOX_JOIN_GROUP;
}
