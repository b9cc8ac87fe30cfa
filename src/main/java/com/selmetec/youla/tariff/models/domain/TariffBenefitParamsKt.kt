/*
 * Copies benefit params into a TariffBenefitRequest by position, so this argument order must match
 * that constructor's parameter order.
 */
@file:JvmName("TariffBenefitParamsKt")

package com.selmetec.youla.tariff.models.domain

import com.selmetec.youla.tariff.models.dto.TariffBenefitRequest

fun TariffBenefitParams.toRequestParams(): TariffBenefitRequest = TariffBenefitRequest(
	limitId,
	categorySlug,
	geoType,
	vasBoostId,
	vasTurboId,
	vasPremiumId,
	vasSuperId,
	isDeleted,
	userBenefitId
)
