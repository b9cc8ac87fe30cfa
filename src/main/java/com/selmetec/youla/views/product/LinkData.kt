/*
 * Value holding a link's title and URL, as emitted on IProductPaymentView.links.
 */
package com.selmetec.youla.views.product

data class LinkData(
    val title: String,
    val url: String
)
