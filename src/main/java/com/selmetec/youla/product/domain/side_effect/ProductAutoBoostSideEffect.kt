/*
 * Drives the auto boost block on a product screen by reacting to product actions and posting new
 * actions; it never changes state itself. Loading starts on ProductLoaded, and both the load and
 * an enable or disable request end in an AutoBoost.Loaded action. That action comes back through
 * invoke into updateAutoBoostState, which turns the entity into ProductState.AutoBoost. Clicks on
 * the block read the current ProductState.autoBoost to choose a popup. Status changes wrap the
 * repository request in a full-screen loading indicator that is hidden on both success and error.
 */
package com.selmetec.youla.product.domain.side_effect

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.models.domain.VasAutoBoostEntity
import com.selmetec.youla.product.R
import com.selmetec.youla.product.domain.ProductState
import com.selmetec.youla.product.domain.action.ProductAction
import com.selmetec.youla.product.domain.action.ProductInternalAction
import com.selmetec.youla.product.domain.action.ProductUiAction
import com.selmetec.youla.product.domain.action.ProductViewAction
import com.selmetec.youla.repository.VasRepository
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.utils.rx.SchedulersFactory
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
     * Routes each action to one handler by its type; any other action falls through the when and
     * is ignored. Handlers get the state as it was when the action arrived.
     */
    override fun Environment<ProductAction>.invoke(
        action: ProductAction,
        state: ProductState
    ) {
        when (action) {
            is ProductInternalAction.ProductLoaded -> loadAutoBoost(this, state)
            is ProductInternalAction.AutoBoost.Loaded -> updateAutoBoostState(
                environment = this,
                productState = state,
                vasAutoBoostEntity = action.vasAutoBoostEntity
            )
            is ProductUiAction.Click.AutoBoost.Content -> showAutoBoostInfo(
                environment = this,
                productState = state
            )
            is ProductUiAction.Click.AutoBoost.Switch -> onAutoBoostSwitch(
                environment = this,
                isChecked = action.isChecked,
                productState = state
            )
            is ProductUiAction.Click.AutoBoost.Disable -> disableAutoBoost(
                environment = this,
                productState = state
            )
            is ProductUiAction.Click.AutoBoost.Enable -> enableAutoBoost(
                environment = this,
                productState = state
            )
        }
    }

    /**
     * Only the owner's product is handled; for other viewers, or when no product is loaded yet,
     * nothing is posted. An archived, blocked or sold product gets no request, and an already
     * loaded block is switched off instead.
     */
    private fun loadAutoBoost(
        environment: Environment<ProductAction>,
        productState: ProductState
    ) {
        if (productState.isMyProduct) {
            val product = productState.product ?: return
            if (!(product.isArchived || product.isBlocked || product.isSold)) {
                // The load runs on the work scheduler under the task key load_auto_boost, and its
                // result is posted back as actions rather than applied here.
                environment.tasks.set(
                    "load_auto_boost",
                    vasRepository.getAutoBoost(productState.productId)
                        .subscribeOn(schedulersFactory.work)
                        .toTask(
                            onSuccess = { handleLoadedAutoBoost(environment, it) },
                            onError = { handleLoadError(environment, it) }
                        )
                )
            } else {
                // Hide previously loaded auto boost for archived, blocked and sold products
                productState.autoBoost?.let {
                    // copy keeps every other field of the loaded block and changes only isEnabled.
                    environment.actions.post(
                        ProductInternalAction.AutoBoost.Update(it.copy(isEnabled = false))
                    )
                }
            }
        }
    }

    /**
     * Feeds the repository result back through invoke as AutoBoost.Loaded, so the mapping to state
     * happens in updateAutoBoostState alone.
     */
    private fun handleLoadedAutoBoost(
        environment: Environment<ProductAction>,
        optional: Optional<*>
    ) {
        // An empty Optional yields null, which Loaded passes on so the state update handles it.
        val vasAutoBoostEntity = optional.get() as VasAutoBoostEntity?
        environment.actions.post(ProductInternalAction.AutoBoost.Loaded(vasAutoBoostEntity))
    }

    /**
     * Any load failure drops the block with Clear, and no error is shown to the user.
     */
    private fun handleLoadError(environment: Environment<ProductAction>, error: Throwable) {
        environment.actions.post(ProductInternalAction.AutoBoost.Clear())
    }

    /**
     * Without an entity, the block is cleared if none was shown before. If one was shown, it is
     * kept with isActive false, so its name, icon and date are preserved.
     */
    private fun updateAutoBoostState(
        environment: Environment<ProductAction>,
        productState: ProductState,
        vasAutoBoostEntity: VasAutoBoostEntity?
    ) {
        if (vasAutoBoostEntity == null) {
            if (productState.autoBoost == null) {
                environment.actions.post(ProductInternalAction.AutoBoost.Clear())
            } else {
                environment.actions.post(
                    ProductInternalAction.AutoBoost.Update(
                        productState.autoBoost.copy(isActive = false)
                    )
                )
            }
        } else {
            // With an entity the block is rebuilt in full, with isEnabled always true. status is
            // product_autoboost_description filled with the day-month date and then the time.
            environment.actions.post(
                ProductInternalAction.AutoBoost.Update(
                    ProductState.AutoBoost(
                        isEnabled = true,
                        isActive = vasAutoBoostEntity.isActive,
                        dateFullFormatted = vasAutoBoostEntity.dateFullFormatted,
                        name = vasAutoBoostEntity.name,
                        status = resourceProvider.getString(
                            R.string.product_autoboost_description,
                            vasAutoBoostEntity.dateDayMonthFormatted,
                            vasAutoBoostEntity.timeFormatted
                        ),
                        iconUrl = vasAutoBoostEntity.iconUrl
                    )
                )
            )
        }
    }

    /**
     * Switching on sends the enable request at once. Switching off only shows a confirmation popup
     * with the current name and icon, and the disable request is sent later on a separate Disable
     * click. With no auto boost in state, switching off does nothing.
     */
    private fun onAutoBoostSwitch(
        environment: Environment<ProductAction>,
        isChecked: Boolean,
        productState: ProductState
    ) {
        if (isChecked) {
            setAutoBoostStatus(
                environment = environment,
                isEnabled = true,
                productState = productState
            )
        } else {
            val autoBoost = productState.autoBoost ?: return
            environment.actions.post(
                ProductViewAction.AutoBoost.ShowDisablePopup(
                    name = autoBoost.name,
                    iconUrl = autoBoost.iconUrl
                )
            )
        }
    }

    /**
     * Does nothing when no auto boost is loaded. An active boost opens an info popup with its full
     * date; an inactive one opens a popup offering to enable it.
     */
    private fun showAutoBoostInfo(
        environment: Environment<ProductAction>,
        productState: ProductState
    ) {
        val autoBoost = productState.autoBoost ?: return
        if (autoBoost.isActive) {
            environment.actions.post(
                ProductViewAction.AutoBoost.ShowInfoPopup(
                    autoBoost.isActive,
                    date = autoBoost.dateFullFormatted,
                    iconUrl = autoBoost.iconUrl
                )
            )
        } else {
            environment.actions.post(
                ProductViewAction.AutoBoost.ShowEnablePopup(
                    name = autoBoost.name,
                    iconUrl = autoBoost.iconUrl
                )
            )
        }
    }

    private fun disableAutoBoost(
        environment: Environment<ProductAction>,
        productState: ProductState
    ) {
        setAutoBoostStatus(
            environment = environment,
            isEnabled = false,
            productState = productState
        )
    }

    private fun enableAutoBoost(
        environment: Environment<ProductAction>,
        productState: ProductState
    ) {
        setAutoBoostStatus(
            environment = environment,
            isEnabled = true,
            productState = productState
        )
    }

    /**
     * Shared by the switch, Enable and Disable paths under the task key set_auto_boost. The
     * loading indicator is posted as soon as the task is subscribed, before the repository
     * answers.
     */
    private fun setAutoBoostStatus(
        environment: Environment<ProductAction>,
        isEnabled: Boolean,
        productState: ProductState
    ) {
        environment.tasks.set(
            "set_auto_boost",
            vasRepository.setStatusAutoBoost(
                isEnabled,
                productState.productId
            )
                .subscribeOn(schedulersFactory.work)
                .doOnSubscribe {
                    environment.actions.post(ProductViewAction.ShowFullscreenLoading())
                }
                .toTask(
                    onSuccess = { handleSetSuccess(environment, it) },
                    onError = { handleSetError(environment, it) }
                )
        )
    }

    /**
     * Hides the indicator, then posts the returned entity as Loaded, so updateAutoBoostState shows
     * what the repository returned rather than the requested value.
     */
    private fun handleSetSuccess(
        environment: Environment<ProductAction>,
        optional: Optional<*>
    ) {
        val vasAutoBoostEntity = optional.get() as VasAutoBoostEntity
        environment.actions.post(
            listOf(
                ProductViewAction.HideFullscreenLoading(),
                ProductInternalAction.AutoBoost.Loaded(vasAutoBoostEntity)
            )
        )
    }

    /**
     * Hides the indicator and posts the error; the auto boost state itself is left unchanged.
     */
    private fun handleSetError(environment: Environment<ProductAction>, error: Throwable) {
        environment.actions.post(
            listOf(
                ProductViewAction.HideFullscreenLoading(),
                ProductViewAction.ShowError(error)
            )
        )
    }
}
