/*
 * Describes one tariff as an immutable value: its validity window, payment setup, status, display
 * texts and nested notice, field, benefit and feature lists.
 */
package com.selmetec.youla.tariff.domain.model

import com.selmetec.youla.tariff.models.domain.TariffFeatureEntity

/**
 * Data-class equals and hashCode cover every constructor property, but NoticeEntity and
 * TariffFieldInfoEntity are plain classes, so those parts compare by reference.
 */
data class TariffEntity(
    val id: String,
    val priceSetId: String,
    val dateActiveFrom: Long,
    val dateActiveTo: Long,
    val status: Status,
    val isAutoprolongation: Boolean,
    val paymentMethod: PaymentMethodEntity,
    val tariffTitle: String,
    val notice: NoticeEntity?,
    val offerUrl: String,
    val fieldsInfo: List<TariffFieldInfoEntity>,
    val benefits: List<TariffBenefitEntity>,
    val features: List<TariffFeatureEntity>,
    val benefitsTitle: String,
    val featuresTitle: String,
    val tabTitle: String,
    val priceToPay: Long?
) {
    class NoticeEntity(
        val text: String,
        val color: TariffTextColor
    )

    enum class Status {
        NEW,
        DEFERRED,
        WAIT_RECEIPT_OF_FUNDS,
        ACTIVE,
        ERROR_PAY_FORM,
        ERROR_PAY_AUTOPROLONG,
        CANCELED,
        UPGRADE,
        ARCHIVE,
        UNKNOWN
    }
}
