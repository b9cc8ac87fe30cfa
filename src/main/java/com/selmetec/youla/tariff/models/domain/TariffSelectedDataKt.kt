/*
 * Builds the benefit request DTO from a TariffSelectedData selection.
 */
@file:JvmName("TariffSelectedDataKt")

package com.selmetec.youla.tariff.models.domain

import com.selmetec.youla.tariff.models.dto.TariffBenefitRequest

/**
 * category and geoType must be non-null or !! throws NullPointerException; unselected package
 * slots pass null ids.
 */
fun TariffSelectedData.toRequestParams() = TariffBenefitRequest(
        packageId = limit?.id,
        categorySlugId = category!!.slug,
        geoType = geoType!!.id,
        boostPackageId = vasBoost?.id,
        turboPackageId = vasTurbo?.id,
        premiumPackageId = vasPremium?.id,
        superPackageId = vasSuper?.id,
        isDeleted = isDeleted
)
