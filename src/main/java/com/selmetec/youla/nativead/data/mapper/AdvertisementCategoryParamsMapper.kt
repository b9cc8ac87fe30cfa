/*
 * Converts GraphQL category params into AdvertisementCategoryParamsData. It copies siteZoneId and
 * turns each product field into a slug and rbAlias pair. A null field list becomes an empty list,
 * so the result always has a non-null field list.
 */
package com.selmetec.youla.nativead.data.mapper

import com.selmetec.youla.AdvertisementCategoryParamsQuery
import com.selmetec.youla.nativead.data.model.AdvertisementCategoryParamsData
import javax.inject.Inject

class AdvertisementCategoryParamsMapper @Inject constructor() {

    fun map(from: AdvertisementCategoryParamsQuery.CategoryParams): AdvertisementCategoryParamsData =
        AdvertisementCategoryParamsData(
            siteZoneId = from.siteZoneId,
            productFields = from.productFields?.map { AdvertisementCategoryParamsData.Field(it.slug, it.rbAlias) }.orEmpty()
        )
}
