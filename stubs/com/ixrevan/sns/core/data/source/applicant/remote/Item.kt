// Stand-in for the verification SDK copy's missing questionnaire item (one question of a section).
package com.ixrevan.sns.core.data.source.applicant.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Every field but the question id may be missing from the JSON. format is "name" or "name:arg" (see getFieldFormat). */
@Parcelize
data class Item(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("format") val format: String? = null,
    @SerializedName("required") val required: Boolean? = null,
    @SerializedName("placeholder") val placeholder: String? = null,
    @SerializedName("condition") val condition: String? = null,
    @SerializedName("options") val options: List<Option>? = null,
) : Parcelable
