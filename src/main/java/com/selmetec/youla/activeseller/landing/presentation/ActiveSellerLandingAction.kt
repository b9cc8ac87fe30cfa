/*
 * Base type for all landing actions; toString defers to the default Any implementation.
 */
package com.selmetec.youla.activeseller.landing.presentation

abstract class ActiveSellerLandingAction {
    override fun toString(): String = super.toString()
}
