/*
 * Turns a Portfolio into request params: the ids of images marked as network ones, and for each
 * known field with selected values, that slug mapped to its value ids as Long. Values with a null
 * id are dropped.
 */
@file:JvmName("PortfolioApiKt")

package com.selmetec.youla.portfolio.data.api

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.portfolio.data.model.PortfolioRequestParams
import com.selmetec.youla.portfolio.domain.model.Portfolio

fun Portfolio.toRequestParams() = PortfolioRequestParams(
    images.filter { it?.network == true }.map { it!!.id },
    hashMapOf<String, List<Long>>().apply {
        portfolioFields?.forEach {
            portfolioValues[it.slug]?.let { set ->
                put(it.slug, set.mapNotNull { it.id?.toLong() })
            }
        }
    }
)
