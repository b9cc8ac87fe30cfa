/*
 * Builds the action for an order-details input. It returns an ignore action when the info reports
 * the order screen as open, and an order action from the input params otherwise. The info is
 * either loaded with image_url stripped from the params or taken from the input as it is.
 */
package com.selmetec.youla.appactions.factory.delegate

import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.base.action.api.ActionFactory
import com.selmetec.youla.base.action.api.ActionLoadInteractor
import com.selmetec.youla.base.action.api.factory.ActionParamsFactory
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.action.api.model.base.ActionAdditionalInfo
import com.selmetec.youla.base.action.api.model.base.ActionParams
import com.selmetec.youla.base.push.domain.interactor.factory.PushLoadInteractorFactory
import com.selmetec.youla.data.model.order.OrderEntity
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

class OrderDetailsActionDelegate @Inject constructor(
        private val loadFactory: PushLoadInteractorFactory,
        private val actionParamsFactory: ActionParamsFactory
) {
    fun orderDetailsAction(input: ActionFactory.Input): Action {
        val model = if (input.shouldLoadInfo) {
            // The load sees the stripped params, but the order action below is still built from
            // the original input.params.
            loadFactory.get(input.params)
                    .loadAdditionalInfo(ActionLoadInteractor.Input(stripImageUrl(input.params), true, input.source))
                    .info
        } else {
            input.additionalInfo
        }
        // isSuccess of the load is not checked; only whether info is OrderDetails with
        // isOrderScreenOpen decides the result.
        return when {
            model is ActionAdditionalInfo.OrderDetails && model.isOrderScreenOpen -> YActionBuilder().ignoreAction()
            else -> YActionBuilder().orderAction(OrderEntity(input.params)).build()
        }
    }

    /* Убираем image_url из параметров, если он есть */
    private fun stripImageUrl(actionParams: ActionParams): ActionParams {
        val params = try {
            JSONObject(actionParams.allParams)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        // remove returns the old value, or null when the key is absent; in that case the original
        // params are returned unrebuilt, just as when parsing fails.
        val urlRemoved = params?.remove("image_url")

        return if (params != null && urlRemoved != null) {
            actionParamsFactory.json(params)
        } else {
            actionParams
        }
    }
}
