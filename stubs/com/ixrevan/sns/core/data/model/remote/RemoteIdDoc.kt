// Stand-in for the verification SDK copy's missing uploaded identity-document image record.
package com.ixrevan.sns.core.data.model.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** What the service answers for one uploaded image; imageId is what a questionnaire answer stores. */
@Parcelize
data class RemoteIdDoc(
    @SerializedName("idDocType") val idDocType: String? = null,
    @SerializedName("idDocSubType") val idDocSubType: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("imageId") var imageId: String? = null,
) : Parcelable
