/*
 * Converts tariff plan DTOs into domain entities using extension functions. The list conversion
 * maps each plan through the single-plan conversion and forwards the same three action mappers to
 * it unchanged. The single-plan conversion passes those mappers on to its action conversion and
 * converts its features one to one.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.tariff.plans.data.dto.TariffPlanDto
import com.selmetec.youla.tariff.plans.data.dto.TariffPlansDto
import com.selmetec.youla.tariff.plans.domain.model.TariffPlanEntity
import com.selmetec.youla.tariff.plans.domain.model.TariffPlansEntity

/**
 * The three mappers are not used here directly. They are only forwarded, so every plan's action is
 * converted with the same instances. Both lists keep their size and order, and empty input lists
 * give empty entity lists.
 */
fun TariffPlansDto.toTariffPlansEntity(
    tariffPlanActionStyleMapper: TariffPlanActionStyleMapper,
    tariffActionTypeMapper: TariffActionTypeMapper,
    tariffActionPlaceMapper: TariffActionPlaceMapper
): TariffPlansEntity =
    TariffPlansEntity(
        priceSetId = priceSetId,
        features = features.map { dto ->
            dto.toTariffFeatureEntity()
        },
        tariffPlans = tariffPlans.map { dto ->
            dto.toTariffPlanEntity(
                tariffPlanActionStyleMapper = tariffPlanActionStyleMapper,
                tariffActionTypeMapper = tariffActionTypeMapper,
                tariffActionPlaceMapper = tariffActionPlaceMapper
            )
        },
        title = title,
        offerUrl = offerUrl
    )

/**
 * Fields are copied as they are, with three exceptions. The icon is kept only as the url of its
 * converted entity, the action goes through the shared mappers, and each feature goes through the
 * plain feature conversion below.
 */
fun TariffPlanDto.toTariffPlanEntity(
    tariffPlanActionStyleMapper: TariffPlanActionStyleMapper,
    tariffActionTypeMapper: TariffActionTypeMapper,
    tariffActionPlaceMapper: TariffActionPlaceMapper
): TariffPlanEntity =
    TariffPlanEntity(
        planId = planId,
        slug = slug,
        name = name,
        description = description,
        icon = icon.toIconEntity().url,
        priceText = priceText,
        pricePeriodText = pricePeriodText,
        paymentPrice = paymentPrice,
        isActive = isActive,
        isDefer = isDefer,
        isSelected = isSelected,
        action = action.toTariffActionEntity(
            tariffPlanActionStyleMapper = tariffPlanActionStyleMapper,
            tariffActionTypeMapper = tariffActionTypeMapper,
            tariffActionPlaceMapper = tariffActionPlaceMapper
        ),
        features = features.map { dto ->
            dto.toTariffPlanFeatureEntity()
        }
    )

/**
 * This is a plain field copy with no mapper dependencies, so it can be called on its own.
 */
fun TariffPlanDto.FeatureDto.toTariffPlanFeatureEntity(): TariffPlanEntity.FeatureEntity =
    TariffPlanEntity.FeatureEntity(
        slug = slug,
        count = count,
        isUnlimited = isUnlimited
    )
