/*
 * Converts the mutation's response data into a GroupPublishEntity and translates the server's
 * action type into the entity's own enum.
 */
@file:JvmName("GroupPublishEntityKt")

package com.selmetec.youla.features.own_profile.product_list.group_publish

import com.selmetec.youla.GroupPublishProductsMutation
import com.selmetec.youla.features.own_profile.product_list.group_publish.GroupPublishEntity.ActionType
import com.selmetec.youla.type.TariffProductsPublishResultActionType

/**
 * Only TARIFF_SETTINGS and CLOSE_POPUP keep their names, and every other server value becomes
 * UNKNOWN.
 */
fun TariffProductsPublishResultActionType.toActionType(): ActionType {
    return when (this) {
        TariffProductsPublishResultActionType.TARIFF_SETTINGS -> ActionType.TARIFF_SETTINGS
        TariffProductsPublishResultActionType.CLOSE_POPUP -> ActionType.CLOSE_POPUP
        else -> ActionType.UNKNOWN
    }
}

fun GroupPublishProductsMutation.Data.toGroupPublishEntity(): GroupPublishEntity {
    // If tariffProducts or publish is null, the result is an entity with empty texts and an
    // UNKNOWN action, so callers never receive null.
    return this.tariffProducts?.publish?.run {
        GroupPublishEntity(
            title = header,
            description = text,
            actionText = actionText,
            actionType = actionType.toActionType()
        )
    } ?: GroupPublishEntity("", "", "", ActionType.UNKNOWN)
}
