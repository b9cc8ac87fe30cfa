/*
 * Holds a device-permissions response: permission lists plus privacy policy and terms strings,
 * keyed for Gson and made Parcelable by @Parcelize.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so the class can be built with no arguments.
 */
@Parcelize
data class AppsGetDevicePermissionsResponseDto(
    @SerializedName("permissions")
    val permissions: List<String>? = null,
    @SerializedName("vk_connect_permissions")
    val vkConnectPermissions: List<AppsConnectPermissionsDto>? = null,
    @SerializedName("privacy_policy")
    val privacyPolicy: String? = null,
    @SerializedName("terms")
    val terms: String? = null,
) : Parcelable
