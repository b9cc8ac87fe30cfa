/*
 * Holds the title, description, offer link, category and geo type of one packet list, with an
 * optional list of packets and two optional business banners.
 */
package com.selmetec.youla.models.domain

import com.selmetec.youla.models.dto.LimitsB2bBanner
import com.selmetec.youla.models.dto.LimitsCategory
import com.selmetec.youla.models.dto.LimitsGeoType
import com.selmetec.youla.models.dto.LimitsPacket

class PacketsData(
        val listTitle: String,
        val listDescription: String,
        val offerUrl: String,
        val category: LimitsCategory,
        val geoType: LimitsGeoType,
        val packets: List<LimitsPacket>?,
        val b2bBanner: LimitsB2bBanner?,
        val b2bThresholdBanner: LimitsB2bBanner?
)
