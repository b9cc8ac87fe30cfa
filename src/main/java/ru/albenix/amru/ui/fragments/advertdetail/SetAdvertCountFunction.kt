/*
 * Sets advertCount on the given SalePoint and returns that same mutated instance.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import ru.albenix.amru.model.SalePoint

internal object SetAdvertCountFunction : (SalePoint, Int) -> SalePoint {
    override fun invoke(salePoint: SalePoint, count: Int): SalePoint {
        salePoint.advertCount = count
        return salePoint
    }
}
