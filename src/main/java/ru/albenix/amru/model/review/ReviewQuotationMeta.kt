/*
 * Filter and paging state returned with a page of review quotations.
 */
package ru.albenix.amru.model.review

import java.io.Serializable

import ru.albenix.amru.model.Item

class ReviewQuotationMeta(
    var brand: Item?,
    var model: Item?,
    var generation: Item?,
    var years: IntArray,
    var type: String?,
    var pageSize: Int,
    var page: Int,
    var total: Int
) : Serializable
