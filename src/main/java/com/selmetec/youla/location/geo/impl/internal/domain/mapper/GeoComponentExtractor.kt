/*
 * Keys naming geocoder address component types, kept as shared top-level string constants.
 */
package com.selmetec.youla.location.geo.impl.internal.domain.mapper

const val COUNTRY = "country"
const val LOCALITY = "locality"
const val POSTAL_CODE = "postal_code"
const val ROUTE = "route"
const val STREET_NUMBER = "street_number"
