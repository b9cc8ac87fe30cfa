/*
 * Declares the Apollo ObjectType descriptor for the GraphQL type ProductOwnerBlock.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 *  Блок с продавцом
 */
class ProductOwnerBlock {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            name = "ProductOwnerBlock"        ).build()
    }
}
