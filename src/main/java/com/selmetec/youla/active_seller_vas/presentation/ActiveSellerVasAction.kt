/*
 * Abstract base type for actions whose toString stays the inherited Any form.
 */
package com.selmetec.youla.active_seller_vas.presentation

abstract class ActiveSellerVasAction {
    override fun toString(): String = super.toString()
}
