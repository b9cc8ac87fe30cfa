/*
 * Sets only the analytics on a LiquidityView, since no advert is passed in. It then fires vdp on
 * the liquidity analytics.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import ru.albenix.amru.ui.widgets.LiquidityView

/**
 * Configures the liquidity view and registers its one-time analytics event.
 */
@Suppress("UsePropertyAccessSyntax")
class LiquiditySetup(
        val fragment: BaseAdvertDetailFragment
) : (LiquidityView) -> Unit {

    override fun invoke(liquidityView: LiquidityView) {
        with(liquidityView) {
            liquidityView.analytics = fragment.analytics
            fragment.analytics.liquidity.vdp()
            // Stores the singleInvoke result under the view. It pairs the liquidity analytics with
            // readers and setters of liquiditySent.
            fragment.analMap.put(this, fragment.singleInvoke(fragment.analytics.liquidity, LiquidityIsSent(this@LiquiditySetup), LiquidityMarkSent(this@LiquiditySetup)))
        }
    }
}
