/*
 * Callbacks for the outcomes of a limit flow: purchased, not purchased, or not started from
 * product creation.
 */
package com.selmetec.youla

import com.selmetec.youla.actions.YAction
import com.selmetec.youla.models.entity.ProductEntity

interface LimitCloseCallback {
    fun limitPurchased(action: YAction?)
    fun limitNotPurchased(productEntity: ProductEntity)
    fun notFromCreateProduct()
}
