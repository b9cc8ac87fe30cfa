/*
 * Gson-mapped, parcelable section of a form holding its identity, title, description, condition
 * string, delimiter flag and items; every field is nullable, and items defaults to null.
 */
package com.ixrevan.sns.core.data.source.applicant.remote

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Section(
    @SerializedName("id") val id: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("condition") val condition: String?,
    @SerializedName("delimiter") val delimiter: Boolean?,
    @SerializedName("items") val items: List<Item>? = null,
) : Parcelable
