package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 *  Объект, содержащий в себе все описание товара/услуги
 */
class ProductItem {
    companion object {
        /**
         * The name must match the GraphQL schema type name exactly.
         */
        val type: ObjectType = ObjectType.Builder(
            name = "ProductItem"        ).build()
    }
}
