/*
 * Four named integer constants, numbered 1 to 4 in order.
 */
package com.selmetec.youla.payment_services.models

object SipUniSource {
    const val TARIFF_MONEY = 1
    const val TARIFF_MAX = 2
    const val PACKETS_MONEY = 3
    const val PACKETS_MAX = 4
}
