/*
 * Describes a tariff preview read from JSON by Gson: its active period, costs, personal discount,
 * benefits, features, paid features, optional choices and the display texts around them, with a
 * trial flag. The nested lists use their own DTOs, such as TariffPreviewBenefit for each benefit.
 */
package com.selmetec.youla.tariff.models.dto

import com.google.gson.annotations.SerializedName

/**
 * Several properties are named differently from their JSON keys: remainingOriginCost reads
 * remaining_original_cost, discount reads personal_discount and benefit reads benefits. Properties
 * can be renamed freely, but the keys must match what the server sends. Only chices,
 * costDurationText, costSinceDateText and paymentSelectionDescription are nullable. Gson fills
 * fields by reflection, so a missing key for a non-null property is not rejected at parse time.
 * Unlike TariffParams, this class is not Parcelable.
 */
class TariffPreview(
    @SerializedName("type_view")
    val typeView: String,
    @SerializedName("date_active_from")
    val dateActiveFrom: Long,
    @SerializedName("date_active_to")
    val dateActiveTo: Long,
    @SerializedName("offer_url")
    val offerUrl: String,
    @SerializedName("days_count")
    val daysCount: Int,
    @SerializedName("original_cost")
    val originalCost: Long,

    @SerializedName("cost")
    val cost: Long,

    @SerializedName("remaining_cost")
    val remainingCost: Long,
    @SerializedName("remaining_original_cost")
    val remainingOriginCost: Long,
    @SerializedName("next_cost")
    val nextCost: Long,

    @SerializedName("remaining_personal_discount")
    val remainingDiscount: Long,
    @SerializedName("personal_discount")
    val discount: Long,
    @SerializedName("personal_discount_percent")
    val discountPercent: Long,

    @SerializedName("action_title")
    val actionTitle: String,

    @SerializedName("benefits")
    val benefit: List<TariffPreviewBenefit>,
    @SerializedName("features")
    val features: List<TariffFeature>,
    @SerializedName("paid_features")
    val paidFeatures: List<TariffPaidFeature>,
    @SerializedName("choices")
    val chices: List<TariffChoice>?,

    @SerializedName("vas_description")
    val vasDescription: String,
    @SerializedName("cost_duration_text")
    val costDurationText: String?,
    @SerializedName("cost_since_date_text")
    val costSinceDateText: String?,

    @SerializedName("current_subscription_payment_text")
    val currentSubscriptionPaymentText: String,
    @SerializedName("features_title")
    val featureTitle: String,
    @SerializedName("additional_features_title")
    val additionFeatureTitle: String,
    @SerializedName("subscription_price_text")
    val subscriptionPriceText: String,
    @SerializedName("current_subscription_duration")
    val currentSubscriptionDuration: String,
    @SerializedName("current_subscription_description")
    val currentSubscriptionDescription: String,
    @SerializedName("next_subscription_title")
    val nextSubscriptionTitle: String,
    @SerializedName("next_subscription_payment_text")
    val nextSubscriptionPaymentText: String,
    @SerializedName("payment_selection_description")
    val paymentSelectionDescription: String?,
    @SerializedName("is_trial")
    val isTrial: Boolean
)
