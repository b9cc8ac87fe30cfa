/*
 * Holds one titled section of product blocks and the separator style chosen for that section.
 */
package com.selmetec.youla.product.island.domain.model

data class ProductSection(
    val id: String,
    val separator: Separator,
    val title: String,
    val blocks: List<ProductBlock>
) {
    enum class Separator {
        Line,
        No,
        Unknown
    }
}
