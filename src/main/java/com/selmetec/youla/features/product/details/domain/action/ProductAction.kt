/*
 * Abstract base for product actions, whose toString just returns the default from Any.
 */
package com.selmetec.youla.features.product.details.domain.action

abstract class ProductAction {
    override fun toString(): String {
        return super.toString()
    }
}
