/*
 * Parcelable value/title pair that Gson maps from JSON, used as one selectable option.
 */
package com.ixrevan.sns.core.data.source.applicant.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Option(
    @SerializedName("value") val value: String?,
    @SerializedName("title") val title: String?,
) : Parcelable {

    /**
     * Renders the title, or an empty string when it is null.
     */
    override fun toString(): String = title.orEmpty()
}
