/*
 * Abstract root of product actions; toString keeps the inherited identity-based form.
 */
package com.selmetec.youla.product.domain.action

abstract class ProductAction {
    override fun toString(): String {
        return super.toString()
    }
}
