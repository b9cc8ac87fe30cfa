/*
 * Holds a product's branding image string and rating text, both non-null.
 */
package com.selmetec.youla.presentation.model

data class ProductBranding(
        val image: String,
        val rating: String
)
