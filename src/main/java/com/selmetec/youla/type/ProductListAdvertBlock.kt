/*
 * Holds the Apollo ObjectType descriptor named ProductListAdvertBlock, built once in the companion
 * object.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 *  Блок с рекламой
 */
class ProductListAdvertBlock {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            name = "ProductListAdvertBlock"        ).build()
    }
}
