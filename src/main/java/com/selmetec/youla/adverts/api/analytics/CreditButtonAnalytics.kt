/*
 * Analytics events for a credit button, from drawn through shown, request, response and click,
 * each identified by slot id and product id.
 */
package com.selmetec.youla.adverts.api.analytics

interface CreditButtonAnalytics {

    fun sendCreditButtonDrawn(
        slotId: Int,
        productId: String
    )

    fun sendCreditButtonShow(
        slotId: Int,
        productId: String
    )

    fun sendCreditButtonRequest(
        slotId: Int,
        productId: String
    )

    fun sendCreditButtonResponse(
        slotId: Int,
        productId: String
    )

    fun sendCreditButtonClick(
        slotId: Int,
        productId: String
    )
}
