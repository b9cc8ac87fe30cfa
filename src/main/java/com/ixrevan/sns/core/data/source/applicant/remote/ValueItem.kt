/*
 * Parcelable Gson wrapper for a single "value" string, defaulting to empty.
 */
package com.ixrevan.sns.core.data.source.applicant.remote

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
internal data class ValueItem(
    @SerializedName("value")
    var value: String? = ""
) : Parcelable
