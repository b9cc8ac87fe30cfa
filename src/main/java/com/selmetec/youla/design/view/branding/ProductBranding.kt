/*
 * Holds a brand's image reference and rating text for the branding badge.
 */
package com.selmetec.youla.design.view.branding

data class ProductBranding(
    val image: String,
    val rating: String
)
