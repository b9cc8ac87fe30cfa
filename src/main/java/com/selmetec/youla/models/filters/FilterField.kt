/*
 * A value type that holds only an id, so equality compares ids.
 */
package com.selmetec.youla.models.filters

data class FilterField(val id: Long)
