/*
 * Holds the Apollo ObjectType descriptor named ProductOwnerButtonsBlock, built once in the
 * companion object.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 *  Блок с кнопками продавца
 */
class ProductOwnerButtonsBlock {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            name = "ProductOwnerButtonsBlock"        ).build()
    }
}
