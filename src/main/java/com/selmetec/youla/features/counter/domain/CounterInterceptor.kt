/*
 * For a push that passed validation, parses its custom payload into action params, raises the
 * moderation or archive counters according to the action type, then sets the app icon badge to the
 * current counter total. The chain is returned unchanged in every case, so this step only has side
 * effects.
 */
package com.selmetec.youla.features.counter.domain

import android.app.Application
import com.selmetec.youla.base.action.api.factory.ActionParamsFactory
import com.selmetec.youla.base.push.data.model.PushHandleChain
import com.selmetec.youla.base.push.domain.interceptor.Interceptor
import com.selmetec.youla.utils.BadgeUtils
import javax.inject.Inject

class CounterInterceptor @Inject constructor(
        private val context: Application,
        private val actionParamsFactory: ActionParamsFactory
) : Interceptor<PushHandleChain> {
    override fun intercept(chain: PushHandleChain): PushHandleChain {
        // Pushes that failed validation skip both the counter updates and the badge refresh.
        if (!chain.validateSuccess) {
            return chain
        }

        val actionParams = actionParamsFactory.json(chain.push.custom)
        // Push action types that change the moderation or archive counters
        when (actionParams.type) {
            2 -> {
                CounterManager.incrementModerationCounterIfNeed(context, actionParams.productId)
            }
            5, 7 -> {
                CounterManager.incrementArchiveCounterIfNeed(context, actionParams.productId)
            }
            // These types carry a list of products, and each id is counted separately. An empty
            // list adds nothing.
            6, 8 -> {
                actionParams.productIds.forEach {
                    CounterManager.incrementArchiveCounterIfNeed(context, it)
                }
            }
            else -> { /* nop */
            }
        }
        // Set new counter for push bubble
        BadgeUtils.showBadge(context, CounterManager.getCurrentCounterCount(context))
        return chain
    }
}
