/*
 * Holds a header's right-side content: an optional action button, icon button and circle icon.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All fields default to null, so a missing key leaves that part unset.
 */
@Parcelize
data class AtumVkuiHeaderRightDto(
    @SerializedName("action_button")
    val actionButton: AtumVkuiHeaderRightContentDto? = null,
    @SerializedName("icon_button")
    val iconButton: AtumVkuiIconButtonDto? = null,
    @SerializedName("circle_icon")
    val circleIcon: AtumVkuiHeaderCircleIconDto? = null,
) : Parcelable
