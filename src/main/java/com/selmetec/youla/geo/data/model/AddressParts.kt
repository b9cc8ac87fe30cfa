/*
 * Holds a street number plus optional block, housing and building parts.
 */
package com.selmetec.youla.geo.data.model

class AddressParts(
    val streetNumber: String,
    val block : String? = null,
    val housing: String? = null,
    val building: String? = null
)
