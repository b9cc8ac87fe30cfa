/*
 * Describes one tariff as a plain data holder that Gson fills from JSON, with each property bound
 * to its JSON key by @SerializedName. The JSON key, not the Kotlin name, decides what gets parsed:
 * isDeffer reads "is_deferred" and webDetailUrl reads "web_edit_url". Nested benefits, features,
 * payment method, card and next-payment info are parsed into their own types in the same pass.
 */
package com.selmetec.youla.tariff.models.dto

import com.selmetec.youla.data.model.bank_cards.UserCard
import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields reflectively, so a key that is missing from the JSON can leave even a non-null
 * property such as statusTitle holding null. Only tariffSlugId, userId, statusDescription,
 * offerUrl, upgradePrice, userCard and infoPaymentNext are declared nullable. Being a data class,
 * two tariffs compare equal only when every property matches, including the benefits and features
 * lists.
 */
data class Tariff(
        @SerializedName("id")
        val id: String,
        @SerializedName("root_id")
        val rootId: String,

        @SerializedName("tariff_slug_id")
        val tariffSlugId: String?,
        @SerializedName("tariff_title")
        val tariffTitle: String,
        @SerializedName("user_id")
        val userId:String?,
        @SerializedName("is_active")
        val isActive: Boolean,
        @SerializedName("is_deferred")
        val isDeffer: Boolean,
        @SerializedName(value = "is_downgrade_available")
        val isDowngradeAvailable: Boolean,

        @SerializedName("migration_type")
        val migrationType: Int,
        @SerializedName("cost")
        val cost: Long,
        @SerializedName("price_payment_next")
        val pricePaymentNext: Long,
        @SerializedName("status")
        val status: Int,
        @SerializedName("status_title")
        val statusTitle: String,
        @SerializedName("payment_method")
        val paymentMethod: TariffPaymentMethod,
        @SerializedName("is_upgrade_exists")
        val isUpgradeExists: Boolean,
        @SerializedName("status_description")
        val statusDescription: String?,
        @SerializedName("status_level")
        val statusLevel: Int,


        @SerializedName("web_edit_url")
        val webDetailUrl: String,
        @SerializedName("offer_url")
        val offerUrl: String?,
        @SerializedName("date_active_from")
        val dateActiveFrom: Long,
        @SerializedName("date_active_to")
        val dateActiveTo: Long,
        @SerializedName("date_payment_next")
        val datePaymentNext: Long,
        @SerializedName("autoprolongation")
        val autoprolongation: Boolean,
        @SerializedName("price_set_id")
        val priceSetId: String,
        @SerializedName("is_b2b")
        val isB2b: Boolean,
        @SerializedName("is_editable")
        val isEditable: Boolean,
        @SerializedName("benefits")
        val benefits: List<TariffBenefit>,
        @SerializedName("features")
        val features: List<TariffFeature>,
        @SerializedName(value = "upgrade_price")
        val upgradePrice: Long?,
        @SerializedName("is_trial")
        val isTrial:Boolean,
        @SerializedName(value = "user_card")
        val userCard: UserCard?,
        @SerializedName("info_payment_next")
        val infoPaymentNext: TariffInfoPaymentNext?
)
