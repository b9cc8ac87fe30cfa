/*
 * Plain holder for a tariff feature's slug, name, descriptions, icon and availability status.
 */
package com.selmetec.youla.tariff.models.domain

class TariffFeatureEntity(
	val slug: String,
	val name: String,
	val descriptions: List<String>,
	val icon: String,
	val availableStatus: String
)
