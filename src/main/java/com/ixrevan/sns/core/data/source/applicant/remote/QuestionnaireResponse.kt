/*
 * Questionnaire definition as Gson reads it from JSON: metadata strings plus a list of Section
 * items.
 */
package com.ixrevan.sns.core.data.source.applicant.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * _id and id are separate JSON keys; modifiable and createdAt stay unparsed strings.
 */
@Parcelize
internal data class QuestionnaireResponse(
    @SerializedName("_id") val _id: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("clientId") val clientId: String?,
    @SerializedName("modifiable") val modifiable: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("sections") val sections: MutableList<Section>?,
) : Parcelable
