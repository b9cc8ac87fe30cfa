/*
 * Wraps a document type string, with predefined types and a title lookup keyed by that string.
 */
package com.ixrevan.sns.core.data.model

import com.ixrevan.sns.core.common.StringRepository

@JvmInline
value class IdentityType(val value: String) {

    /**
     * Builds the key from the raw value, e.g. sns_iddoc_type_PASSPORT, and returns the raw value
     * when the repository returns null.
     */
    fun getTitle(stringRepository: StringRepository): CharSequence = stringRepository.getText("sns_iddoc_type_${value}") ?: value

    companion object {

        val Passport: IdentityType = IdentityType("PASSPORT")
        val Drivers: IdentityType = IdentityType("DRIVERS")
        val IDCard: IdentityType = IdentityType("ID_CARD")
        val ResidencePermit: IdentityType = IdentityType("RESIDENCE_PERMIT")
        val Other: IdentityType = IdentityType("OTHER")
        val Selfie: IdentityType = IdentityType("SELFIE")

    }
}
