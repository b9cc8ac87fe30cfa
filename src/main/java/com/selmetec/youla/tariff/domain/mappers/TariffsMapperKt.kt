/*
 * Shared fallback margin for tariff info blocks, eight dp converted to pixels.
 */
@file:JvmName("TariffsMapperKt")

package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.base.utils.ktx.getDpToPx

val TARIFF_INFO_BLOCK_FALLBACK_MARGIN = 8.getDpToPx()
