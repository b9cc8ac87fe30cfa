/*
 * Holds one purchasable limit package as Gson reads it from JSON, with each property bound to the
 * key in its annotation. It is Parcelable, so it can be put in a Bundle or Intent. Some property
 * names differ from their keys, such as originCost for original_cost, so renaming a property is
 * harmless but changing an annotation changes what is parsed.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading from the constructor properties, so adding or
 * reordering a property changes the parcel layout.
 */
@Parcelize
class TariffLimitPackage(
    @SerializedName("id")
    val id: String,
    @SerializedName("geo_type_id")
    val geoTypeId: String,
    @SerializedName("category_slug_id")
    val categorySlugId: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("size")
    val size: Int,
    @SerializedName("original_cost")
    val originCost: Long,
    @SerializedName("cost")
    val cost: Long,
    @SerializedName("single_original_cost")
    val singleOriginCost: Long,
    @SerializedName("single_cost")
    val singleCost: Long,
    @SerializedName("discount")
    val discount: Long,
    @SerializedName("profit")
    val profit: Long,
    @SerializedName("discount_text")
    val discountText: String,
    @SerializedName("duration_days")
    val durationDays: Int,
    @SerializedName("duration_text")
    val durationText: String,
    @SerializedName("package_id")
    val packageId: String,
    @SerializedName("boost_size")
    val boostSize: Int
) : Parcelable
