/*
 * Handles the product-bound portfolio flow, which decides whether a product's portfolio can be
 * shown before any data is loaded. InitForProduct checks whether portfolios are allowed in the
 * category and reads the current user. It then posts either LoadingProductPortfolio, which the
 * general side effect turns into a load, or EmptyProductPortfolio. An empty result for the user's
 * own portfolio starts a wait for the user to gain tariffs. When that happens, TariffChanged
 * re-posts InitForProduct with forceReload set, bypassing the usual guard so the whole decision
 * runs again. The add-portfolio click reports analytics and routes to tariff onboarding.
 */
package com.selmetec.youla.portfolio.domain.side_effect

import com.selmetec.youla.base.utils.rx.emptyConsumer
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.portfolio.data.PortfolioRepository
import com.selmetec.youla.portfolio.domain.action.PortfolioAction
import com.selmetec.youla.portfolio.domain.action.PortfolioInternalAction
import com.selmetec.youla.portfolio.domain.action.PortfolioRouterAction
import com.selmetec.youla.portfolio.domain.action.PortfolioUiAction
import com.selmetec.youla.portfolio.domain.model.PortfolioInitialParams
import com.selmetec.youla.portfolio.domain.model.PortfolioState
import com.selmetec.youla.portfolio.domain.provider.PortfolioAnalyticsProvider
import com.selmetec.youla.presentation.utils.CategoryUtils

import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask

import javax.inject.Inject

class PortfolioProductLogicSideEffect @Inject constructor(
        private val portfolioRepository: PortfolioRepository,
        private val currentUserInfoProvider: CurrentUserInfoProvider,
        private val abConfigProvider: AbConfigProvider,
        private val schedulersFactory: SchedulersFactory,
        private val portfolioAnalytics: PortfolioAnalyticsProvider
) : SideEffect<PortfolioAction, PortfolioState> {
    override fun Environment<PortfolioAction>.invoke(
            action: PortfolioAction,
            state: PortfolioState
    ) {
        when (action) {
            is PortfolioInternalAction.Data.EmptyProductPortfolio -> observeTariffs(this, state)

            is PortfolioUiAction.Click.AddPortfolioClick -> onAddPortfolioClick(this, state)
            is PortfolioUiAction.InitForProduct -> handleInitForProduct(this, action, state)
            is PortfolioUiAction.TariffChanged -> initProductPortfolio(this, state)
        }
    }

    private fun onAddPortfolioClick(env: Environment<PortfolioAction>, state: PortfolioState) {
        // Without a product id, nothing is tracked and no navigation happens.
        val productId = state.initialParams.productId ?: return

        portfolioAnalytics.addPortfolioPhotosClick(productId)

        env.actions.post(PortfolioRouterAction.TariffOnboardingScreen(productId))
    }

    private fun initProductPortfolio(env: Environment<PortfolioAction>, state: PortfolioState) {
        state.initialParams.apply {
            // Null product and user ids are passed on as empty strings, because InitForProduct
            // takes non-null values here.
            val productId = productId ?: ""
            val userId = userId ?: ""
            env.actions.post(PortfolioUiAction.InitForProduct(
                    productId = productId,
                    categoryId = categoryId,
                    isMyPortfolio = isMyPortfolio,
                    ownerId = userId,
                    forceReload = true
            ))
        }

    }

    private fun handleInitForProduct(
            env: Environment<PortfolioAction>,
            product: PortfolioUiAction.InitForProduct,
            state: PortfolioState
    ) {
        // A forced reload runs even while loading or after initialization. Otherwise both states
        // stop it.
        if (!product.forceReload && (state.isLoading || state.isInitialized)) return

        env.tasks["load_portfolio"] = portfolioRepository.isAllowedInCategory(product.categoryId)
                .subscribeOn(schedulersFactory.work)
                .filter { it }
                .flatMap { fetchProductData(product, it) }
                .run { env.actions.let { actions -> toTask({ actions.post(it) }, { postEmptyOnError(env, it) }) } }
    }

    private fun isPortfolioAvailable(
            isMyPortfolio: Boolean,
            user: UserEntity
    ) = if (!isMyPortfolio) true else with(user) {
        options?.sellerProfileEnabled == true &&
                tariffs?.isNotEmpty() == true
    }

    private fun fetchProductData(product: PortfolioUiAction.InitForProduct, userFlowValue: Boolean) =
            currentUserInfoProvider
                    .userFlowable
                    .subscribeOn(schedulersFactory.work)
                    .firstOrError()
                    .map {
                        // Only the first emitted user is used for the decision.
                        buildProductData(product, it)
                    }
                    .toMaybe()


    private fun buildProductData(
            product: PortfolioUiAction.InitForProduct,
            user: UserEntity
    ): PortfolioInternalAction.Data {
        val categoryId = product.categoryId
        val productId = product.productId
        val ownerId = product.ownerId
        val isMyPortfolio = product.isMyPortfolio
        val params = PortfolioInitialParams(
                categoryId = categoryId,
                productId = productId,
                userId = ownerId,
                isMyPortfolio = isMyPortfolio
        )

        // When the portfolio is not available, it is shown empty. The add button appears only if
        // onboarding applies.
        if (isPortfolioAvailable(product.isMyPortfolio, user)) {
            return PortfolioInternalAction.Data.LoadingProductPortfolio(params)
        } else {
            val showAddButton = shouldShowTariffOnboarding(
                    product.isMyPortfolio,
                    product.categoryId,
                    user
            )

            return PortfolioInternalAction.Data.EmptyProductPortfolio(showAddButton, params)
        }
    }

    private fun postEmptyOnError(env: Environment<PortfolioAction>, error: Throwable) {
        // Default params are used because the failing request's params are not passed to the error
        // handler.
        val params = PortfolioInitialParams()
        val action = PortfolioInternalAction.Data.EmptyProductPortfolio(
                showAddPortfolioButton = false,
                initialParams = params
        )
        env.actions.post(action)
    }

    private fun shouldShowTariffOnboarding(
            isMyPortfolio: Boolean,
            categoryId: String?,
            user: UserEntity
    ) = isMyPortfolio
            && abConfigProvider.provideAbTestConfig().tests.buttonsBuyTariffFromScenario.attachPortfolio
            && CategoryUtils.isUslugiCategory(categoryId)
            && user.tariffs.isNullOrEmpty()

    private fun observeTariffs(env: Environment<PortfolioAction>, state: PortfolioState) {
        // Watching continues when the portfolio is the user's own or the state is initialized. For
        // example, another seller's portfolio that is not yet initialized is skipped.
        if (!state.initialParams.isMyPortfolio && !state.isInitialized) return

        env.tasks["get_tariff_changes"] = currentUserInfoProvider
                .userFlowable
                .subscribeOn(schedulersFactory.work)
                .filter { !it.tariffs.isNullOrEmpty() }
                .firstOrError()
                .toTask(
                        onSuccess = { postTariffChanged(env, it) },
                        onError = emptyConsumer()
                )
    }

    private fun postTariffChanged(env: Environment<PortfolioAction>, entity: UserEntity) {
        // The user entity is not forwarded. TariffChanged only triggers a forced re-init from the
        // current initial params.
        env.actions.post(PortfolioUiAction.TariffChanged())
    }
}
