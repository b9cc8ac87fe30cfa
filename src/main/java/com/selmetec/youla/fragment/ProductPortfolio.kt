/*
 * Holds a product portfolio as Apollo fragment data: media, attributes with titled values, a
 * title, and an optional info text and button.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductPortfolio(
    val id: String,
    val media: List<Medium>,
    val portfolioAttributes: List<PortfolioAttribute>,
    val title: String,
    val infoText: String?,
    val button: Button?
) : Fragment.Data {
    /**
     * blockImage may be null, which leaves only __typename set.
     */
    data class Medium(
        val `__typename`: String,
        val blockImage: BlockImage?
    )

    data class PortfolioAttribute(
        val id: Int?,
        val title: String,
        val values: List<Value>
    )

    data class Value(
        val title: String
    )

    /**
     * productBlockButton is never null here; only the Button itself is optional.
     */
    data class Button(
        val `__typename`: String,
        val productBlockButton: ProductBlockButton
    )
}
