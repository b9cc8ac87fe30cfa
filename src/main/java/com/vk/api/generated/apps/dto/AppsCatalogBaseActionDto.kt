/*
 * Holds one catalog action that Gson reads from JSON: a required type plus optional launch
 * parameters and url, both null by default, and Parcelable so Android can pass it between
 * components.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsCatalogBaseActionDto(
    @SerializedName("type")
    val type: AppsCatalogBaseActionTypeDto,
    @SerializedName("app_launch_params")
    val appLaunchParams: AppsCatalogBaseAppLaunchParamsDto? = null,
    @SerializedName("url")
    val url: String? = null
) : Parcelable
