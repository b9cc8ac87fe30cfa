/*
 * Domain form of a promocode, built by PromocodesRepository from PromocodesDto. Being data
 * classes, instances compare by value, and the nested button objects are already flattened to
 * strings.
 */
package com.selmetec.youla.promocodes.domain

import org.json.JSONObject

data class PromocodesData(val bgColor: BgColor,
                          val isPrototype: Boolean,
                          val buttonText: String,
                          val help: Help,
                          val action: JSONObject,
                          val cost: Long,
                          val dateExpired: Long,
                          val description: String,
                          val imageUrl: String,
                          val title: String,
                          val discountPrice: Long?,
                          val id: String?) {

    /**
     * Gradient endpoints as Ints, produced by PromocodesBgColorFactory from the DTO's color
     * strings.
     */
    data class BgColor(val from: Int,
                       val to: Int)

    data class Help(val buttonText: String,
                    val description: String,
                    val title: String,
                    val url: String)
}
