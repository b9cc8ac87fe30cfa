/*
 * Sets withFeedbackCallBlock on the given SalePoint and returns that same mutated instance.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import ru.albenix.amru.model.SalePoint

internal object SetWithFeedbackFunction : (SalePoint, Boolean) -> SalePoint {
    override fun invoke(salePoint: SalePoint, withFeedback: Boolean): SalePoint {
        salePoint.withFeedbackCallBlock = withFeedback
        return salePoint
    }
}
