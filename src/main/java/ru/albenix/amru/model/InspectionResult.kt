/*
 * Immutable, serializable record of one vehicle inspection, holding the car's specifications,
 * price, damages, options, certificate states and photos. It is valid only when it has at least
 * one certificate state.
 */
package ru.albenix.amru.model

import java.io.Serializable

import ru.albenix.amru.service.Justifiable

data class InspectionResult(
		val id: Int,
		val title: String,
		val price: Long,
		val description: String,
		val brand: String,
		val model: String,
		val creationYear: String,
		val engineVol: Int,
		val engineType: String,
		val gearType: String,
		val transmissionType: String,
		val steeringWheel: String,
		val countOwners: Int,
		val broken: Boolean,
		val bodyType: String,
		val color: String,
		val mileage: Int,
		val countKeys: Int,
		val modification: String,
		val engineHp: Int,

		val damages: List<Damage>,
		val options: List<Option>,
		val states: List<CertificateState>,
		val photos: List<PhotoCar>,
		val `public`: Boolean
) : Serializable, Justifiable {
	/**
	 * The check ignores every other field, so an empty states list fails even if everything else
	 * is filled.
	 */
	override fun isValid(): Boolean {
		return states.isNotEmpty()
	}

}
