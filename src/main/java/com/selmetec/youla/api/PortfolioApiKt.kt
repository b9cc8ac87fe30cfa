/*
 * Converts a Portfolio into the PortfolioRequestParams taken by createPortfolio and editPortfolio.
 */
@file:JvmName("PortfolioApiKt")

package com.selmetec.youla.api

import com.selmetec.youla.models.Portfolio
import com.selmetec.youla.models.PortfolioRequestParams

fun Portfolio.toRequestParams(): PortfolioRequestParams {
    val portfolioFieldsIds: MutableMap<String, MutableList<Long>> = HashMap()
    portfolioFields?.forEach {
        val values = portfolioValues[it.slug]
        if (values != null) {
            // Values without an id are skipped. A field with no entry in portfolioValues gets no
            // key.
            val ids = values.mapNotNull { value ->
                value.id?.toLong()
            }
            portfolioFieldsIds[it.slug] = ids.toMutableList()
        }
    }
    // Only non-null images flagged network contribute their ids.
    return PortfolioRequestParams(images.filterNotNull()
            .filter { it.network }
            .map { it.id },
            portfolioFieldsIds)
}
