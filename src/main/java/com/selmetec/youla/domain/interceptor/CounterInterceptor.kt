/*
 * Push-chain interceptor that updates counters for pushes which passed validation and then
 * refreshes the app badge with the current total. It parses the push's custom payload into action
 * params and increments moderation or archive counters according to the params type. The chain is
 * returned unchanged in every case.
 */
package com.selmetec.youla.domain.interceptor

import android.app.Application

import com.selmetec.youla.base.common.action.domain.factory.ActionParamsFactory
import com.selmetec.youla.base.contract.domain.interceptor.Interceptor
import com.selmetec.youla.base.push.data.model.PushHandleChain
import com.selmetec.youla.utils.BadgeUtils
import com.selmetec.youla.utils.CounterManager

import javax.inject.Inject

class CounterInterceptor @Inject constructor(
    private val context: Application,
    private val actionParamsFactory: ActionParamsFactory
) : Interceptor<PushHandleChain> {
    override fun intercept(chain: PushHandleChain): PushHandleChain {
        // Unvalidated pushes skip both counting and the badge update.
        if (!chain.validateSuccess) {
            return chain
        }

        val actionParams = actionParamsFactory.json(chain.push.custom)

        // Types 2, 5 and 7 use the single productId. Types 6 and 8 increment once for each id in
        // productIds. Other types change no counter, but the badge is still refreshed.
        when (actionParams.type) {
            //для модерации
            2 -> CounterManager.incrementModerationCounterIfNeed(context, actionParams.productId)
            //для архива
            5 -> CounterManager.incrementArchiveCounterIfNeed(context, actionParams.productId)
            7 -> CounterManager.incrementArchiveCounterIfNeed(context, actionParams.productId)
            6,
            8 -> actionParams.productIds.forEach {
                CounterManager.incrementArchiveCounterIfNeed(context, it)
            }
        }

        // The badge is refreshed from the stored total even when no counter changed.
        val counter = CounterManager.getCurrentCounterCount(context)
        BadgeUtils.showBadge(context, counter)

        return chain
    }
}
