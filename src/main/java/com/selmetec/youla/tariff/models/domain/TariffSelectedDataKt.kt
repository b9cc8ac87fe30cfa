@file:JvmName("TariffSelectedDataKt")

package com.selmetec.youla.tariff.models.domain

import com.selmetec.youla.tariff.models.dto.TariffBenefitRequest

/**
 * Throws NullPointerException if category or geoType is null; a null limit just leaves
 * selectedPackageId null.
 */
fun TariffSelectedData.toRequestParams() = TariffBenefitRequest(
        selectedPackageId = limit?.id,
        productCategory = category!!.slug,
        geoId = geoType!!.id,
        boostPackageId = vasBoost?.id,
        turboPackageId = vasTurbo?.id,
        premiumPackageId = vasPremium?.id,
        superPackageId = vasSuper?.id,
        deleted = isDeleted
)
