/*
 * Converts the GraphQL CategoryParams result into AdvertisementCategoryParamsData. It copies
 * siteZoneId and turns each product field into a Field built from its slug and rbAlias.
 */
package com.selmetec.youla.adverts.impl.internal.data.mapper

import com.selmetec.youla.AdvertisementCategoryParamsQuery
import com.selmetec.youla.adverts.api.data.AdvertisementCategoryParamsData
import javax.inject.Inject

internal class AdvertisementCategoryParamsMapper @Inject constructor() {

    fun map(from: AdvertisementCategoryParamsQuery.CategoryParams): AdvertisementCategoryParamsData {
        // A null productFields list becomes an empty list, so the result's productFields is never
        // null.
        return AdvertisementCategoryParamsData(
            siteZoneId = from.siteZoneId,
            productFields = from.productFields
                ?.map { it.toField() }
                .orEmpty()
        )
    }

    private fun AdvertisementCategoryParamsQuery.ProductField.toField(): AdvertisementCategoryParamsData.Field {
        return AdvertisementCategoryParamsData.Field(
            slug,
            rbAlias
        )
    }
}
