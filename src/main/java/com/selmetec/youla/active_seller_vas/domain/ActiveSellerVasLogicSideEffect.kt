/*
 * Runs the side effects of the active-seller promotion screen by turning each incoming action into
 * work that posts further actions back to the environment. Init and Refresh load the promotions
 * and two texts in parallel, posting Loading and then Loaded or Error. A Loaded action then sends
 * screen analytics. Promote starts two independent tasks, one for the next popup action and one
 * for the repository call, and their outcomes become router actions. Back posts a cancel route at
 * once, and running tasks are kept in environment.tasks under fixed keys.
 */
package com.selmetec.youla.active_seller_vas.domain

import com.selmetec.youla.active_seller_vas.data.ActiveSellerVasRepository
import com.selmetec.youla.active_seller_vas.domain.models.ActiveSellerVasPromotionMapper
import com.selmetec.youla.active_seller_vas.presentation.ActiveSellerVasAction
import com.selmetec.youla.active_seller_vas.presentation.ActiveSellerVasRouterAction
import com.selmetec.youla.active_seller_vas.presentation.ActiveSellerVasSideAction
import com.selmetec.youla.active_seller_vas.presentation.ActiveSellerVasUiAction
import com.selmetec.youla.models.dto.PromotionType
import com.selmetec.youla.payment_services.models.domain.AnalyticsOpenScreenData
import com.selmetec.youla.payment_services.models.dto.VasCardPopup
import com.selmetec.youla.payment_services.models.presentation.VasPopupSuccessPaymentItem
import com.selmetec.youla.providers.ActiveSellerVasAnalytics
import com.selmetec.youla.texts.api.data.TextRepositoryProvider
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.rx.SchedulersFactory
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class ActiveSellerVasLogicSideEffect @Inject constructor(
        private val repository: ActiveSellerVasRepository,
        private val textRepositoryProvider: TextRepositoryProvider,
        private val schedulersFactory: SchedulersFactory,
        private val costFormatter: CostFormatter,
        private val popupInteractorProvider: Provider<ActiveSellerVasPopupInteractor>,
        private val promotionMapper: ActiveSellerVasPromotionMapper,
        private val analytics: ActiveSellerVasAnalytics
) : SideEffect<ActiveSellerVasAction, ActiveSellerVasState> {

    /**
     * Delegates so the private helpers receive the environment as a plain parameter instead of a
     * receiver.
     */
    override fun Environment<ActiveSellerVasAction>.invoke(action: ActiveSellerVasAction, state: ActiveSellerVasState) = invokeWith(this, action, state)

    private fun invokeWith(
            environment: Environment<ActiveSellerVasAction>,
            action: ActiveSellerVasAction,
            state: ActiveSellerVasState
    ) {
        // Actions not listed here, including router actions, Loading and Error, do nothing in this
        // side effect.
        when (action) {
            is ActiveSellerVasUiAction.Init, is ActiveSellerVasUiAction.Refresh -> loadPromotions(environment, state)
            is ActiveSellerVasUiAction.Back -> handleBack(environment, state)
            is ActiveSellerVasUiAction.Promote -> handlePromote(environment, state)
            is ActiveSellerVasSideAction.Loaded -> sendScreenAnalytics(state, action.data.promotions)
        }
    }

    private fun loadPromotions(
            environment: Environment<ActiveSellerVasAction>,
            state: ActiveSellerVasState
    ) {
        // No second load starts while the state already reports one in progress, so a Refresh
        // during loading is dropped.
        if (state.isLoading)
            return

        // Zip waits for all three sources and fails as a whole if any one fails. By position,
        // Loaded receives the mapped promotions, the result of loadTrialText, and the value from
        // get() on the result of getFreePromotionsBannerText. Promotions are requested with the
        // cache allowed.
        environment.tasks[TASK_LOAD_PROMOTIONS] = Single.zip(
                repository.getPromotions(state.product.productId, true),
                textRepositoryProvider.loadTrialText(),
                repository.getFreePromotionsBannerText(),
                { promotionsDto, promotionsText, trialText ->
                    ActiveSellerVasSideAction.Loaded(promotionMapper.map(promotionsDto), promotionsText, trialText.get())
                }
        )
                .subscribeOn(schedulersFactory.work)
                .doOnSubscribe {
                    // Loading is posted on subscription, before any source emits, so the screen
                    // hears of the load before any result arrives.
                    environment.actions.post(ActiveSellerVasSideAction.Loading())
                }
                .toTask(
                        onSuccess = environment.actions::post,
                        onError = {
                            environment.actions.post(
                                    ActiveSellerVasSideAction.Error(it)
                            )
                        }
                )
    }

    private fun handlePromote(environment: Environment<ActiveSellerVasAction>, state: ActiveSellerVasState) {
        // Read once from the snapshot. Both tasks and their callbacks use this value and this
        // state even if the state changes later.
        val productId = state.product.productId
        // This task has no subscribeOn of its own, and its result is posted independently of the
        // promote task. A failure here also finishes the screen with an error.
        environment.tasks[TASK_NEXT_POPUP_ACTION] = popupInteractorProvider.get()
                .getPopupAction(state.nextAction, productId)
                .toTask(
                        onSuccess = { postRouterAction(environment, it) },
                        onError = { postFinishWithError(environment, state, productId, it) }
                )

        // Promotes the product with the alias picked in the state. Success shows the payment
        // popup, and failure finishes with an error that carries state.nextAction.
        environment.tasks[TASK_PROMOTE] = repository.promote(productId, state.selectedAlias)
                .subscribeOn(schedulersFactory.work)
                .doOnSubscribe {
                    environment.actions.post(ActiveSellerVasSideAction.Loading())
                }
                .toTask(
                        onSuccess = { postSuccessPopup(environment, state, it) },
                        onError = { postPromoteError(environment, state, productId, it) }
                )
    }

    /**
     * Leaving the screen posts a cancel route with the pending next action and the product id,
     * without any network call.
     */
    private fun handleBack(environment: Environment<ActiveSellerVasAction>, state: ActiveSellerVasState) {
        postRouterAction(environment, ActiveSellerVasRouterAction.FinishWithCancel(state.nextAction, state.product.productId))
    }

    /**
     * Used for promote failures and posts the same route as postFinishWithError.
     */
    private fun postPromoteError(environment: Environment<ActiveSellerVasAction>, state: ActiveSellerVasState, productId: String, throwable: Throwable) {
        postRouterAction(environment, ActiveSellerVasRouterAction.FinishWithError(state.nextAction, productId, throwable))
    }

    private fun postFinishWithError(environment: Environment<ActiveSellerVasAction>, state: ActiveSellerVasState, productId: String, throwable: Throwable) {
        postRouterAction(environment, ActiveSellerVasRouterAction.FinishWithError(state.nextAction, productId, throwable))
    }

    private fun postSuccessPopup(environment: Environment<ActiveSellerVasAction>, state: ActiveSellerVasState, popup: VasCardPopup) {
        postRouterAction(environment, ActiveSellerVasRouterAction.ShowSuccessPromotionPopup(buildSuccessPopupItem(popup, state)))
    }

    /**
     * Every route reaches the screen as an ordinary action posted to the environment.
     */
    private fun postRouterAction(environment: Environment<ActiveSellerVasAction>, routerAction: ActiveSellerVasRouterAction) {
        environment.actions.post(routerAction)
    }

    /**
     * Uses the state's source screen, category and subcategory, while the promotions come from the
     * Loaded action rather than from the state.
     */
    private fun sendScreenAnalytics(state: ActiveSellerVasState, promotions: List<PromotionType>) {
        analytics.showActiveSellerVasScreen(
                screen = state.from,
                categoryId = state.product.category,
                subCategoryId = state.product.subcategory,
                productId = state.product.productId,
                promotions = promotions.map {
                    toAnalyticsData(it)
                }
        )
    }

    private fun buildSuccessPopupItem(popup: VasCardPopup, state: ActiveSellerVasState): VasPopupSuccessPaymentItem {
        val price = costFormatter.priceFormatter.format(state.product.productPrice, true)
        // Picks the promotion the user selected. With no match, iconUrl becomes empty, so the
        // popup is told not to show an icon.
        val promotionType = state.promotions.firstOrNull { it.alias == state.selectedAlias }
        val iconUrl = promotionType?.iconPopupUrl.orEmpty()
        // The arguments are positional, so their order must follow the VasPopupSuccessPaymentItem
        // constructor.
        return VasPopupSuccessPaymentItem(
                popup.title,
                popup.description,
                state.product.productFirstImgUrl,
                iconUrl,
                price,
                state.product.productName,
                iconUrl.isNotEmpty(),
                popup.gradient
        )
    }

    /**
     * Missing tariff data gives a price of 0, while size, used and next size stay null. Missing
     * auto-renewal data leaves both flags null. For example, tariffParams with nextPrice 150 gives
     * a price of 150L.
     */
    private fun toAnalyticsData(promotionType: PromotionType): AnalyticsOpenScreenData {
        val tariffParams = promotionType.tariffParams
        val autoRenewal = promotionType.autoRenewal
        return AnalyticsOpenScreenData(
                promotionType = promotionType.id.toInt(),
                promotionAlias = promotionType.alias,
                price = (tariffParams?.nextPrice ?: 0).toLong(),
                currentSize = tariffParams?.size,
                currentUse = tariffParams?.used,
                nextSize = tariffParams?.nextSize,
                isAutoRenewalEnabled = autoRenewal?.isEnabled,
                isAutoRenewalVisible = autoRenewal?.isVisible
        )
    }

    /**
     * Keys of the task slots in environment.tasks; each handler writes its task under its own key.
     */
    private companion object {
        const val TASK_PROMOTE = "promote"
        const val TASK_NEXT_POPUP_ACTION = "popup_action"
        const val TASK_LOAD_PROMOTIONS = "load_promotions"
    }
}
