/*
 * Drives the auto-boost block on the product screen and changes nothing directly: every outcome is
 * posted as a further action. A ProductLoaded action starts a repository load for the owner's
 * product. Its result comes back through this same class as AutoBoost.Loaded, which is turned into
 * Update or Clear. Clicks either open popups built from the current state.autoBoost or call
 * setStatusAutoBoost. A successful status change is fed back through the same Loaded path, so
 * enabling and disabling end in the same mapping as the first load. Network work runs on the work
 * scheduler and is stored in environment.tasks under fixed keys.
 */
package com.selmetec.youla.features.product.details.domain.side_effect

import com.selmetec.youla.R
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.product.details.domain.ProductState
import com.selmetec.youla.features.product.details.domain.action.ProductAction
import com.selmetec.youla.features.product.details.domain.action.ProductInternalAction
import com.selmetec.youla.features.product.details.domain.action.ProductUiAction
import com.selmetec.youla.features.product.details.domain.action.ProductViewAction
import com.selmetec.youla.models.domain.VasAutoBoostEntity
import com.selmetec.youla.repository.VasRepository
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import javax.inject.Inject

@ActivityScope
class ProductAutoBoostSideEffect @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory,
    private val vasRepository: VasRepository
) : SideEffect<ProductAction, ProductState> {
    /**
     * Handles both async results (Loaded) and user clicks. Any other action type gets Unit and
     * causes no effect.
     */
    override fun Environment<ProductAction>.invoke(
        action: ProductAction,
        state: ProductState
    ) = when (action) {
        is ProductInternalAction.AutoBoost.Loaded -> reduceAutoBoostLoaded(
            this,
            state,
            action.vasAutoBoostEntity
        )

        is ProductInternalAction.ProductLoaded -> {
            onProductLoaded(this, state)
        }

        is ProductUiAction.Click.AutoBoost.Body -> {
            onAutoBoostBodyClicked(this, state)
        }

        is ProductUiAction.Click.AutoBoost.Content -> {
            onAutoBoostContentClicked(this, state)
        }

        is ProductUiAction.Click.AutoBoost.Disable -> {
            onAutoBoostDisableClicked(this, state)
        }

        is ProductUiAction.Click.AutoBoost.Enable -> {
            onAutoBoostEnableClicked(this, state)
        }

        is ProductUiAction.Click.AutoBoost.Switch -> {
            onAutoBoostSwitched(this, action.isChecked, state)
        }

        else -> Unit
    }

    private fun onProductLoaded(
        environment: Environment<ProductAction>,
        state: ProductState
    ) {
        // Only the owner's product gets auto-boost handling. For other products nothing is posted
        // and state.autoBoost keeps its current value.
        if (state.isMyProduct) {
            val product = state.product ?: return
            // Sold, archived or blocked products make no request. An existing block is kept but
            // marked disabled, and if there is none nothing is posted.
            if (product.isSold || product.isArchived || product.isBlocked) {
                state.autoBoost?.also { autoBoost ->
                    environment.actions.post(
                        ProductInternalAction.AutoBoost.Update(
                            autoBoost.copy(
                                isEnabled = false
                            )
                        )
                    )
                }
            } else {
                // The response is not written to state here. Success and error are each turned
                // into an action by the callbacks below.
                environment.tasks["load_auto_boost"] = vasRepository.getAutoBoost(state.productId)
                    .subscribeOn(schedulersFactory.work)
                    .toTask(
                        onSuccess = {
                            onAutoBoostLoaded(
                                environment,
                                it
                            )
                        },
                        onError = {
                            onAutoBoostLoadError(
                                environment,
                                it
                            )
                        }
                    )
            }
        }
    }

    private fun onAutoBoostLoaded(
        environment: Environment<ProductAction>,
        optional: Optional<*>
    ) {
        // The cast is to a nullable type, so a null value passes through as Loaded(null).
        // reduceAutoBoostLoaded treats that as no auto-boost on the server.
        val autoBoost = optional.get() as VasAutoBoostEntity?
        environment.actions.post(ProductInternalAction.AutoBoost.Loaded(autoBoost))
    }

    private fun onAutoBoostLoadError(
        environment: Environment<ProductAction>,
        throwable: Throwable
    ) {
        // A failed load hides the block by clearing it; no error is shown to the user.
        environment.actions.post(ProductInternalAction.AutoBoost.Clear())
    }

    /**
     * With a null entity, an empty state is cleared, while an existing block stays visible but is
     * marked inactive. With a non-null entity, a new block is built with isEnabled true and values
     * copied from the entity.
     */
    private fun reduceAutoBoostLoaded(
        environment: Environment<ProductAction>,
        state: ProductState,
        vasAutoBoostEntity: VasAutoBoostEntity?
    ) {
        if (vasAutoBoostEntity == null) {
            if (state.autoBoost == null) {
                environment.actions.post(ProductInternalAction.AutoBoost.Clear())
            } else {
                environment.actions.post(
                    ProductInternalAction.AutoBoost.Update(
                        state.autoBoost.copy(
                            isActive = false
                        )
                    )
                )
            }
        } else {
            val autoBoost = ProductState.AutoBoost(
                isEnabled = true,
                isActive = vasAutoBoostEntity.isActive,
                dateFullFormatted = vasAutoBoostEntity.dateFullFormatted,
                name = vasAutoBoostEntity.name,
                status = resourceProvider.getString(
                    R.string.product_auto_boost_inactive_last_show,
                    vasAutoBoostEntity.dateDayMonthFormatted,
                    vasAutoBoostEntity.timeFormatted
                ),
                iconUrl = vasAutoBoostEntity.iconUrl
            )
            environment.actions.post(ProductInternalAction.AutoBoost.Update(autoBoost))
        }
    }

    private fun onAutoBoostDisableClicked(
        environment: Environment<ProductAction>,
        state: ProductState,
    ) {
        disableAutoBoost(environment, state)
    }

    private fun onAutoBoostEnableClicked(
        environment: Environment<ProductAction>,
        state: ProductState,
    ) {
        enableAutoBoost(environment, state)
    }

    private fun onAutoBoostBodyClicked(
        environment: Environment<ProductAction>,
        state: ProductState,
    ) {
        showMainPopup(environment, state)
    }

    private fun onAutoBoostContentClicked(
        environment: Environment<ProductAction>,
        state: ProductState,
    ) {
        showContentPopup(environment, state)
    }

    private fun onAutoBoostSwitched(
        environment: Environment<ProductAction>,
        checked: Boolean,
        state: ProductState,
    ) {
        // Turning the switch on enables at once. Turning it off only shows a confirmation popup,
        // and the disable request is sent later by the Disable click.
        if (checked) {
            setAutoBoostStatus(environment, true, state)
        } else {
            // With nothing loaded there is nothing to confirm, so the switch-off is ignored.
            val autoBoost = state.autoBoost ?: return
            environment.actions.post(
                ProductViewAction.AutoBoost.ShowDisablePopup(
                    autoBoost.name,
                    autoBoost.iconUrl.orEmpty()
                )
            )
        }
    }

    private fun setAutoBoostStatus(
        environment: Environment<ProductAction>,
        isEnabled: Boolean,
        state: ProductState
    ) {
        // doOnSubscribe shows the fullscreen loader when the request starts. Both the success and
        // error handlers post HideFullscreenLoading so the loader is closed either way.
        environment.tasks["set_auto_boost"] = vasRepository.setStatusAutoBoost(isEnabled, state.productId)
            .subscribeOn(schedulersFactory.work)
            .doOnSubscribe { showLoading(environment) }
            .toTask(
                onSuccess = { onAutoBoostStatusSet(environment, isEnabled, it) },
                onError = { onAutoBoostStatusError(environment, it) }
            )
    }

    private fun showLoading(environment: Environment<ProductAction>) {
        environment.actions.post(ProductViewAction.ShowFullscreenLoading())
    }

    private fun onAutoBoostStatusSet(
        environment: Environment<ProductAction>,
        isEnabled: Boolean,
        optional: Optional<*>
    ) {
        // Hiding the loader comes first in the list, then Loaded. Loaded passes through
        // reduceAutoBoostLoaded just as on the first load, so a null entity here marks an existing
        // block inactive.
        val autoBoost = optional.get() as VasAutoBoostEntity?
        environment.actions.post(
            listOf(
                ProductViewAction.HideFullscreenLoading(),
                ProductInternalAction.AutoBoost.Loaded(autoBoost)
            )
        )

        // The info popup follows only an enable request, and only when the server returned an
        // entity.
        if (isEnabled && autoBoost != null) {
            environment.actions.post(
                ProductViewAction.AutoBoost.ShowInfoPopup(
                    autoBoost.isActive,
                    autoBoost.dateFullFormatted,
                    autoBoost.iconUrl.orEmpty()
                )
            )
        }
    }

    private fun onAutoBoostStatusError(
        environment: Environment<ProductAction>,
        throwable: Throwable
    ) {
        // On failure the block is left as it was, and only the loader is hidden and the error
        // shown.
        environment.actions.post(
            listOf(
                ProductViewAction.HideFullscreenLoading(),
                ProductViewAction.ShowError(throwable)
            )
        )
    }

    private fun disableAutoBoost(
        environment: Environment<ProductAction>,
        state: ProductState
    ) {
        setAutoBoostStatus(environment, false, state)
    }

    private fun enableAutoBoost(
        environment: Environment<ProductAction>,
        state: ProductState,
    ) {
        setAutoBoostStatus(environment, true, state)
    }

    private fun showMainPopup(
        environment: Environment<ProductAction>,
        state: ProductState,
    ) {
        // No popup opens before an auto-boost has been loaded into state.
        val autoBoost = state.autoBoost ?: return
        environment.actions.post(ProductViewAction.AutoBoost.ShowMainPopup(autoBoost.iconUrl.orEmpty()))
    }

    private fun showContentPopup(
        environment: Environment<ProductAction>,
        state: ProductState,
    ) {
        val autoBoost = state.autoBoost ?: return
        // An inactive boost offers the enable popup. An active one shows the info popup with its
        // date instead.
        if (!autoBoost.isActive) {
            environment.actions.post(
                ProductViewAction.AutoBoost.ShowEnablePopup(
                    autoBoost.name,
                    autoBoost.iconUrl.orEmpty()
                )
            )
        } else {
            environment.actions.post(
                ProductViewAction.AutoBoost.ShowInfoPopup(
                    autoBoost.isActive,
                    autoBoost.dateFullFormatted,
                    autoBoost.iconUrl.orEmpty()
                )
            )
        }
    }
}
