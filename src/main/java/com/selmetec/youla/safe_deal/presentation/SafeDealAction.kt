/*
 * Sealed root for safe-deal actions; toString keeps Object's default form.
 */
package com.selmetec.youla.safe_deal.presentation

sealed class SafeDealAction {
    override fun toString(): String = super.toString()
}
