/*
 * Builds an Apollo ObjectType descriptor named ProductPublicationInfoBlock, carrying only its type
 * name.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class ProductPublicationInfoBlock {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProductPublicationInfoBlock").build()
    }
}
