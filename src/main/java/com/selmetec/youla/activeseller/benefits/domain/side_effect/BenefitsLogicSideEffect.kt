/*
 * Handles benefits-screen actions against the current state by posting router actions for
 * navigation and side actions for loading. Init reports the screen source to analytics and then
 * loads; Reload loads without analytics. Loading runs the repository call on the work scheduler as
 * the task keyed "load_benefits". It posts Loading on subscribe, then either Loaded with the model
 * or Error; an empty result is turned into an error. Benefit-button and after-vas actions pick a
 * VasPackBenefit and turn its filters into a choose-product route.
 */
package com.selmetec.youla.activeseller.benefits.domain.side_effect

import com.selmetec.youla.activeseller.R
import com.selmetec.youla.activeseller.benefits.data.ActiveSellerRepository
import com.selmetec.youla.activeseller.benefits.domain.model.ActiveSeller
import com.selmetec.youla.activeseller.benefits.domain.model.BenefitsState
import com.selmetec.youla.activeseller.benefits.domain.model.VasPackActionButtonType
import com.selmetec.youla.activeseller.benefits.domain.model.VasPackBenefit
import com.selmetec.youla.activeseller.benefits.domain.provider.ActiveSellerAnalytics
import com.selmetec.youla.activeseller.benefits.presentation.BenefitsAction
import com.selmetec.youla.activeseller.benefits.presentation.BenefitsRouterAction
import com.selmetec.youla.activeseller.benefits.presentation.BenefitsSideAction
import com.selmetec.youla.activeseller.benefits.presentation.BenefitsUiAction
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.utils.rx.Optional
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.support.SupportLinkProvider
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class BenefitsLogicSideEffect @Inject constructor(
    private val activeSellerRepository: ActiveSellerRepository,
    private val schedulersFactory: SchedulersFactory,
    private val supportLinkProvider: SupportLinkProvider,
    private val resourceProvider: ResourceProvider,
    private val activeSellerAnalytics: ActiveSellerAnalytics
) : SideEffect<BenefitsAction, BenefitsState> {

    /**
     * Shared by the Back and Understand actions, so both only post a Back route.
     */
    private fun navigateBack(env: Environment<BenefitsAction>) {
        env.actions.post(BenefitsRouterAction.Back())
    }

    private fun handleBenefitButton(
        env: Environment<BenefitsAction>,
        action: BenefitsUiAction.Click.BenefitButtonAction,
        state: BenefitsState
    ) {
        // Button taps are ignored unless the loaded data reports isActive.
        if (!state.data?.isActive.orFalse()) {
            return
        }
        // Precondition: action.id is a key of the benefits map whose value is a VasPackBenefit; a
        // missing key or another benefit type makes the cast throw.
        val benefit = state.data!!.benefits[action.id] as VasPackBenefit
        val vasType = benefit.actionButton?.type
        // NEW_PRODUCT opens product creation. FREE_PROMOTION_PRODUCTS opens the product picker
        // with a fixed subtitle and this benefit's filters. Any other type, or no button at all,
        // does nothing.
        when (vasType) {
            VasPackActionButtonType.NEW_PRODUCT -> {
                env.actions.post(BenefitsRouterAction.CreateProduct())
            }
            VasPackActionButtonType.FREE_PROMOTION_PRODUCTS -> {
                env.actions.post(
                    BenefitsRouterAction.ChooseProduct(
                        resourceProvider.getString(R.string.active_seller_choose_product_subtitle),
                        benefit.categories,
                        benefit.subCategories,
                        benefit.vasTypes
                    )
                )
            }
            else -> Unit
        }
    }

    /** Открыть Правила продавца */
    private fun openRules(env: Environment<BenefitsAction>) {
        // The rules link comes from the support link provider and is opened through the router's
        // web view route.
        env.actions.post(
            BenefitsRouterAction.OpenWebView(supportLinkProvider.youlaActiveSellerRules.link)
        )
    }

    private fun handleInit(env: Environment<BenefitsAction>, state: BenefitsState) {
        // Analytics is reported before loading, tagged with the source from the screen's init
        // data.
        activeSellerAnalytics.showActiveSellerBenefits(state.initData.source)
        loadBenefits(env, state)
    }

    private fun handleOpenProductAfterVas(env: Environment<BenefitsAction>,
                                  action: BenefitsUiAction.OpenProductAfterVas,
                                  state: BenefitsState) {
        // A known product id routes straight to that product.
        if (action.productId != null) {
            env.actions.post(BenefitsRouterAction.OpenProduct(action.productId))
        } else {
            // Without an id, the last FREE_PROMOTION_PRODUCTS pack in the map's iteration order is
            // used. For example, with values [A: NEW_PRODUCT, B: FREE_PROMOTION_PRODUCTS, C:
            // FREE_PROMOTION_PRODUCTS], C is picked. The !! requires benefits to be loaded
            // already.
            val lastPromotePack = state.data!!.benefits.values.filterIsInstance<VasPackBenefit>()
                .lastOrNull { it.actionButton?.type == VasPackActionButtonType.FREE_PROMOTION_PRODUCTS }
            if (lastPromotePack != null) {
                env.actions.post(
                    BenefitsRouterAction.ChooseProduct(
                        resourceProvider.getString(R.string.active_seller_choose_product_subtitle),
                        lastPromotePack.categories,
                        lastPromotePack.subCategories,
                        lastPromotePack.vasTypes
                    )
                )

            } else {
                // With no promotion pack to return to, the benefits are loaded again instead of
                // opening a picker.
                loadBenefits(env, state)
            }
        }
    }

    private fun promoteProduct(env: Environment<BenefitsAction>,
                               action: BenefitsUiAction.Promote) {
        // The promote action's product fields are passed to the route unchanged.
        env.actions.post(BenefitsRouterAction.PromoteProduct(
            action.productId,
            action.productName,
            action.productImg,
            action.productPrice
        ))
    }


    /**
     * Загрузка данных.
     */
    private fun loadBenefits(env: Environment<BenefitsAction>, state: BenefitsState) {
        // While a load is in progress, further Init, Reload or fallback requests start no second
        // request.
        if (state.isLoading) {
            return
        }
        env.tasks.set(
            "load_benefits",
            activeSellerRepository.getBenefits()
                .map(::toActiveSeller)
                .subscribeOn(schedulersFactory.work)
                .doOnSubscribe { onLoadingStarted(env, it) }
                .toTask(
                    { onLoaded(env, it) },
                    { onLoadError(env, it) }
                )
        )
    }

    private fun toActiveSeller(activeSellerOptional: Optional<ActiveSeller>): ActiveSeller {
        // An empty Optional is turned into an exception, so the task ends in onLoadError instead
        // of onLoaded.
        return activeSellerOptional.get() ?: throw Exception()
    }

    private fun onLoadingStarted(env: Environment<BenefitsAction>, disposable: Disposable) {
        env.actions.post(BenefitsSideAction.Loading())
    }

    private fun onLoaded(env: Environment<BenefitsAction>, model: ActiveSeller) {
        env.actions.post(BenefitsSideAction.Loaded(model))
    }

    private fun onLoadError(env: Environment<BenefitsAction>, error: Throwable) {
        env.actions.post(BenefitsSideAction.Error(error))
    }


    override fun Environment<BenefitsAction>.invoke(action: BenefitsAction, state: BenefitsState) {
        // Any action not listed here falls to else and is ignored, including the Loading, Loaded
        // and Error side actions this class posts itself.
        when (action) {
            is BenefitsUiAction.Init -> handleInit(this, state)
            is BenefitsUiAction.Reload -> loadBenefits(this, state)
            is BenefitsUiAction.Back -> navigateBack(this)
            is BenefitsUiAction.Click.Rule -> openRules(this)
            is BenefitsUiAction.Click.BenefitButtonAction -> handleBenefitButton(this, action, state)
            is BenefitsUiAction.Promote -> promoteProduct(this, action)
            is BenefitsUiAction.OpenProductAfterVas -> handleOpenProductAfterVas(this, action, state)
            is BenefitsUiAction.Click.Understand -> navigateBack(this)
            else -> Unit
        }
    }
}
