/*
 * Manages the auto renewal block of the owner's product screen. On ProductLoaded it fetches the
 * settings through ProductAutoRenewalRepository, and clicks on the block enable or disable auto
 * renewal. Results are never written to state here; they are posted as AutoRenewal.Loaded, which
 * returns through invoke to updateAutoRenewal. That method turns the DTO into
 * ProductState.AutoRenewal with formatted descriptions. Enable and disable share one task that
 * shows a full-screen loading indicator and hides it on success or error.
 */
package com.selmetec.youla.product.domain.side_effect

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.product.R
import com.selmetec.youla.product.data.auto_renewal.ProductAutoRenewalDto
import com.selmetec.youla.product.data.auto_renewal.ProductAutoRenewalRepository
import com.selmetec.youla.product.domain.ProductState
import com.selmetec.youla.product.domain.action.ProductAction
import com.selmetec.youla.product.domain.action.ProductInternalAction
import com.selmetec.youla.product.domain.action.ProductUiAction
import com.selmetec.youla.product.domain.action.ProductViewAction
import com.selmetec.youla.utils.DateTimeFormatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.SchedulersFactory
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import io.reactivex.Single
import javax.inject.Inject

@ActivityScope
class ProductAutoRenewalSideEffect @Inject constructor(
    private val abConfigProvider: AbConfigProvider,
    private val dateTimeFormatter: DateTimeFormatter,
    private val autoRenewalRepository: ProductAutoRenewalRepository,
    private val resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory
) : SideEffect<ProductAction, ProductState> {

    override fun Environment<ProductAction>.invoke(
        action: ProductAction,
        state: ProductState
    ) {
        when (action) {
            is ProductInternalAction.ProductLoaded -> loadAutoRenewal(this, state)
            is ProductInternalAction.AutoRenewal.Loaded -> updateAutoRenewal(this, action.productAutoRenewalDto, state)
            is ProductUiAction.Click.AutoRenewal.Enable -> setAutoRenewal(this, true, state)
            is ProductUiAction.Click.AutoRenewal.Link -> showRenewalDetails(this, state)
            is ProductUiAction.Click.AutoRenewal.Disable -> setAutoRenewal(this, false, state)
            is ProductUiAction.Click.AutoRenewal.Switch -> onAutoRenewalSwitch(this, action.isChecked, state)
        }
    }

    /**
     * Loads only when the viewer owns the product, the product is loaded and current, and the
     * cached AB test config has productAutoRenewalEnabled set; otherwise nothing is posted.
     */
    private fun loadAutoRenewal(environment: Environment<ProductAction>, productState: ProductState) {
        if (productState.isMyProduct) {
            val product = productState.product ?: return
            if (product.isArchived || product.isBlocked || product.isDeleted || product.isExpiring || product.isSold) {
                // Don't show auto renewal block in 'my product' for not actual products
                return
            }
            if (!abConfigProvider.provideAbTestConfigCached().tests.productAutoRenewalEnabled) {
                return
            }

            environment.tasks.set(
                "load_auto_renewal",
                autoRenewalRepository.get(productState.productId)
                    .subscribeOn(schedulersFactory.work)
                    .toTask(
                        onSuccess = { postLoadedAutoRenewal(environment, it) },
                        onError = { handleLoadError(environment, it) }
                    )
            )
        }
    }

    private fun updateAutoRenewal(
        environment: Environment<ProductAction>,
        productAutoRenewalDto: ProductAutoRenewalDto,
        productState: ProductState
    ) {
        val product = productState.product ?: return
        // Uses lastArchiveAt when present. Otherwise it adds countLeft periods of 30 days, in
        // seconds, to archivationDate; for example, countLeft = 2 adds 2 × 30 × 86 400 = 5 184
        // 000.
        val date = productAutoRenewalDto.lastArchiveAt
            ?: product.archivationDate + productAutoRenewalDto.countLeft * 30 * secondsPerDay

        val dateString = dateTimeFormatter.getDateNonBreakingSpaceWithYear(date)
        val disableDescription = resourceProvider.getString(R.string.product_auto_renewal_disable_description_format)
        // Only the enable text is filled with the date; the disable text takes no argument.
        val enableDescription = resourceProvider.getString(R.string.product_auto_renewal_enable_description_format, dateString)

        // The DTO's isEnabled is passed as the first argument and also picks the description;
        // statusDescription is passed through unchanged.
        environment.actions.post(
            ProductInternalAction.AutoRenewal.Update(
                ProductState.AutoRenewal(
                    productAutoRenewalDto.isEnabled,
                    description = if (productAutoRenewalDto.isEnabled) {
                        enableDescription
                    } else {
                        disableDescription
                    },
                    statusDescription = productAutoRenewalDto.description
                )
            )
        )
    }

    /**
     * Single.defer delays picking and calling enable or disable until subscription, so the
     * repository call runs on the work scheduler. The loading indicator is posted at subscribe
     * time, before the request finishes.
     */
    private fun setAutoRenewal(
        environment: Environment<ProductAction>,
        isEnable: Boolean,
        productState: ProductState
    ) {
        environment.tasks.set(
            "change_auto_renewal",
            Single.defer { createRenewalRequest(isEnable, productState) }
                .subscribeOn(schedulersFactory.work)
                .doOnSubscribe { environment.actions.post(ProductViewAction.ShowFullscreenLoading()) }
                .toTask(
                    onSuccess = { handleRenewalSuccess(environment, it) },
                    onError = { handleRenewalError(environment, it) }
                )
        )
    }

    private fun createRenewalRequest(isEnable: Boolean, productState: ProductState) = if (isEnable) {
        autoRenewalRepository.enable(productState.productId)
    } else {
        autoRenewalRepository.disable(productState.productId)
    }

    /**
     * Hides the indicator, then feeds the returned DTO back as Loaded so updateAutoRenewal
     * rebuilds the block from it.
     */
    private fun handleRenewalSuccess(
        environment: Environment<ProductAction>,
        productAutoRenewalDto: ProductAutoRenewalDto
    ) {
        environment.actions.post(ProductViewAction.HideFullscreenLoading())
        environment.actions.post(ProductInternalAction.AutoRenewal.Loaded(productAutoRenewalDto))
    }

    /**
     * Only the indicator is hidden and the error shown; the block keeps its previous state.
     */
    private fun handleRenewalError(environment: Environment<ProductAction>, error: Throwable) {
        environment.actions.post(ProductViewAction.HideFullscreenLoading())
        environment.actions.post(ProductViewAction.ShowError(error))
    }

    private fun postLoadedAutoRenewal(
        environment: Environment<ProductAction>,
        productAutoRenewalDto: ProductAutoRenewalDto
    ) {
        environment.actions.post(ProductInternalAction.AutoRenewal.Loaded(productAutoRenewalDto))
    }

    /**
     * A failed load posts an Update with null instead of showing an error.
     */
    private fun handleLoadError(environment: Environment<ProductAction>, error: Throwable) {
        environment.actions.post(ProductInternalAction.AutoRenewal.Update(null))
    }

    /**
     * Switching on enables at once. Switching off only asks for confirmation, and the disable
     * request is sent on a later Disable click.
     */
    private fun onAutoRenewalSwitch(
        environment: Environment<ProductAction>,
        isChecked: Boolean,
        productState: ProductState
    ) {
        if (isChecked) {
            setAutoRenewal(environment, true, productState)
        } else {
            environment.actions.post(ProductViewAction.AutoRenewal.ShowDisableConfirmation())
        }
    }

    /**
     * Ignored when no auto renewal is in state; otherwise the detail view gets the current checked
     * flag.
     */
    private fun showRenewalDetails(environment: Environment<ProductAction>, productState: ProductState) {
        val autoRenewal = productState.autoRenewal ?: return
        environment.actions.post(ProductViewAction.AutoRenewal.ShowDetailInfo(autoRenewal.isChecked))
    }
}
