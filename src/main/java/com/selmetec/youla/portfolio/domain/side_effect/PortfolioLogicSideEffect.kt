/*
 * Drives the general portfolio screen logic by turning incoming actions into loads, updates,
 * navigation and selector sheets. Loading first resolves a user id, either from the initial params
 * or from the current user, then asks the repository for the portfolio. It posts Loading when the
 * chain is subscribed, and posts Loaded or Error when it finishes. Analytics are recorded before
 * Loaded is posted. Saving is handed to the update interactor using the portfolio held in the
 * current state. Init, Retry and the product flow's LoadingProductPortfolio all lead to the same
 * guarded load.
 */
package com.selmetec.youla.portfolio.domain.side_effect

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.legacy.bottomsheet.selector.SelectorBottomSheetItem
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.portfolio.data.PortfolioRepository
import com.selmetec.youla.portfolio.domain.UpdatePortfolioInteractor
import com.selmetec.youla.portfolio.domain.action.PortfolioAction
import com.selmetec.youla.portfolio.domain.action.PortfolioInternalAction
import com.selmetec.youla.portfolio.domain.action.PortfolioRouterAction
import com.selmetec.youla.portfolio.domain.action.PortfolioUiAction
import com.selmetec.youla.portfolio.domain.action.PortfolioViewAction
import com.selmetec.youla.portfolio.domain.model.Portfolio
import com.selmetec.youla.portfolio.domain.model.PortfolioInitialParams
import com.selmetec.youla.portfolio.domain.model.PortfolioState
import com.selmetec.youla.portfolio.domain.provider.PortfolioAnalyticsProvider

import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class PortfolioLogicSideEffect @Inject constructor(
        private val portfolioRepository: PortfolioRepository,
        private val currentUserInfoProvider: CurrentUserInfoProvider,
        private val updatePortfolioInteractor: UpdatePortfolioInteractor,
        private val portfolioAnalytics: PortfolioAnalyticsProvider,
        private val schedulersFactory: SchedulersFactory
) : SideEffect<PortfolioAction, PortfolioState> {
    override fun Environment<PortfolioAction>.invoke(
            action: PortfolioAction,
            state: PortfolioState
    ) {
        // Actions not listed here fall through without any effect.
        when (action) {
            is PortfolioInternalAction.Data.LoadingProductPortfolio -> loadPortfolio(this, state)

            is PortfolioInternalAction.UpdatePortfolio.Start -> updatePortfolio(state)

            is PortfolioUiAction.Back -> navigateBack(this)
            is PortfolioUiAction.Click.Field.FieldClick -> onFieldClick(this, action, state)
            is PortfolioUiAction.Click.Field.FieldValueClick -> updatePortfolio(state)
            is PortfolioUiAction.Init -> loadPortfolio(this, state)
            is PortfolioUiAction.Retry -> loadPortfolio(this, state)
            is PortfolioUiAction.SnackBar.Retry -> updatePortfolio(state)
        }
    }

    private fun resolveUserId(userId: String?): Single<String> {
        // When no user id was given, the current user's id is used. Only the first emitted user
        // counts, and firstOrError fails if the stream completes without one.
        return when (userId) {
            null -> currentUserInfoProvider.userFlowable.map { it.id }.firstOrError()
            else -> Single.just(userId)
        }
    }

    private fun navigateBack(env: Environment<PortfolioAction>) {
        env.actions.post(PortfolioRouterAction.Back())
    }

    private fun onFieldClick(
            env: Environment<PortfolioAction>,
            action: PortfolioUiAction.Click.Field.FieldClick,
            state: PortfolioState
    ) {
        val field = action.field

        // Only fields with the "select" widget open a sheet. Clicks on any other widget post
        // nothing.
        if (field.widget == "select") {
            // The current choice is the first stored value under the field's slug. It is null when
            // there is no portfolio or no value for that slug.
            val selectedItem = state.portfolio?.portfolioValues?.get(field.slug)?.firstOrNull()
            val items = field.values
                    .map { value ->
                        val selected = value.id == selectedItem?.id
                        SelectorBottomSheetItem(value.value, selected, value)
                    }

            env.actions.post(PortfolioViewAction.ShowSelectorBottomSheet(field.title, items))
        }
    }

    private fun loadPortfolio(env: Environment<PortfolioAction>, state: PortfolioState) {
        // A load already running or already finished is not started again. Retry has an effect
        // only after the state has cleared both flags.
        if (state.isLoading) return
        if (state.isInitialized) return

        val params = state.initialParams

        // The product flow's InitForProduct handler stores its task under the same
        // "load_portfolio" key.
        env.tasks["load_portfolio"] = resolveUserId(params.userId)
                .subscribeOn(schedulersFactory.work)
                .doOnSubscribe { showLoading(env, it) }
                .flatMap { userId ->
                    portfolioRepository.getPortfolio(userId, params.categoryId, params.productId)
                            .subscribeOn(schedulersFactory.work)
                            .doOnSuccess { trackPortfolioLoaded(params, it) }
                }
                .toTask(
                        onSuccess = { postLoaded(env, it) },
                        onError = { postError(env, it) })
    }

    private fun showLoading(env: Environment<PortfolioAction>, subscription: Disposable) {
        env.actions.post(PortfolioInternalAction.Data.Loading())
    }

    private fun postLoaded(
            env: Environment<PortfolioAction>,
            portfolioOpt: Optional<Portfolio>
    ) {
        env.actions.post(PortfolioInternalAction.Data.Loaded(portfolioOpt))
    }

    private fun postError(env: Environment<PortfolioAction>, error: Throwable) {
        env.actions.post(PortfolioInternalAction.Data.Error(error))
    }

    private fun trackPortfolioLoaded(
            portfolioInitialParams: PortfolioInitialParams,
            portfolioOpt: Optional<Portfolio>
    ) {
        // An empty Optional records no analytics event.
        val portfolio = portfolioOpt.get() ?: return

        val productId = portfolioInitialParams.productId
        val isMyPortfolio = portfolioInitialParams.isMyPortfolio
        val categoryId = portfolioInitialParams.categoryId

        // Branches are checked in order, and a product id takes precedence over the portfolio's
        // own flags. For example, productId "p1" with isMyPortfolio false calls portfolioShow.
        // With no product id, a fake portfolio is reported as empty and any other as persisted.
        when {
            productId != null && isMyPortfolio -> {
                portfolioAnalytics.myPortfolioShow(categoryId, productId)

            }
            productId != null && !isMyPortfolio -> {
                portfolioAnalytics.portfolioShow(categoryId, productId)

            }
            portfolio.isFake -> {
                portfolioAnalytics.openEmptyPortfolio(portfolio.category)

            }
            else -> {
                portfolioAnalytics.openPersistedPortfolio(
                        portfolio.category,
                        portfolio.networkImageIds
                )
            }
        }
    }

    private fun updatePortfolio(state: PortfolioState) {
        // With no portfolio in state, nothing is sent. This path serves Start, FieldValueClick and
        // the snackbar Retry.
        state.portfolio?.let(updatePortfolioInteractor::updatePortfolio)
    }
}
