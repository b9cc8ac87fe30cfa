/*
 * Gson maps the draft and published strings onto these values through the same constants that
 * getCvStatusFromString uses.
 */
package com.selmetec.youla.data.model.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CvStatus : Parcelable {
    @SerializedName(CV_STATUS_DRAFT)
    DRAFT,
    @SerializedName(CV_STATUS_PUBLISHED)
    PUBLISHED
}
