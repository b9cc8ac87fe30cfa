/*
 * Carries a tariff benefit's category slug, geo type and optional selected option IDs, and is
 * parcelable so it can be passed between Android components.
 */
package com.selmetec.youla.tariff.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TariffBenefitParams(
	val categorySlug: String,
	val geoType: String,

	// options
	val limitId: String? = null,
	val vasBoostId: String? = null,
	val vasTurboId: String? = null,
	val vasPremiumId: String? = null,
	val vasSuperId: String? = null,
	val isDeleted: Boolean = false,

	val userBenefitId: String? = null
): Parcelable {

	/**
	 * Rebuilt on each read from the non-null option IDs; isDeleted and userBenefitId are never
	 * included, and all-null IDs give an empty map.
	 */
	val currentPackages: Map<String, String>
		get() {
			val result = HashMap<String, String>()

			limitId?.let { result["limits"] = it }

			vasPremiumId?.let { result["vas_premium"] = it }
			vasTurboId?.let { result["vas_turbo"] = it }
			vasBoostId?.let { result["vas_boost"] = it }

			vasSuperId?.let { result["vas_super"] = it }

			return result
		}
}
