/*
 * Pairs a nullable site zone id with a list of slug-to-rbAlias field mappings.
 */
package com.selmetec.youla.nativead.data.model

class AdvertisementCategoryParamsData(
	val siteZoneId: Int?,
	val productFields: List<Field>
) {

	class Field(
		val slug: String,
		val rbAlias: String
	)

}
