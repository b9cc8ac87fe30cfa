package com.vk.api.generated.orders.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson fills these fields by their serialized names, and Parcelize writes all ten to a parcel, so
 * a field renamed in Kotlin must keep its serialized name.
 */
@Parcelize
public data class OrdersOrderDto(
    @SerializedName("amount")
    public val amount: String,
    @SerializedName("app_order_id")
    public val appOrderId: String,
    /**
     * Date when the order was created
     */
    @SerializedName("date")
    public val date: String,
    /**
     * Order ID
     */
    @SerializedName("id")
    public val id: String,
    /**
     * ID of the item user had ordered
     */
    @SerializedName("item")
    public val item: String,
    /**
     * User ID who received the order
     */
    @SerializedName("receiver_id")
    public val receiverId: String,
    @SerializedName("status")
    public val status: StatusDto,
    /**
     * User ID who placed the order
     */
    @SerializedName("user_id")
    public val userId: String,
    /**
     * Cancellation transaction ID
     */
    @SerializedName("cancel_transaction_id")
    public val cancelTransactionId: String? = null,
    /**
     * Transaction ID
     */
    @SerializedName("transaction_id")
    public val transactionId: String? = null,
) : Parcelable {
    /**
     * Gson matches status by each constant's serialized name. A string with no matching constant
     * leaves status null despite its non-null type.
     */
    @Parcelize
    public enum class StatusDto(
        public val value: String,
    ) : Parcelable {
        /**
         * Keep the serialized name and value identical for each constant.
         */
        @SerializedName("created")
        CREATED("created"),
        @SerializedName("charged")
        CHARGED("charged"),
        @SerializedName("refunded")
        REFUNDED("refunded"),
        @SerializedName("chargeable")
        CHARGEABLE("chargeable"),
        @SerializedName("cancelled")
        CANCELLED("cancelled"),
        @SerializedName("declined")
        DECLINED("declined"),
    }
}
