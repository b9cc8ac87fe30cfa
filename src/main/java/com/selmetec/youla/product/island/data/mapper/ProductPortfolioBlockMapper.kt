/*
 * Builds the domain portfolio block by collecting image URLs and folding the attributes into one
 * multi-line text.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductPortfolio
import com.selmetec.youla.product.island.domain.model.ProductBlock

private fun ProductPortfolio.PortfolioAttribute.attributeToString(): String {
    // Values are joined with the default ", " separator, so a title Color with values Red and Blue
    // gives "Color: Red, Blue".
    return "$title: ${values.joinToString { it.title }}"
}

fun ProductPortfolio.toPortfolio(): ProductBlock.Portfolio {
    // Media entries without a blockImage, or whose URL is null, are skipped.
    val images = media.mapNotNull { it.blockImage?.url }
    // Gives one line per attribute; an empty attribute list yields an empty string.
    val attributes = portfolioAttributes.joinToString(separator = "\n") { it.attributeToString() }
    return ProductBlock.Portfolio(
        id = id,
        photos = images,
        fieldsDescription = attributes,
        title = title,
        description = infoText.orEmpty(),
        button = button?.productBlockButton?.toProductActionButton()
    )
}
