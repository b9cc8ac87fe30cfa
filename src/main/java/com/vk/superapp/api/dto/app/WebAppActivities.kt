/*
 * Holds an activity's id, name, icon images, optional badge and app id.
 */
package com.vk.superapp.api.dto.app

import com.vk.external.miniapp.net.app.WebImage

data class WebAppActivities(
    val activityId: String,
    val name: String,
    val icons: WebImage,
    val badge: String?,
    val appId: Int
)
