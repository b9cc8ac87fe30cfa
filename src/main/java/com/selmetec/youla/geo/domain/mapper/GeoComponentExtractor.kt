/*
 * Defines string keys for address component types: country, locality, postal code, route and
 * street number.
 */
package com.selmetec.youla.geo.domain.mapper

const val COUNTRY = "country"

const val LOCALITY = "locality"

const val POSTAL_CODE = "postal_code"

const val ROUTE = "route"

const val STREET_NUMBER = "street_number"
