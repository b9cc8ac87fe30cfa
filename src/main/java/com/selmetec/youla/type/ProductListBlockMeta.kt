/*
 * Holds the Apollo ObjectType descriptor named ProductListBlockMeta, built once in the companion
 * object.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 *  Мета данные списка объявлений
 */
class ProductListBlockMeta {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            name = "ProductListBlockMeta"        ).build()
    }
}
