/*
 * Turns a TariffPlanEntity into a plan list row, copying its id, name, flags and action.
 */
@file:JvmName("TariffPlansListViewStateMapperKt")

package com.selmetec.youla.tariff.plans.presentation.mapper

import com.selmetec.youla.base.utils.ktx.orOther
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.plans.domain.model.TariffPlanEntity
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanItem

/**
 * With pricePeriodText set, the description is the price and the period joined by a space;
 * otherwise orOther receives priceText.
 */
internal fun TariffPlanEntity.toPlanItem(
    isSelected: Boolean
): AdapterItem = TariffPlanItem(
    id = planId,
    title = name,
    description = (if (pricePeriodText != null) "$priceText $pricePeriodText" else null)
        .orOther(priceText),
    isActive = isActive,
    isSelected = isSelected,
    isDefer = isDefer,
    action = action.action
)
