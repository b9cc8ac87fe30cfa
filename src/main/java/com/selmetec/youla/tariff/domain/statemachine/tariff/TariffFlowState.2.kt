package com.selmetec.youla.tariff.domain.statemachine.tariff

import com.selmetec.youla.tariff.models.domain.PrepareData
import com.selmetec.youla.tariff.models.domain.TariffSelectedData

/**
 * Returns a copy filled from data with two exceptions: downgrade is only allowed while hasBenefit
 * is null or false, and categorySlug and geoTypeId are kept from the current presetData, not taken
 * from data.
 */
internal fun TariffFlowState.prepare(data: PrepareData) = copy(
    // Данные для файна
    tariffId = data.tariffId,
    trial = data.isTrial,
    autoprolong = data.autoprolong,
    active = data.isActive,
    priceSetId = data.priceSetId,
    deffer = data.isDeffer,
    downgradeAvailable = data.isDowngradeAvailable && (hasBenefit == null || hasBenefit == false),
    dateActiveFrom = data.dateActiveFrom,
    dateActiveTo = data.dateActiveTo,
    rootId = data.rootId,

    // Параметры для парсинга грида
    presetData = data.presetData.copy(
        categorySlug = presetData.categorySlug,
        geoTypeId = presetData.geoTypeId
    ),
    existsBenefits = data.packages,
    existsPaidFeatures = data.paidFeatures,

    // Выбранные настройки
    selectedData = TariffSelectedData(
        category = data.selectedCategory,
        geoType = data.selectedGeoType
    ),
    userPhone = data.userPhone,
    userName = data.userName
)
