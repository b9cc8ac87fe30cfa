/*
 * Handles an incoming promotion push in three steps. It turns the push's custom JSON into an
 * action, posts a HandleWaitingPhonePush event to the promotion service, and waits for the
 * service's StatusPush reply. That reply drives the push analytics. For a waiting-change action
 * marked for product fallback, it also triggers a blocking load of product info and a local
 * notification built from that info. The request and the reply meet on the
 * PromotionServiceDelegate event stream. The listener is registered before the event is posted,
 * and its work runs on the work scheduler.
 */
package com.selmetec.youla.domain

import android.annotation.SuppressLint
import com.selmetec.youla.actions.VasWaitingChangeAction
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.ActionDisplayHandler
import com.selmetec.youla.base.action.api.ActionDisplayParams
import com.selmetec.youla.base.action.api.ActionFactory
import com.selmetec.youla.base.action.api.ActionLoadInteractor
import com.selmetec.youla.base.action.api.factory.ActionParamsFactory
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.action.api.model.base.ActionAdditionalInfo
import com.selmetec.youla.base.action.api.model.base.ActionParams
import com.selmetec.youla.base.action.api.model.base.LoadResult
import com.selmetec.youla.base.push.analytics.PushAnalytics
import com.selmetec.youla.base.push.data.model.Push
import com.selmetec.youla.base.push.data.model.PushHandleChain
import com.selmetec.youla.base.push.domain.interactor.load.ProductLoadInteractor
import com.selmetec.youla.base.push.domain.interactor.override.OverrideInteractor
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.delegates.PromotionServiceDelegate
import com.selmetec.youla.presentation.events.ServiceEvent
import javax.inject.Inject
import timber.log.Timber

class VasPushInteractor @Inject constructor(
        private val promotionServiceDelegate: PromotionServiceDelegate,
        private val productLoadInteractor: ProductLoadInteractor,
        private val actionParamsFactory: ActionParamsFactory,
        private val actionFactory: ActionFactory,
        private val analytics: PushAnalytics,
        private val schedulersFactory: SchedulersFactory,
        private val actionDisplayHandler: ActionDisplayHandler
) : OverrideInteractor {

    @SuppressLint("CheckResult")
    override fun handle(chain: PushHandleChain) {
        val push = chain.push
        // The custom payload is parsed into params and turned into an action marked valid, with a
        // push source. The same action object is sent with the event and later tested in
        // handleStatusPush.
        val actionParams = actionParamsFactory.json(push.custom)
        val action = actionFactory.get(
                ActionFactory.Input(
                        params = actionParams,
                        isValid = true,
                        source = Source(Source.Screen.PUSH)
                )
        )

        // Takes the first StatusPush from the service stream and skips other event types. If the
        // stream ends or fails before one arrives, firstOrError produces an error that is only
        // logged.
        promotionServiceDelegate
                .getServiceEvents()
                .filter { it.isStatusPushEvent() }
                .cast<PromotionServiceEvents.StatusPush>(PromotionServiceEvents.StatusPush::class.java)
                .firstOrError()
                .observeOn(schedulersFactory.work)
                .subscribe(
                        { handleStatusPush(it, chain.validateSuccess, action) },
                        { Timber.e(it) }
                )

        // Posted after subscribing, so a StatusPush emitted in reply to this event can reach the
        // listener above.
        promotionServiceDelegate.postEvent(PromotionServiceEvents.HandleWaitingPhonePush(push, action))
    }

    /**
     * Checks run in order. A handled push only logs validation and load failures. A
     * non-waiting-change action logs an open. A waiting-change action with product fallback loads
     * info and may show a notification. Anything else does nothing.
     */
    private fun handleStatusPush(event: PromotionServiceEvents.StatusPush, isValidateSuccess: Boolean, action: Action) {
        val push = event.push
        when {
            event.wasHandled -> {
                analytics.validateFail(push.custom)
                analytics.loadFail(push.custom)
            }
            // Past this branch Kotlin smart-casts action to VasWaitingChangeAction, which makes
            // the fallback check below callable.
            action !is VasWaitingChangeAction -> analytics.open(push.custom.toString())

            action.isDisplayProductPushFallback() -> {
                // Params are parsed again from the same custom payload. Validity comes from the
                // chain's validateSuccess, captured when handle ran. loadAdditionalInfo returns
                // its LoadResult directly, so the load runs on this work-scheduler thread.
                val params = actionParamsFactory.json(push.custom)
                val result = productLoadInteractor.loadAdditionalInfo(
                        ActionLoadInteractor.Input(
                                params = params,
                                isValid = isValidateSuccess
                        )
                )

                if (result.isSuccess) {
                    analytics.loadSuccess(push.custom)
                    showPushNotification(
                            loadResult = result,
                            push = push,
                            actionParams = params
                    )
                } else {
                    analytics.loadFail(push.custom)
                }
            }
            else -> {
            }
        }
    }

    private fun showPushNotification(
            loadResult: LoadResult,
            push: Push,
            actionParams: ActionParams
    ) {
        // Only product additional info produces a notification. Any other info type logs an error
        // and sends no display analytics.
        val info = loadResult.info
        if (info is ActionAdditionalInfo.Product) {
            val displayParams = ActionDisplayParams(
                    title = push.title,
                    message = push.message,
                    actionParams = actionParams,
                    action = createPushAction(push, info),
                    actionAdditionalInfo = info
            )

            // showNotification returns whether the notification was shown, and that boolean picks
            // between the display-success and display-failure analytics.
            if (actionDisplayHandler.showNotification(displayParams)) {
                analytics.displaySuccess(push.custom)
            } else {
                analytics.displayFail(push.custom)
            }
        } else {
            Timber.e("Didn't get product info")
        }

    }

    /**
     * Builds the action attached to the notification. It uses fixed type and screen values plus
     * the product_id copied from the push payload. The already-loaded info is supplied with
     * shouldLoadInfo true and isValid false.
     */
    private fun createPushAction(
            push: Push,
            info: ActionAdditionalInfo
    ): Action {
        val actionParamsJson = org.json.JSONObject().apply {
            put("type", 11)
            put("screen", 7)
            put("product_id", push.custom["product_id"])
        }

        val actionParams = actionParamsFactory.json(actionParamsJson)

        return actionFactory.get(
                ActionFactory.Input(
                        params = actionParams,
                        shouldLoadInfo = true,
                        additionalInfo = info,
                        isValid = false,
                        source = Source(Source.Screen.PUSH)
                )
        )
    }

    /**
     * The stream filter runs this type test before the cast, so the cast only ever receives
     * StatusPush events.
     */
    private fun ServiceEvent.isStatusPushEvent() = this is PromotionServiceEvents.StatusPush
}
