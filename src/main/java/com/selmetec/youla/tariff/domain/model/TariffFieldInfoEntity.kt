/*
 * Holds one labelled row of tariff details: which field it describes, whether it is shown as text
 * or payment, and its color.
 */
package com.selmetec.youla.tariff.domain.model

class TariffFieldInfoEntity(
    val field: Field,
    val type: Type,
    val title: String,
    val text: String?,
    val style: TariffTextColor
) {
    enum class Field {
        STATUS,
        PRICE,
        NEXT_PRICE,
        PAYMENT_METHOD,
        ACTIVE_TO,
        DATE_PAYMENT,
        DATE_TRANSITION,
        UNKNOWN
    }

    enum class Type {
        TEXT,
        PAYMENT
    }
}
