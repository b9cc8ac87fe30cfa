/*
 * Payload carrying a portfolio row's new text value for partial rebinding.
 */
package com.selmetec.youla.portfolio.presentation.adapter

import com.selmetec.youla.presentation.adapters.Payload

data class PortfolioRowValue(
    val value: String?,
    override val id: Int = 320
) : Payload
