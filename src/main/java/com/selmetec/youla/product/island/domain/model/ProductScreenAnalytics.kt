/*
 * Keeps the simQid and searchId strings together as one object.
 */
package com.selmetec.youla.product.island.domain.model

class ProductScreenAnalytics(
    val simQid: String,
    val searchId: String
)
