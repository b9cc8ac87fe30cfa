/*
 * Abstract root of the portfolio action hierarchies; toString keeps default identity text.
 */
package com.selmetec.youla.portfolio.domain.action

abstract class PortfolioAction {
    override fun toString(): String {
        return super.toString()
    }
}
