/*
 * Carries a picture resource id plus optional title, description, url and link text.
 */
package com.selmetec.youla.product.presentation.footer.items

data class ProductInfoDialogData(
    val picResId: Int,
    val title: String?,
    val description: String?,
    val url: String?,
    val urlText: String?
)
