/*
 * Gson-mapped, parcelable response carrying a token and video ident options, both nullable.
 */
package com.ixrevan.sns.core.data.source.applicant.remote

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoIdentApplyResponse(
    @SerializedName("token") val token: String?,
    @SerializedName("options") val options: VideoIdentOptions?,
) : Parcelable
