/*
 * Turns product-screen actions into auto-renewal work for a reducer-style store: it loads the
 * current renewal setting after a product loads, sends enable or disable requests, and asks for
 * the detail or confirmation screens. Each repository call runs as a keyed task on the work
 * scheduler and reports back by posting actions. Both load and toggle results come back as
 * `ProductInternalAction.AutoRenewal.Loaded`, which this same class handles. It then builds the
 * `ProductState.AutoRenewal` shown on screen and posts it as an `Update` action.
 */
package com.selmetec.youla.features.product.details.domain.side_effect

import com.selmetec.youla.R
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.product.details.domain.ProductState
import com.selmetec.youla.features.product.details.domain.action.ProductAction
import com.selmetec.youla.features.product.details.domain.action.ProductInternalAction
import com.selmetec.youla.features.product.details.domain.action.ProductUiAction
import com.selmetec.youla.features.product.details.domain.action.ProductViewAction
import com.selmetec.youla.product.island.dependencies.ProductAutoRenewalRepository
import com.selmetec.youla.product.island.domain.model.ProductAutoRenewal
import com.selmetec.youla.utils.DateTimeFormatter
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * One day in milliseconds (86,400,000), used to turn a count of remaining renewals into a time
 * span.
 */
private val MILLIS_IN_DAY = TimeUnit.DAYS.toMillis(1)

