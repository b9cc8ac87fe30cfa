package com.vk.superapp.api.dto.checkout.response

import com.vk.superapp.api.dto.checkout.model.VkData3DS
import org.json.JSONObject

/**
 * State of one payment. When the bank asks for 3-D Secure, acsUrl and data3ds say where and with
 * what to continue.
 */
class TransactionStatusResponse(json: JSONObject) : VkCheckoutResponse(json) {

    val transactionStatus: VkCheckoutTransactionStatus =
        VkCheckoutTransactionStatus.parse(json.optString("transaction_status"))

    val acsUrl: String = json.optString("acs_url")

    val data3ds: VkData3DS? = json.optJSONObject("data_3ds")?.let(::VkData3DS)

    /**
     * DONE is a finished payment; every other state is UNKNOWN to the client and is polled on.
     */
    enum class VkCheckoutTransactionStatus {
        DONE,
        UNKNOWN;

        companion object {
            fun parse(value: String?): VkCheckoutTransactionStatus =
                if (value.equals("done", ignoreCase = true)) DONE else UNKNOWN
        }
    }
}
