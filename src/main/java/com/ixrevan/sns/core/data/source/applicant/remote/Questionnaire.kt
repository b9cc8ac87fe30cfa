/*
 * Parcelable questionnaire: an id plus untyped section data keyed by string.
 */
package com.ixrevan.sns.core.data.source.applicant.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class Questionnaire(
    @SerializedName("id") val id: String?,
    @SerializedName("sections") var sections: @RawValue MutableMap<String, Any>? = mutableMapOf(),
) : Parcelable
