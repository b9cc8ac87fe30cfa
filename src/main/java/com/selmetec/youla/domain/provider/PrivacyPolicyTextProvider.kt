/*
 * Supplies the geolocation privacy policy text as a CharSequence.
 */
package com.selmetec.youla.domain.provider

interface PrivacyPolicyTextProvider {
    fun getGeoPrivacyPolicyText(): CharSequence
}
