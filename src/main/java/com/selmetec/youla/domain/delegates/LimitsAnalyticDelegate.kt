/*
 * Forwards limits screen events to `YLimitsAnalytics`, tagging each one with the publish type and
 * product ID from `curState`. That field must be assigned before any call.
 */
package com.selmetec.youla.domain.delegates

import com.selmetec.youla.domain.statemachine.LimitsFlowState
import javax.inject.Inject

class LimitsAnalyticDelegate @Inject constructor(
    private val analytic: YLimitsAnalytics
) {

    internal lateinit var curState: LimitsFlowState

    internal fun showLimitsList(items: List<String>) {
        analytic.sendShowLimitsList(curState.publishType, curState.product.id, items)
    }

    internal fun closeLimitList() {
        analytic.sendCloseLimitList(curState.publishType, curState.product.id)
    }

    internal fun clickLimitsItem(type: String) {
        // Here and in `clickUseLimit`, the type argument comes before the product ID.
        analytic.sendClickLimitItem(curState.publishType, type, curState.product.id)
    }
    internal fun clickUseLimit(type: String) {
        analytic.sendClickUseLimit(curState.publishType, type, curState.product.id)
    }
}
