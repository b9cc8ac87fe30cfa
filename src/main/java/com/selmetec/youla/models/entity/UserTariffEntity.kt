/*
 * Holds a tariff's id and title, which Gson reads by those names; it can be passed between
 * components as a Parcelable.
 */
package com.selmetec.youla.models.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserTariffEntity(
	@SerializedName("id")
	val id: String,
	@SerializedName("title")
	val title: String
) : Parcelable
