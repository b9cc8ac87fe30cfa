/*
 * Holds an order id and status string; isCharged and isWait compare the status with the "charged"
 * and "wait" constants.
 */
package com.vk.superapp.api.dto.app

class WebOrder(
    var orderId: Int,
    var status: String
) {
    /** Reads orders.buyItem's answer object. */
    constructor(json: org.json.JSONObject) : this(json.optInt("order_id"), json.optString("status"))

    fun isCharged(): Boolean = STATUS_CHARGED == status

    fun isWait(): Boolean = STATUS_WAIT == status

    companion object {
        const val STATUS_CHARGED = "charged"
        const val STATUS_WAIT = "wait"
    }
}
