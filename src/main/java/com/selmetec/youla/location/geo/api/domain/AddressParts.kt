/*
 * Holds a required street number plus optional block, housing and building parts, each defaulting
 * to null.
 */
package com.selmetec.youla.location.geo.api.domain

class AddressParts(
    val streetNumber: String,
    val block: String? = null,
    val housing: String? = null,
    val building: String? = null
)
