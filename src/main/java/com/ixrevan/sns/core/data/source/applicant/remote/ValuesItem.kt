/*
 * Parcelable Gson wrapper for the "values" string list, held in property value, defaulting to
 * empty.
 */
package com.ixrevan.sns.core.data.source.applicant.remote

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
internal data class ValuesItem(
    @SerializedName("values")
    var value: List<String>? = emptyList()
) : Parcelable
