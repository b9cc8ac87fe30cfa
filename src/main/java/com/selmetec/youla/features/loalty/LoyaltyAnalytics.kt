/*
 * Contract for reporting a successful story share, tagged with an element.
 */
package com.selmetec.youla.features.loalty

interface LoyaltyAnalytics {
    fun storySuccessShare(element : String)
}
