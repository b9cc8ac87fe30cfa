/*
 * Holds the Apollo ObjectType descriptor named ProductListBlockItem, built once in the companion
 * object.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 *  Объект блока списка объявлений
 */
class ProductListBlockItem {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            name = "ProductListBlockItem"        ).build()
    }
}
