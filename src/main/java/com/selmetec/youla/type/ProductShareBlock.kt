/*
 * Builds an Apollo ObjectType descriptor for ProductShareBlock, carrying only its name.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class ProductShareBlock {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProductShareBlock").build()
    }
}
