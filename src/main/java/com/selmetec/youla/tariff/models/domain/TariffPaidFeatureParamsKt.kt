/*
 * Turns the parameters into a request, passing slug, option slug and selection in that order; the
 * JVM class name is fixed.
 */
@file:JvmName("TariffPaidFeatureParamsKt")

package com.selmetec.youla.tariff.models.domain

import com.selmetec.youla.tariff.models.dto.TariffPaidFeatureRequest

fun TariffPaidFeatureParams.toRequestParams() =
    TariffPaidFeatureRequest(
        this@toRequestParams.slug,
        this@toRequestParams.slugOption,
        this@toRequestParams.isSelected
    )
