/*
 * Turns an action input into a product action for a ProductEntity. productAction checks validity
 * and the shape of the info, then gets that info from the input or from a load via
 * resolveAdditionalInfo. Every failure goes to fallbackAction, which picks a profile action, a
 * bare product action or DefaultAction by params type.
 */
package com.selmetec.youla.appactions.factory.delegate

import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.base.action.api.ActionFactory
import com.selmetec.youla.base.action.api.ActionLoadInteractor
import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.action.api.model.base.ActionAdditionalInfo
import com.selmetec.youla.base.push.domain.interactor.factory.PushLoadInteractorFactory
import com.selmetec.youla.data.model.product.ProductEntity
import javax.inject.Inject
import timber.log.Timber

class ProductActionDelegate @Inject constructor(
        private val loadFactory: PushLoadInteractorFactory
) {
    fun productAction(input: ActionFactory.Input): Action {
        if (!input.isValid) return fallbackAction(input)
        // Only inline info is type-checked and logged here; loaded info that is not Product fails
        // silently at the safe cast below.
        if (!input.shouldLoadInfo && input.additionalInfo !is ActionAdditionalInfo.Product) {
            Timber.e("Expected ${ActionAdditionalInfo.Product::class}, got ${input.additionalInfo}")
            return fallbackAction(input)
        }
        val model = resolveAdditionalInfo(input) as? ActionAdditionalInfo.Product
                ?: return fallbackAction(input)
        return if (model.product !is ProductEntity) {
            Timber.e("Support new Product in action")
            fallbackAction(input)
        } else {
            YActionBuilder().productAction(model.product as ProductEntity, input.source).build()
        }
    }

    /**
     * A failed load maps to Empty, which the caller's safe cast turns into the fallback; isValid
     * passed to the load is always true here.
     */
    private fun resolveAdditionalInfo(input: ActionFactory.Input): ActionAdditionalInfo? {
        return if (input.shouldLoadInfo) {
            val loadOutput = loadFactory.get(input.params)
                    .loadAdditionalInfo(ActionLoadInteractor.Input(input.params, input.isValid))
            if (loadOutput.isSuccess) {
                loadOutput.info
            } else {
                ActionAdditionalInfo.Empty
            }
        } else {
            input.additionalInfo
        }
    }

    /**
     * Picks by params.type: 2, 5 or 7 give the own-profile action, and 11 with screen 7 gives a
     * product action for an entity carrying only productId. Type 11 with screen 3 gives
     * DefaultAction, as does any other type.
     */
    private fun fallbackAction(input: ActionFactory.Input): Action =
            when (input.params.type) {
                2, 5, 7 -> {
                    YActionBuilder()
                            .myProfileAction()
                            .build()
                }
                11 -> {
                    if (input.params.screen == 7) {
                        YActionBuilder()
                                .productAction(ProductEntity().apply { id = input.params.productId },
                                        input.source)
                                .build()
                    } else {
                        DefaultAction()
                    }
                }
                else -> DefaultAction()
            }
}
