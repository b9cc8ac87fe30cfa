/*
 * Maps an auth app scope to a 28-sized outline drawable resource id by comparing the scope's name
 * with fixed strings. Matching is exact and case-sensitive. Any name not listed gives null, so
 * callers must handle a scope that has no icon. Several names share one icon: "messages" and
 * "group_messages" both use the messages icon, "notify" and "notifications" the notifications
 * icon, and "offline" and "app_widget" the compass icon.
 */
package com.vk.auth.utils

import androidx.annotation.DrawableRes
import com.vk.core.icons.sdk.generated.R
import com.vk.superapp.api.dto.auth.VkAuthAppScope

/**
 * Stateless, so iconForScope can be called from any place without setup.
 */
internal object VkScopeUtils {
    /**
     * Only scope.name is read; other fields of VkAuthAppScope do not affect the chosen icon.
     */
    @DrawableRes
    fun iconForScope(scope: VkAuthAppScope): Int? = when (scope.name) {
        "status" -> R.drawable.vk_icon_name_tag_outline_28
        "notify" -> R.drawable.vk_icon_notifications_28
        "friends" -> R.drawable.vk_icon_users_outline_28
        "photos" -> R.drawable.vk_icon_picture_outline_28
        "audio" -> R.drawable.vk_icon_music_outline_28
        "video" -> R.drawable.vk_icon_video_outline_28
        "pages" -> R.drawable.vk_icon_article_outline_28
        "docs" -> R.drawable.vk_icon_document_outline_28
        "offline" -> R.drawable.vk_icon_compass_outline_28
        "messages" -> R.drawable.vk_icon_messages_outline_28
        "notes" -> R.drawable.vk_icon_article_outline_28
        "wall" -> R.drawable.vk_icon_edit_outline_28
        "ads" -> R.drawable.vk_icon_advertising_outline_28
        "market" -> R.drawable.vk_icon_market_outline_28
        "groups" -> R.drawable.vk_icon_users_3_outline_28
        "stats" -> R.drawable.vk_icon_statistics_outline_28
        "email" -> R.drawable.vk_icon_mail_outline_28
        "phone" -> R.drawable.vk_icon_phone_outline_28
        "stories" -> R.drawable.vk_icon_camera_outline_28
        "wallmenu" -> R.drawable.vk_icon_newsfeed_outline_28
        "app_widget" -> R.drawable.vk_icon_compass_outline_28
        "manage" -> R.drawable.vk_icon_settings_outline_28
        "adsweb" -> R.drawable.vk_icon_advertising_outline_28
        "leads" -> R.drawable.vk_icon_target_outline_28
        "group_messages" -> R.drawable.vk_icon_messages_outline_28
        "notifications" -> R.drawable.vk_icon_notifications_28
        "general_info" -> R.drawable.vk_icon_user_circle_outline_28
        "general" -> R.drawable.vk_icon_info_circle_outline_28
        "geo_data" -> R.drawable.vk_icon_place_outline_28
        "phone_number" -> R.drawable.vk_icon_phone_outline_28
        else -> null
    }
}
