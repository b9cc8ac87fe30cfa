/*
 * Contract for supplying the geolocation privacy policy text as a CharSequence.
 */
package com.selmetec.youla.utils.privacy

interface PrivacyPolicyTextProvider {
    val geoPrivacyPolicyText: CharSequence
}
