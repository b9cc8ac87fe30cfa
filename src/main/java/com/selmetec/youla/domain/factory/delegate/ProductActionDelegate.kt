/*
 * Produces the action for product-related input. productAction tries to obtain Product info
 * holding a ProductEntity, either supplied or loaded, and builds a product action from it. Every
 * failed check falls back to buildTypedAction, which chooses only by the params type. A bad or
 * missing load therefore still yields an action for some types.
 */
package com.selmetec.youla.domain.factory.delegate

import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.ActionAdditionalInfo
import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.actions.domain.factory.ActionFactory
import com.selmetec.youla.actions.domain.interactor.load.ActionLoadInteractor
import com.selmetec.youla.base.push.domain.interactor.factory.PushLoadInteractorFactory
import com.selmetec.youla.models.entity.ProductEntity

import javax.inject.Inject

import timber.log.Timber

class ProductActionDelegate @Inject constructor(
    private val loadFactory: PushLoadInteractorFactory
) {

    /**
     * Types 2, 5 and 7 open the own profile. Type 11 builds a product action carrying only the
     * product id, and only when screen is 7; for example, type 11 with screen 3 gives
     * DefaultAction. Any other type gives DefaultAction.
     */
    private fun buildTypedAction(input: ActionFactory.Input): Action {
        val params = input.params

        return when (params.type) {
            2,
            5,
            7 -> {
                YActionBuilder()
                    .myProfileAction()
                    .build()
            }
            11 -> {
                if (params.screen != 7) {
                    DefaultAction()
                } else {
                    val product = ProductEntity().apply {
                        this.id = params.productId
                    }

                    YActionBuilder()
                        .productAction(product, input.source)
                        .build()
                }
            }
            else -> {
                DefaultAction()
            }
        }
    }

    /**
     * With shouldLoadInfo, a failed load is mapped to Empty, which is not Product, so the caller
     * falls back. Without it, the supplied info passes through unchanged.
     */
    private fun loadProductInfo(input: ActionFactory.Input): ActionAdditionalInfo? {
        return when {
            input.shouldLoadInfo -> {
                val params = input.params

                val load = loadFactory.get(params).loadAdditionalInfo(ActionLoadInteractor.Input(params, input.isValid))

                if (load.isSuccess) {
                    load.info
                } else {
                    ActionAdditionalInfo.Empty
                }
            }
            else -> {
                input.additionalInfo
            }
        }
    }

    fun productAction(input: ActionFactory.Input): Action {
        // Invalid input skips loading entirely and goes straight to the type-based fallback.
        if (!input.isValid) {
            return buildTypedAction(input)
        }

        // This check runs only when no load is requested. Supplied info of the wrong type is
        // logged as an error before falling back.
        if (!input.shouldLoadInfo && input.additionalInfo !is ActionAdditionalInfo.Product) {
            Timber.e("Expected ${ActionAdditionalInfo.Product::class}, got ${input.additionalInfo}")
            return buildTypedAction(input)
        }

        // Catches a loaded result that is not Product, including Empty from a failed load, as well
        // as null.
        val product = loadProductInfo(input) as? ActionAdditionalInfo.Product
            ?: return buildTypedAction(input)

        // Only a ProductEntity can be handed to productAction; any other product type is logged
        // and falls back.
        if (product.product !is ProductEntity) {
            Timber.e("Support new Product in action")
            return buildTypedAction(input)
        }

        return YActionBuilder()
            .productAction(product.product, input.source)
            .build()
    }
}
