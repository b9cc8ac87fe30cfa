/*
 * Gson-mapped, parcelable record of one dispute event, linked to a dispute and an order by their
 * ids. The type field holds one of the codes in Type, and the four text fields may be null when
 * the JSON omits them.
 */
package com.selmetec.youla.messenger.models.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class DisputeEntity(
        @SerializedName("type")
        val type: Int,
        @SerializedName("dispute_id")
        val disputeId: String,
        @SerializedName("order_id")
        val orderId: String,
        @SerializedName("description")
        val description: String?,
        @SerializedName("reason_text")
        val reason: String?,
        @SerializedName("resolution_text")
        val resolution: String?,
        @SerializedName("title")
        val title: String?
) : Parcelable {

    /**
     * Codes for type grouped by tens: 1x order steps, 2x dispute open and close, 3x resolution
     * proposals and answers, 4x arbitrage.
     */
    object Type {
        const val ORDER_PAY: Int = 10
        const val ORDER_GIVEN: Int = 11
        const val DISPUTE_OPEN: Int = 20
        const val DISPUTE_CLOSE: Int = 21
        const val RESOLUTION_PROPOSE: Int = 30
        const val RESOLUTION_APPROVE: Int = 31
        const val RESOLUTION_DENY: Int = 32
        const val RESOLUTION_PROPOSE_ARBITER: Int = 33
        const val DISPUTE_MOVED_TO_ARBITRAGE: Int = 40
        const val ARBITER_ATTACHED: Int = 41
    }
}
