/*
 * Immutable value holder for one carousel: its title, identifiers, product list, display order,
 * settings and two raw JSON payloads.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.data.model.CarouselSettings
import com.selmetec.youla.data.model.product.ProductEntity
import org.json.JSONObject

data class Carousel(
        val clientParams: JSONObject,
        val title: String,
        val qid: String,
        val id: String,
        val products: List<ProductEntity>,
        val order: Int,
        val settings: CarouselSettings,
        val actionJSON: JSONObject
)
