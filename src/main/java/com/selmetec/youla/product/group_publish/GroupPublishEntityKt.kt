/*
 * Maps the group-publish mutation response to a GroupPublishEntity. A missing publish block or
 * field becomes an empty string or an UNKNOWN action. Only TARIFF_SETTINGS and CLOSE_POPUP keep
 * their action; any other server value becomes UNKNOWN.
 */
@file:JvmName("GroupPublishEntityKt")

package com.selmetec.youla.product.group_publish

import com.selmetec.youla.GroupPublishProductsMutation
import com.selmetec.youla.type.TariffProductsPublishResultActionType

fun TariffProductsPublishResultActionType.toActionType(): GroupPublishEntity.ActionType =
    when (this) {
        TariffProductsPublishResultActionType.TARIFF_SETTINGS -> GroupPublishEntity.ActionType.TARIFF_SETTINGS
        TariffProductsPublishResultActionType.CLOSE_POPUP -> GroupPublishEntity.ActionType.CLOSE_POPUP
        else -> GroupPublishEntity.ActionType.UNKNOWN
    }

fun GroupPublishProductsMutation.Data.toGroupPublishEntity(): GroupPublishEntity {
    // Plain let runs even when publish is null, so a null block still yields an entity.
    return tariffProducts?.publish.let {
        GroupPublishEntity(
            title = it?.header ?: "",
            description = it?.text ?: "",
            actionText = it?.actionText ?: "",
            actionType = it?.actionType?.toActionType() ?: GroupPublishEntity.ActionType.UNKNOWN
        )
    }
}
