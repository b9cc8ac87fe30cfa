/*
 * Converts the response DTO into the domain entity: fields are renamed one to one, actionType is
 * resolved through the mapper, and optionSlug is always null.
 */
@file:JvmName("StorePromoEntityKt")

package com.selmetec.youla.store.store_promo.domain

import com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper
import com.selmetec.youla.store.store_promo.data.dto.StorePromoDto

fun StorePromoDto.toStorePromoEntity(
    mapper: TariffActionTypeMapper
) = StorePromoEntity(
    headerDescription = description,
    actionButtonText = buttonText,
    actionButtonDescription = buttonDescription,
    actionType = mapper.map(actionType),
    tariffId = userTariffId,
    optionSlug = null
)
