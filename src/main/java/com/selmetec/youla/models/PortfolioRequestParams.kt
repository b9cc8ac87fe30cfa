/*
 * Request payload of image strings, plus string attribute keys mapped to lists of Long ids.
 */
package com.selmetec.youla.models

data class PortfolioRequestParams(
    val images: List<String>,
    val attributes: Map<String, List<Long>>
)
