/*
 * Carries accessibility data read by Gson: a list of labels and an optional list of action
 * strings.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Actions is nullable, so a missing actions key leaves it null.
 */
@Parcelize
data class SuperAppAccessibilityDto(
    @SerializedName("labels")
    val labels: List<SuperAppAccessibilityLabelDto>,
    @SerializedName("actions")
    val actions: List<String>? = null,
) : Parcelable
