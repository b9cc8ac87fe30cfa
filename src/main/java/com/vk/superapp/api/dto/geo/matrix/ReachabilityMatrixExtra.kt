/*
 * Holds the optional settings of a reachability matrix request, each written by Gson under its
 * snake_case key. Every field has a default, so a caller sets only what differs from automobile
 * costing, no traffic, kilometers, no polygons and Russian language.
 */
package com.vk.superapp.api.dto.geo.matrix

import com.google.gson.annotations.SerializedName
import com.vk.superapp.api.dto.geo.common.Costing
import com.vk.superapp.api.dto.geo.common.CostingOptions
import com.vk.superapp.api.dto.geo.common.Language
import com.vk.superapp.api.dto.geo.directions.Units

/**
 * Only costingOptions, id and generalize start as null; the rest always carry a value.
 */
data class ReachabilityMatrixExtra(
    @SerializedName("costing")
    val costing: Costing = Costing.AUTO,
    @SerializedName("costing_options")
    val costingOptions: CostingOptions? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("traffic")
    val traffic: Boolean = false,
    @SerializedName("units")
    val units: Units = Units.KILOMETERS,
    @SerializedName("polygons")
    val polygons: Boolean = false,
    @SerializedName("generalize")
    val generalize: Float? = null,
    @SerializedName("language")
    val language: Language = Language.RU
)
