/*
 * Sealed root type for the UI, side and route actions that SafeDealReducer receives.
 */
package com.selmetec.youla.safe_deal.domain

sealed class SafeDealAction {

    override fun toString(): String = super.toString()
}
