/*
 * Holds a parsed button fragment: a style, a title and a required action carrying its type name
 * and nested fragment data.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.BlockButtonStyle
import com.apollographql.apollo.api.Fragment

data class ProductBlockActionButton(
    val style: BlockButtonStyle,
    val title: String,
    val action: Action
) : Fragment.Data {
    data class Action(
        val __typename: String,
        val productBlockAction: ProductBlockAction
    )
}
