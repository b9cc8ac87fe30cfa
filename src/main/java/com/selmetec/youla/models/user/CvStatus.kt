/*
 * Enum that Gson maps from the strings "draft" and "published"; being Parcelable, it can travel
 * inside Parcelize models.
 */
package com.selmetec.youla.models.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CvStatus: Parcelable {
    @SerializedName(CV_STATUS_DRAFT)
    DRAFT,
    @SerializedName(CV_STATUS_PUBLISHED)
    PUBLISHED
}
