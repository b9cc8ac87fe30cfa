/*
 * Pairs a chosen delivery with its point and a flag for whether choosing is allowed.
 */
package com.selmetec.youla.models.delivery

class DeliverySelect(
	val delivery: Delivery,
	val point: DeliveryPoint,
	val isAllowChoose: Boolean
)
