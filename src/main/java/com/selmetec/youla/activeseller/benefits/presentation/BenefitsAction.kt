/*
 * Common sealed root for the UI, side and route actions of the benefits screen.
 */
package com.selmetec.youla.activeseller.benefits.presentation

sealed class BenefitsAction {

    override fun toString(): String = super.toString()
}
