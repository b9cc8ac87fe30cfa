/*
 * Mutable holder of an optional order and a bundle, where only a set orderEntity makes it valid
 * for the order screen.
 */
package com.selmetec.youla.models

import android.os.Bundle

import com.selmetec.youla.models.entity.OrderEntity

class FactoryInitialData {
    var orderEntity: OrderEntity? = null
    var bundle: Bundle = Bundle()

    fun isValidForOrderScreen(): Boolean = orderEntity != null

    override fun toString(): String {
        return orderEntity?.toString() ?: "no order entity"
    }
}