@ActivityScope
class ProductAutoRenewalSideEffect @Inject constructor(
    private val abConfigProvider: AbConfigProvider,
    private val dateTimeFormatter: DateTimeFormatter,
    private val productAutoRenewalRepository: ProductAutoRenewalRepository,
    private val resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory
) : SideEffect<ProductAction, ProductState> {

    // Runs for every dispatched action. Only the six auto-renewal and product-loaded cases do
    // work, and any other action is ignored. Enable, Disable and Switch-on all reach the same
    // toggle path.
    override fun Environment<ProductAction>.invoke(
        action: ProductAction,
        state: ProductState
    ) {
        when (action) {
            is ProductUiAction.Click.AutoRenewal.Enable          -> toggleAutoRenewal(this, true, state)
            is ProductUiAction.Click.AutoRenewal.Disable         -> toggleAutoRenewal(this, false, state)
            is ProductUiAction.Click.AutoRenewal.Link            -> showAutoRenewalDetail(this, state)
            is ProductUiAction.Click.AutoRenewal.Switch          -> onAutoRenewalSwitched(this, action.isChecked, state)
            is ProductInternalAction.ProductLoaded               -> loadAutoRenewal(this, state)
            is ProductInternalAction.AutoRenewal.Loaded          -> updateAutoRenewalState(this, action.productAutoRenewal, state)
            else                                                 -> Unit
        }
    }

    // Runs the enable or disable request under the "change_auto_renewal" task key. `Single.defer`
    // delays the repository call until subscription, so the call itself is made on the work
    // scheduler. The fullscreen loader is posted when the subscription starts, and both outcomes
    // hide it again.
    private fun toggleAutoRenewal(environment: Environment<ProductAction>, isEnable: Boolean, productState: ProductState) {
        environment.tasks.set(
            "change_auto_renewal",
            Single.defer { requestAutoRenewalChange(isEnable, this, productState) }
                .subscribeOn(schedulersFactory.work)
                .doOnSubscribe { showLoadingTask(environment, it) }
                .toTask(
                    onSuccess = { onRenewalChanged(environment, it) },
                    onError = { onRenewalChangeFailed(environment, it) }
                )
        )
    }

    // Picks the repository call by the flag, so `true` calls `enable(productId)` and `false` calls
    // `disable(productId)`. It reads the repository through the passed instance, not through its
    // own receiver.
    private fun requestAutoRenewalChange(
        isEnable: Boolean,
        effect: ProductAutoRenewalSideEffect,
        state: ProductState
    ) = if (isEnable) effect.productAutoRenewalRepository.enable(state.productId)
    else effect.productAutoRenewalRepository.disable(state.productId)

    // Only posts the fullscreen loader; the subscription's disposable is not used here.
    private fun showLoadingTask(environment: Environment<ProductAction>, disposable: Disposable) {
        environment.actions.post(ProductViewAction.ShowFullscreenLoading())
    }

    // The loader is hidden before the new setting is posted. The `Loaded` action goes back through
    // `invoke` into `updateAutoRenewalState`, so a toggle refreshes the screen the same way the
    // first load does.
    private fun onRenewalChanged(environment: Environment<ProductAction>, it: ProductAutoRenewal) {
        environment.actions.post(ProductViewAction.HideFullscreenLoading())
        environment.actions.post(ProductInternalAction.AutoRenewal.Loaded(it))
    }

    // Hides the loader and shows the error. No state update is posted, so the last shown renewal
    // state is kept.
    private fun onRenewalChangeFailed(environment: Environment<ProductAction>, it: Throwable) {
        environment.actions.post(ProductViewAction.HideFullscreenLoading())
        environment.actions.post(ProductViewAction.ShowError(it))
    }

    // Does nothing until a renewal state has been loaded into `ProductState`. Once loaded, the
    // detail screen gets the current checked flag.
    private fun showAutoRenewalDetail(environment: Environment<ProductAction>, productState: ProductState) {
        productState.autoRenewal?.let {
            environment.actions.post(ProductViewAction.AutoRenewal.ShowDetailInfo(it.isChecked))
        }
    }

    // Auto-renewal is fetched only for the owner's product that has loaded and is live. Archived,
    // blocked, deleted, expiring and sold products are skipped, and so is everything when the
    // cached AB flag is off. Skipped products get no task and no state update.
    private fun loadAutoRenewal(environment: Environment<ProductAction>, productState: ProductState) {
        val product = productState.product
        if (
            productState.isMyProduct &&
            product != null &&
            !product.isArchived &&
            !product.isBlocked &&
            !product.isDeleted &&
            !product.isExpiring &&
            !product.isSold &&
            abConfigProvider.provideAbTestConfigCached().tests.productAutoRenewalEnabled
        ) {
            environment.tasks.set(
                "load_auto_renewal",
                productAutoRenewalRepository.get(productState.productId)
                    .subscribeOn(schedulersFactory.work)
                    .toTask(
                        onSuccess = { onAutoRenewalLoaded(environment, it) },
                        onError = { onAutoRenewalLoadFailed(environment, it) }
                    )
            )
        }
    }

    private fun onAutoRenewalLoaded(environment: Environment<ProductAction>, it: ProductAutoRenewal) {
        environment.actions.post(ProductInternalAction.AutoRenewal.Loaded(it))
    }

    // A failed load clears the renewal state by posting `Update(null)`, so no error is shown to
    // the user.
    private fun onAutoRenewalLoadFailed(environment: Environment<ProductAction>, it: Throwable) {
        environment.actions.post(ProductInternalAction.AutoRenewal.Update(null))
    }

    private fun updateAutoRenewalState(
        environment: Environment<ProductAction>,
        productAutoRenewal: ProductAutoRenewal,
        productState: ProductState
    ) {
        // Nothing is posted while the product is still null. Example: with no `lastArchiveAt`,
        // `countLeft` 2 and an archivation date of D, the shown date is D + 2 × 30 × 86,400,000
        // ms, which is D plus 60 days.
        productState.product?.let { product ->
            // Without a known archive date, each remaining renewal adds 30 days
            val renewalTime = productAutoRenewal.lastArchiveAt
                ?: product.archivationDate.plus(productAutoRenewal.countLeft * 30 * MILLIS_IN_DAY)

            // Both texts are built every time, even though only one is used. The enabled text
            // carries the renewal date, formatted with a non-breaking space and the year.
            val disabledText = resourceProvider.getString(R.string.product_auto_renewal_description_disabled)
            val enabledText = resourceProvider.getString(R.string.product_auto_renewal_description, dateTimeFormatter.getDateNonBreakingSpaceWithYear(renewalTime))

            environment.actions.post(
                ProductInternalAction.AutoRenewal.Update(
                    autoRenewal = ProductState.AutoRenewal(
                        isChecked = productAutoRenewal.isEnabled,
                        statusDescription = if (productAutoRenewal.isEnabled) enabledText else disabledText,
                        description = productAutoRenewal.description
                    )
                )
            )
        }
    }

    // Switching on enables at once. Switching off only asks for a confirmation dialog, and no
    // request is sent until a Disable click arrives.
    private fun onAutoRenewalSwitched(environment: Environment<ProductAction>, isChecked: Boolean, productState: ProductState) {
        if (isChecked) {
            toggleAutoRenewal(environment, true, productState)
        } else {
            environment.actions.post(ProductViewAction.AutoRenewal.ShowDisableConfirmation())
        }
    }
}
