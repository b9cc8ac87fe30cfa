package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Action for messenger.
 *
 * @param actionHash - Action hash.
 * @param actionTitle - Action label.
 * @param app - App object.
 * @param launchUrl - Launch URL of the app.
 */
@Parcelize
data class AppsActionForMessengerDto(
    @SerializedName("action_title")
    val actionTitle: String,
    @SerializedName("action_hash")
    val actionHash: String? = null,
    @SerializedName("app")
    val app: AppsAppDto? = null,
    @SerializedName("launch_url")
    val launchUrl: String? = null,
) : Parcelable
