/*
 * Field entry contract: mutable id and slug, and a read-only stringValue.
 */
package com.selmetec.youla.domain.model.field

interface FieldItem {
	var id: Long
	var slug: String
	val stringValue: String
}
