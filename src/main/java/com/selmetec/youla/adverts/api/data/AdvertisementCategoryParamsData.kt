/*
 * Advertisement parameters for a category: an optional site zone id and product field aliases.
 */
package com.selmetec.youla.adverts.api.data

class AdvertisementCategoryParamsData(
    val siteZoneId: Int?,
    val productFields: List<Field>
) {

    class Field(
        val slug: String,
        val rbAlias: String
    )

}
