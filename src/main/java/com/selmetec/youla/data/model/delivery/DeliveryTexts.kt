/*
 * Holds the link targets, link labels and status texts for the enabled, disabled and unavailable
 * delivery states, read from JSON by Gson through the SerializedName keys and made Parcelable so
 * it can travel in an Intent or Bundle.
 */
package com.selmetec.youla.data.model.delivery

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every field is a non-null String with no default, and Parcelize builds the parcel code from
 * these seven properties in declaration order.
 */
@Parcelize
data class DeliveryTexts (
    @SerializedName("link_delivery_enabled")
    val linkDeliveryEnabled : String,
    @SerializedName("link_delivery_enabled_name")
    val linkNameDeliveryEnabled : String,
    @SerializedName("link_delivery_disabled")
    val linkDeliveryDisabled : String,
    @SerializedName("link_delivery_disabled_name")
    val linkNameDeliveryDisabled : String,
    @SerializedName("text_delivery_enabled")
    val textDeliveryEnabled : String,
    @SerializedName("text_delivery_disabled")
    val textDeliveryDisabled : String,
    @SerializedName("text_delivery_unavailable")
    val textDeliveryUnavailable : String
): Parcelable
