package com.vk.superapp.api.dto.birthday

import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.external.miniapp.net.app.WebImage

/**
 * Title is the only field that cannot be null; every other part may be absent.
 */
data class SuperAppBirthdayResponse(
    val title: String,
    val image: WebImage?,
    val subtitle: String?,
    val backgroungLottieUrl: String?,
    val app: WebApiApplication?,
    val button: SuperAppBirthdayButton?,
    val coupons: List<SuperAppBirthdayItem>?,
)
