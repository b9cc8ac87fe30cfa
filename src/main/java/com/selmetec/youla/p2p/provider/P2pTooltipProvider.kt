/*
 * Reads and sets a flag recording that a tooltip was shown.
 */
package com.selmetec.youla.p2p.provider

interface P2pTooltipProvider {
    fun getWasShown(): Boolean
    fun setShown()
}
