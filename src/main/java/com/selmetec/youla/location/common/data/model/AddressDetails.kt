/*
 * Parcelable holder for the parts of a postal address, each nullable; @JvmField exposes them to
 * Java as plain fields.
 */
package com.selmetec.youla.location.common.data.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlin.jvm.JvmField

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AddressDetails(
    /** Street part. */
    @JvmField val street: String?,

    /** Admin part. */
    @JvmField val admin: String?,

    /** Sub-admin part. */
    @JvmField val subAdmin: String?,

    /** Country part. */
    @JvmField val country: String?,

    /** Route part. */
    @JvmField val route: String?,

    /** Street number part. */
    @JvmField val streetNumber: String?
) : Parcelable {
    /**
     * Fills only street and street number, taking the number first, and leaves the other parts
     * null.
     */
    constructor(newStreetNumber: String?, newStreet: String?)
            : this(
        street = newStreet,
        admin = null,
        subAdmin = null,
        country = null,
        route = null,
        streetNumber = newStreetNumber
    )
}
