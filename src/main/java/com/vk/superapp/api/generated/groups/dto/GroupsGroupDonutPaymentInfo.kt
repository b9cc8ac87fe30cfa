/*
 * Gson-mapped model of a group's donut payment details: a required subscription status plus
 * optional price, next-payment-date and period values that stay null when the JSON omits them. The
 * nested Status enum maps each wire string to a constant through SerializedName.
 */
package com.vk.superapp.api.generated.groups.dto

import com.google.gson.annotations.SerializedName

/**
 * VK PaymentInfo
 *
 * @param status - Subscription status
 */
data class GroupsGroupDonutPaymentInfo (
    @SerializedName("status")
    val status: Status,
    @SerializedName("max_price")
    val maxPrice: Int? = null,
    @SerializedName("price_for_user")
    val priceForUser: Int? = null,
    @SerializedName("next_payment_date")
    val nextPaymentDate: Int? = null,
    @SerializedName("min_price")
    val minPrice: Int? = null,
    @SerializedName("current_period")
    val currentPeriod: Int? = null
) {
    /**
     * Subscription status
     *
     * Values: CAN_SUBSCRIBE,CAN_RESUBSCRIBE,CAN_CHANGE_AMOUNT,FORBIDDEN
     */
    enum class Status(val value: String) {
        /**
         * Gson decodes by the annotation's string, not by value, so the two must change together.
         */
        @SerializedName("can_subscribe")
        CAN_SUBSCRIBE("can_subscribe"),
        @SerializedName("can_resubscribe")
        CAN_RESUBSCRIBE("can_resubscribe"),
        @SerializedName("can_change_amount")
        CAN_CHANGE_AMOUNT("can_change_amount"),
        @SerializedName("forbidden")
        FORBIDDEN("forbidden")
    }
}
