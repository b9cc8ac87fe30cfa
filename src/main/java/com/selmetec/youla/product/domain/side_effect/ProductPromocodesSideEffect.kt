/*
 * Handles promocodes on the product screen. On a load action, if the cached A/B config enables
 * promo campaigns, it fetches the product's promocodes on the work scheduler and posts them as
 * Loaded. Each click action carries a list position, which is looked up in the state's promocodes;
 * a null list or an out-of-range position makes the click do nothing. Action and Body clicks share
 * one selection toggle keyed on selectedPromocode. Info shows the code's help dialog, and Dialog
 * routes to support using the code's help url.
 */
package com.selmetec.youla.product.domain.side_effect

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.product.domain.ProductState
import com.selmetec.youla.product.domain.action.ProductAction
import com.selmetec.youla.product.domain.action.ProductInternalAction
import com.selmetec.youla.product.domain.action.ProductRouterAction
import com.selmetec.youla.product.domain.action.ProductUiAction
import com.selmetec.youla.product.domain.action.ProductViewAction
import com.selmetec.youla.promocodes.R
import com.selmetec.youla.promocodes.data.PromocodesRepository
import com.selmetec.youla.promocodes.domain.PromocodesData
import com.selmetec.youla.util.emptyConsumer
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.SchedulersFactory

import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask

import javax.inject.Inject

@ActivityScope
class ProductPromocodesSideEffect @Inject constructor(
        private val abConfigProvider: AbConfigProvider,
        private val promocodesRepository: PromocodesRepository,
        private val resourceProvider: ResourceProvider,
        private val schedulersFactory: SchedulersFactory
) : SideEffect<ProductAction, ProductState> {

    /**
     * Action and Body clicks run the same selection logic. Any other action falls into the empty
     * else branch.
     */
    override fun Environment<ProductAction>.invoke(
            action: ProductAction,
            state: ProductState
    ) = when (action) {
        is ProductInternalAction.Promocodes.Load -> loadPromocodes(this, state)
        is ProductUiAction.Click.Promocode.Action -> onPromocodeAction(this, action.position, state)
        is ProductUiAction.Click.Promocode.Body -> onPromocodeAction(this, action.position, state)
        is ProductUiAction.Click.Promocode.Dialog -> openPromocodeSupport(this, action.position, state)
        is ProductUiAction.Click.Promocode.Info -> showPromocodeInfo(this, action.position, state)
        else -> {
        }
    }

    private fun loadPromocodes(
            environment: Environment<ProductAction>,
            prevState: ProductState
    ) {
        // Reads the cached A/B config, so the gate uses whatever config was last stored. When the
        // flag is off, no request is made and nothing is posted.
        if (!abConfigProvider.provideAbTestConfigCached().tests.promoCampaignEnabled) {
            return
        }

        // Load errors go to emptyConsumer, so a failed request posts no Loaded action.
        val task = promocodesRepository.getForProduct(prevState.productId)
                .subscribeOn(schedulersFactory.work)
                .toTask(
                        onSuccess = { environment.postPromocodesLoaded(it) },
                        onError = emptyConsumer()
                )
        // The task is stored under a fixed key in the environment's tasks.
        environment.tasks.set("load_promocodes", task)
    }

    private fun showPromocodeInfo(
            environment: Environment<ProductAction>,
            position: Int,
            prevState: ProductState
    ) {
        // getOrNull turns a stale or out-of-range position into a silent no-op instead of an
        // exception.
        val promocode = prevState.promocodes?.getOrNull(position) ?: return
        // The dialog text comes from the promocode's help block, and the position is passed along
        // with it.
        val action = ProductViewAction.Promocodes.ShowDialog.Info(
                position,
                promocode.help.title,
                promocode.help.description,
                promocode.help.buttonText
        )
        environment.actions.post(action)
    }

    private fun openPromocodeSupport(
            environment: Environment<ProductAction>,
            position: Int,
            prevState: ProductState
    ) {
        val promocode = prevState.promocodes?.getOrNull(position) ?: return
        // Support opens at the help url of the clicked promocode.
        val action = ProductRouterAction.OpenSupport(promocode.help.url)
        environment.actions.post(action)
    }

    private fun onPromocodeAction(
            environment: Environment<ProductAction>,
            position: Int,
            prevState: ProductState
    ) {
        val promocode = prevState.promocodes?.getOrNull(position) ?: return
        val selected = prevState.selectedPromocode
        // A prototype, or a code without an id, is not selectable; instead it opens its JSON
        // action. This check runs before the id comparison below, which could not match a null id.
        if (promocode.isPrototype || promocode.id == null) {
            environment.actions.post(ProductRouterAction.OpenFromJson(promocode.action))
            return
        }
        when {
            // Nothing is selected yet, so this selects the clicked code, refreshes the safe deal,
            // and shows the success dialog, all posted as one list.
            selected == null -> {
                environment.actions.post(listOf(
                        ProductInternalAction.Promocodes.UpdateSelected(promocode),
                        ProductViewAction.Promocodes.UpdateSafeDeal(),
                        ProductViewAction.Promocodes.ShowDialog.Simple(
                                title = resourceProvider.getString(R.string.promocodes_product_dialog_success_title),
                                description = resourceProvider.getString(R.string.promocodes_product_dialog_success_description)
                        )
                ))
            }
            // A different code is already selected. Only an informational dialog is shown, and the
            // current selection stays as it is.
            selected.id != promocode.id -> {
                environment.actions.post(ProductViewAction.Promocodes.ShowDialog.Simple(
                        title = resourceProvider.getString(R.string.promocodes_product_dialog_select_title),
                        description = resourceProvider.getString(R.string.promocodes_product_dialog_select_description)
                ))
            }
            else -> {
                // The same id is clicked again, so the selection is cleared and the safe deal is
                // refreshed. For example, clicking code 5 twice selects it and then deselects it.
                environment.actions.post(listOf(
                        ProductInternalAction.Promocodes.UpdateSelected(null),
                        ProductViewAction.Promocodes.UpdateSafeDeal()
                ))
            }
        }
    }

    /**
     * Wraps the repository result in a Loaded action posted to this environment.
     */
    private fun Environment<ProductAction>.postPromocodesLoaded(promocodes: List<PromocodesData>) {
        actions.post(ProductInternalAction.Promocodes.Loaded(promocodes))
    }

}
