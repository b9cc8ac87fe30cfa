/*
 * Serializable payment record with mutable fields, plus enums of payment types and subtypes. The
 * companion indexes both enums by exact constant name, so lookups are case-sensitive and match
 * "MTS", not the label "mts".
 */
package ru.albenix.amru.model

import java.io.Serializable

import ru.albenix.amru.R

data class Payment(
        var type: PaymentTypes? = null,
        var externalCode: String? = null,
        var recurring: Int = 0,
        var name: String? = null,
        var url: String? = null,
        var text: String? = null,
        var id: String? = null
) : Serializable {

    enum class PaymentTypes {
        CARD, MOBILE_PHONE, ELECTRONIC_MONEY;
    }

    enum class PaymentSubTypes(val label: String, val icon: Int) {
        CARD(label = "card", icon = R.drawable.ic_card),
        BEELINE(label = "beeline", icon = R.drawable.ic_beeline),
        MEGAFON(label = "megafon", icon = R.drawable.ic_megafon),
        MTS(label = "mts", icon = R.drawable.ic_mts),
        QIWI(label = "qiwi", icon = R.drawable.ic_qiwi),
        WEBMONEY(label = "webmoney", icon = R.drawable.ic_webmoney),
        YANDEXMONEY(label = "yandexmoney", icon = R.drawable.ic_yandexmoney),
        TELE2(label = "tele2", icon = R.drawable.ic_tele2);
    }

    companion object {
        /**
         * Public lookup from enum constant name to PaymentTypes; unknown keys yield null.
         */
        val paymentTypesMap: Map<String, PaymentTypes> = PaymentTypes.values().associateBy { it.name }

        private val mapOfPaymentIds: Map<String, PaymentSubTypes> = PaymentSubTypes.values().associateBy { it.name }

        @JvmStatic
        fun getIcon(paymentId: String): Int {
            // Unknown ids give -1 rather than null, e.g. getIcon("mts") returns -1 since only
            // "MTS" is a key.
            return mapOfPaymentIds[paymentId]?.icon ?: -1
        }

        fun getPaymentLabel(paymentId: String): String {
            // Falls back to the id itself, so "MTS" gives "mts" and an unknown "mts" passes
            // through unchanged.
            return mapOfPaymentIds[paymentId]?.label ?: paymentId
        }
    }
}
