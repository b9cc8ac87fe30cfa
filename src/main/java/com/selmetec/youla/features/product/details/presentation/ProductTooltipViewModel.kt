package com.selmetec.youla.features.product.details.presentation

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.app_alert.AppAlertManager
import com.selmetec.youla.features.product.details.domain.ProductServiceEvent
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.texts.api.data.TextRepository
import com.selmetec.youla.texts.api.data.model.TooltipTexts
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class ProductTooltipViewModel @Inject constructor(
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val productPageAnalytics: ProductPageAnalytics,
    private val appAlertManager: AppAlertManager,
    private val textsRepository: TextRepository,
    private val schedulersFactory: SchedulersFactory
) : BaseVm<ViewState>() {

    /**
     * [tooltipRequested] контролирует количество загрузок тултипа
     * не даем запускать несколько RX запросов с очередью
     */
    private val tooltipRequested = AtomicBoolean(false)
    private fun isFavoriteTooltipNeeded() = appAlertManager.isNeedShowFavoriteToolTip()
    private fun isOwner(id: String?) = currentUserInfoProvider.getUserId() == id

    /**
     * тултипу не время появляться если:
     *  - объявление уже в избранном
     *  - объявление архивировано
     *  - объявление заблокировано
     *  - объявление удалено
     *  - объявление продано
     *  - у объявления есть значки
     */
    private fun isTooltipApplicable(product: ProductEntity) = !product.isFavorite
            && !product.isArchived
            && !product.isBlocked
            && !product.isDeleted
            && !product.isSold
            && !product.hasBadge()
    /**
     * Shown only while nobody has favorited the product, meaning the counter is exactly 0.
     */
    private fun hasNoFavorites(product: ProductEntity) = product.favoriteCounter == 0L

    private fun subscribeFavoriteTooltip() {
        // Set before the request starts, so a second showTooltips call during loading returns
        // early. It is reset only when the request fails, so a successful load happens at most once.
        tooltipRequested.set(true)
        disposables[TOOLTIP_KEY] = textsRepository.getTexts(TooltipTexts::class.java)
            .subscribeOn(schedulersFactory.work)
            .map(::toFavoriteTooltipEvent)
            .subscribe(this::postEvent, { tooltipRequested.set(false) })
    }

    private fun toFavoriteTooltipEvent(it: TooltipTexts) =
        ProductServiceEvent.ShowFavoriteTooltip(it.favorite)

    fun showTooltips(product: ProductEntity) {
        // Blocks only after a request has started; if the checks below fail, the next call
        // evaluates them again.
        if (tooltipRequested.get()) return

        if (isFavoriteTooltipNeeded() && isTooltipApplicable(product)) {
            // Owners never see the tooltip on their own product. A null owner id counts as "owner"
            // only when the current user id is null too.
            if (!isOwner(product.owner?.id) && hasNoFavorites(product)) {
                productPageAnalytics.showTooltipFavorite(product.id)
                subscribeFavoriteTooltip()
            }
        }
    }

    override fun accept(uiEvent: UIEvent) {
        when (uiEvent) {
            is ProductUiEvent.FavoriteTooltip.AnimationEnded -> appAlertManager.setShownFavoriteToolTip()
        }
    }

    companion object {
        private const val TOOLTIP_KEY = "tooltip_key"
    }
}
