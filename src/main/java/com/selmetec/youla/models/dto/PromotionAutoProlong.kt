/*
 * Parcelable flag from the can_prolong key telling whether a promotion can be auto-prolonged;
 * Parcelize generates its parcel code.
 */
package com.selmetec.youla.models.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotionAutoProlong(
    @SerializedName("can_prolong")
    @JvmField
    val canAutoProlong: Boolean,
) : Parcelable
