/*
 * Describes one publishing type as Gson maps it from JSON: its texts, costs, status flags,
 * packets, features and banners, plus the fields used when creating a tariff. Each property is
 * filled from the JSON key named in its SerializedName annotation. Nested lists and objects are
 * mapped into their own classes in the same way.
 */
package com.selmetec.youla.models.dto

import com.selmetec.youla.data.model.entity.Icon
import com.google.gson.annotations.SerializedName

/**
 * Several properties have different names from their keys: category_slug_id maps to categorySlug,
 * is_limits_max_size_reached to isLimitsMaxSize, and icon to iconForCreateTariff. To find where a
 * JSON key lands, search by the annotation, not by the property name. The non-null Boolean flags
 * compile to primitive fields, so a missing key leaves them false. isTrialTariff is nullable, so
 * it stays null when its key is missing. Renaming a Kotlin property does not change parsing while
 * its annotation stays the same, but changing an annotation value breaks the mapping.
 */
class LimitsPublishType(
        @SerializedName("type") val type: String,

        @SerializedName("category_slug_id") val categorySlug: String?,
        @SerializedName("geo_type") val geoType: LimitsGeoType?,
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String,
        @SerializedName("button_text") val buttonText: String,
        @SerializedName("cost") val cost: Long?,
        @SerializedName("original_cost") val originalCost: Long?,
        @SerializedName("discount") val discount: Int?,
        @SerializedName("limit_id") val limitId: String?,
        @SerializedName("list_title") val listTitle: String?,
        @SerializedName("list_description") val listDescription: String?,
        @SerializedName("about_url") val aboutUrl: String?,
        @SerializedName("offer_url") val offerUrl: String?,
        @SerializedName("category") val category: LimitsCategory,
        @SerializedName("packets") val packets: List<LimitsPacket>?,
        @SerializedName("status_text") val statusText: String?,
        @SerializedName("label_text") val labelText: String?,
        @SerializedName("single_cost") val singleCost: Int?,
        @SerializedName("is_payment_waiting") val isPaymentWaiting: Boolean,
        @SerializedName("is_b2b") val isB2b: Boolean,
        @SerializedName("is_active") val isActive: Boolean,
        @SerializedName("is_limits_max_size_reached") val isLimitsMaxSize: Boolean,
        @SerializedName("tariff_id") val tariffId: String?,
        @SerializedName("is_benefit_exists") val isBenefitExists: Boolean,
        @SerializedName("advantages") val advantages: List<LimitsAdvantage>?,
        @SerializedName("features") val features: List<LimitsFeature>?,
        @SerializedName("paid_features") val paidFeatures: List<LimitsPaidFeature>?,
        @SerializedName("b2b_banner") val b2bBanner: LimitsB2bBanner?,
        @SerializedName("b2b_threshold_banner") val b2bThresholdBanner: LimitsB2bBanner?,
        @SerializedName("features_order") val featuresOrder: List<String>?,
        @SerializedName("title_for_create") val titleForCreateTariff: String?,
        @SerializedName("subtitle_for_create") val subTitleForCreateTariff: String?,
        @SerializedName("description_for_create") val descriptionForCreateTariff: String?,
        @SerializedName("icon") val iconForCreateTariff: Icon?,
        @SerializedName("is_trial") val isTrialTariff: Boolean?,
        @SerializedName("bundle_id") val bundleId: String?,
        @SerializedName("benefit_description") val benefitDescription: String?,
        @SerializedName("duration_text") val durationText: String?,
        @SerializedName("price_text") val priceText: String?,
        @SerializedName("button_info_text") val buttonInfoText: String?,
        @SerializedName("payment_selection_description") val paymentSelectionDescription: String?
)
