/*
 * Models a tariff info response as a tree of Gson-mapped classes. The root holds three optional
 * tariff slots, an optional saved card and a list of actions, and each tariff nests its payment
 * method, field rows, benefits and features. The classes hold data only, with no methods or shared
 * state. Gson matches each property to the JSON key in its @SerializedName annotation rather than
 * to the Kotlin name, so a property can be renamed without touching the JSON, while editing an
 * annotation string changes which key is read.
 */
package com.selmetec.youla.tariff.models.dto

import com.selmetec.youla.data.model.entity.Icon
import com.google.gson.annotations.SerializedName

/**
 * The three tariff slots and the card are nullable, so callers must check each one before use,
 * while showAction and actions are declared non-null.
 */
class TariffInfoDto(
        @SerializedName("show_action") val showAction: String,
        @SerializedName("tariff_active") val tariffActive: TariffDto?,
        @SerializedName("tariff_deferred") val tariffDeferred: TariffDto?,
        @SerializedName("tariff_for_payment") val tariffForPayment: TariffDto?,
        @SerializedName("user_card") val userCard: UserCardDto?,
        @SerializedName("actions") val actions: List<TariffActionDto>
) {

        /**
         * isCurrent is the only nullable Boolean here, so a missing value has to be told apart
         * from false; isExpired and isExpiringSoon are separate flags kept as sent.
         */
        class UserCardDto(
                @SerializedName("id") val id: String,
                @SerializedName("mask") val mask: String,
                @SerializedName("vendor_name") val vendorName: String,
                @SerializedName("vendor_code") val vendorCode: String,
                @SerializedName("vendor_icon") val vendorIcon: Icon?,
                @SerializedName("bank_code") val bankCode: String,
                @SerializedName("bank_icon") val bankIcon: Icon?,
                @SerializedName("is_withdrawal") val isWithdrawal: Boolean,
                @SerializedName("expiration_text") val expirationText: String,
                @SerializedName("is_expired") val isExpired: Boolean,
                @SerializedName("type") val type: Int,
                @SerializedName("is_current") val isCurrent: Boolean?,
                @SerializedName("is_expiring_soon") val isExpiringSoon: Boolean
        )

        /**
         * One type serves the active, deferred and for-payment slots of the root; the two dates
         * are plain Long values with no unit fixed here, and the notice pair, tabTitle and
         * priceToPay are the only nullable fields.
         */
        class TariffDto(
                @SerializedName("id") val id: String,
                @SerializedName("price_set_id") val priceSetId: String,
                @SerializedName("date_active_from") val dateActiveFrom: Long,
                @SerializedName("date_active_to") val dateActiveTo: Long,
                @SerializedName("status") val status: Int,
                @SerializedName("autoprolongation") val isAutoprolongation: Boolean,
                @SerializedName("payment_method") val paymentMethod: PaymentMethodDto,
                @SerializedName("tariff_title") val tariffTitle: String,
                @SerializedName("notice_text") val noticeText: String?,
                @SerializedName("notice_style") val noticeStyle: String?,
                @SerializedName("offer_url") val offerUrl: String,
                @SerializedName("fields_info") val fieldsInfo: List<FieldInfoDto>,
                @SerializedName("benefits") val benefits: List<BenefitDto>,
                @SerializedName("features") val features: List<TariffFeatureDto>,
                @SerializedName("benefits_title") val benefitsTitle: String,
                @SerializedName("features_title") val featuresTitle: String,
                @SerializedName("tab_title") val tabTitle: String?,
                @SerializedName("price_to_pay") val priceToPay: Long?
        ) {

                // A benefit group whose own icon may be null, though each entry's icon is declared
                // non-null.
                class BenefitDto(
                        @SerializedName("id") val id: String,
                        @SerializedName("title") val title: String,
                        @SerializedName("icon") val icon: Icon?,
                        @SerializedName("items") val items: List<ItemDto>

                ) {

                        /**
                         * size and used are raw integers kept apart from the ready-made sizeText,
                         * so nothing here derives the text from the numbers.
                         */
                        class ItemDto(
                                @SerializedName("type") val type: String,
                                @SerializedName("title") val title: String,
                                @SerializedName("icon") val icon: Icon,
                                @SerializedName("size_text") val sizeText: String,
                                @SerializedName("size") val size: Int,
                                @SerializedName("used") val used: Int
                        )

                }


                // id is an Int, unlike the String ids of the other classes here.
                class PaymentMethodDto(
                        @SerializedName("id") val id: Int,
                        @SerializedName("icon") val icon: Icon?,
                        @SerializedName("text") val text: String,
                        @SerializedName("is_editable") val isEditable: Boolean,
                        @SerializedName("is_visible") val isVisible: Boolean
                )

                // One titled row of tariff details; only text may be null.
                class FieldInfoDto(
                        @SerializedName("field") val field: String,
                        @SerializedName("type") val type: String,
                        @SerializedName("title") val title: String,
                        @SerializedName("text") val text: String?,
                        @SerializedName("style") val style: String
                )

        }
}
