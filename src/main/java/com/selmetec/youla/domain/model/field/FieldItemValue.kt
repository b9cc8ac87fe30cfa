package com.selmetec.youla.domain.model.field

interface FieldItemValue {
	val id: Long
	/**
	 * Nullable, so callers must handle a value that is absent.
	 */
	val value: String?
}
