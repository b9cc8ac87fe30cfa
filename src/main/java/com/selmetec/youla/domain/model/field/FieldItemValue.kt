/*
 * Contract that pairs a mutable Long id with a nullable, mutable string value.
 */
package com.selmetec.youla.domain.model.field

interface FieldItemValue {
	var id: Long
	var value: String?
}
