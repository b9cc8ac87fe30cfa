/*
 * Builds the action for order-details input by resolving OrderDetails info, loading it when the
 * input asks to. If that info says the order screen is already open, it returns an ignore action;
 * otherwise it returns an order action built from the params. removeImageUrl strips the
 * "image_url" key only from the params passed to the loader, and the OrderEntity still receives
 * the untouched input.params.
 */
package com.selmetec.youla.domain.factory.delegate

import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.ActionAdditionalInfo
import com.selmetec.youla.actions.ActionParams
import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.actions.domain.factory.ActionFactory
import com.selmetec.youla.actions.domain.interactor.load.ActionLoadInteractor
import com.selmetec.youla.base.common.action.domain.factory.ActionParamsFactory
import com.selmetec.youla.base.push.domain.interactor.factory.PushLoadInteractorFactory
import com.selmetec.youla.models.entity.OrderEntity

import javax.inject.Inject

import org.json.JSONObject

import timber.log.Timber

class OrderDetailsActionDelegate @Inject constructor(
    private val loadFactory: PushLoadInteractorFactory,
    private val actionParamsFactory: ActionParamsFactory
) {

    /**
     * Parses allParams as JSON and logs any parse failure. It returns the original params when
     * parsing fails or when there was no "image_url" key, so a new params object is made only when
     * something was actually removed.
     */
    private fun removeImageUrl(actionParams: ActionParams): ActionParams {
        val json = try {
            JSONObject(actionParams.allParams)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        // JSONObject.remove returns the removed value, or null when the key was absent.
        return if (json == null || json.remove("image_url") == null) {
            actionParams
        } else {
            actionParamsFactory.json(json)
        }
    }

    fun orderDetailsAction(input: ActionFactory.Input): Action {

        val additionalInfo = when {
            // The load always passes validity true, whatever input.isValid is, and uses the
            // trimmed params. The interactor itself is still selected from the untrimmed params.
            input.shouldLoadInfo -> {
                val load = loadFactory.get(input.params)
                    .loadAdditionalInfo(ActionLoadInteractor.Input(
                        removeImageUrl(input.params),
                        true,
                        input.source
                    ))
                load.info
            }
            else -> {
                input.additionalInfo
            }
        } as? ActionAdditionalInfo.OrderDetails

        // The safe cast above turns any non-OrderDetails info, or null, into null. Only an
        // explicit true here selects the ignore action, and every other case falls through to the
        // order action.
        return if (additionalInfo?.isOrderScreenOpen == true) {
            YActionBuilder().ignoreAction()
        } else {
            YActionBuilder()
                .orderAction(OrderEntity(input.params))
                .build()
        }

    }
}
