/*
 * Holds one carousel: its title, ids, product list, display order, settings, and raw JSON for
 * client params and the action.
 */
package com.selmetec.youla.models.entity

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
