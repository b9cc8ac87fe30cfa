/*
 * Hands out a new strategy on each read; two-sided cards use 16% alpha.
 */
package com.selmetec.youla.design.util.color

class PopupCardsColorStrategyFactory {

    val stackedStrategy: PopupColorStrategy
        get() = StackedPopupColorStrategy()

    val twoSidedStrategy: PopupColorStrategy
        get() = AlphaColorStrategy(0.16)
}
