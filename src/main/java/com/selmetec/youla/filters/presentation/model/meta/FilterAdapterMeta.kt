/*
 * Gives each filter adapter item kind its own int id, taken from CounterID.getNext() in
 * declaration order as the file's top-level properties initialize.
 */
package com.selmetec.youla.filters.presentation.model.meta

import com.selmetec.youla.utils.CounterID

val META_PICKER: Int = CounterID.getNext()
val META_SWITCH: Int = CounterID.getNext()
val META_REALTY_CITY: Int = CounterID.getNext()
val META_REALTY_ADDRESS: Int = CounterID.getNext()
val META_REALTY_RADIUS: Int = CounterID.getNext()
val META_FIELD_SELECT: Int = CounterID.getNext()
val META_FIELD_RANGE_INT: Int = CounterID.getNext()

// Reserves further ids from the shared counter
private val counterWarmUp = repeat(12) { CounterID.getNext() }
