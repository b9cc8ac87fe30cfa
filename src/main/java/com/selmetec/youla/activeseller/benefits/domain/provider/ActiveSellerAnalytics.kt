/*
 * Reports analytics for showing the benefits screen and for tapping the status banner.
 */
package com.selmetec.youla.activeseller.benefits.domain.provider

import com.selmetec.youla.analitycs.Source

interface ActiveSellerAnalytics {
    fun showActiveSellerBenefits(source: Source)
    fun clickActiveSellerStatusBanner(isMyProfile : Boolean)
}
