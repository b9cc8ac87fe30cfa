/*
 * This view model backs a product's paid-promotion auto-renewal and auto-boost controls. UI events
 * arrive through accept, which either posts a popup event at once or starts an interactor request.
 * Each request runs on the work scheduler and is observed on main. Results go out through
 * postEvent as Loading, ShowProductPromotions-style or Error events. Fetched data is cached in
 * vasAutoBoostEntity and vasAutoRenewalEntityList for the screen to read once those events arrive.
 * Each request kind is stored in disposables under its own key.
 */
package com.selmetec.youla.product.vas_auto_renewal.presentation

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.models.ViewState
import com.selmetec.youla.models.domain.VasAutoBoostEntity
import com.selmetec.youla.models.domain.VasAutoRenewalEntity
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.payment_services.presentation.analytics.VasAutoRenewalAnalytics
import com.selmetec.youla.product.vas_auto_renewal.domain.VasProductAutoRenewalInteractor
import com.selmetec.youla.product.vas_auto_renewal.domain.VasProductAutoRenewalServiceEvent.ShowAutoBoostInfoPopup
import com.selmetec.youla.product.vas_auto_renewal.domain.VasProductAutoRenewalServiceEvent.ShowAutoRenewalInfoPopup
import com.selmetec.youla.product.vas_auto_renewal.domain.VasProductAutoRenewalServiceEvent.ShowDisableAutoBoostPopup
import com.selmetec.youla.product.vas_auto_renewal.domain.VasProductAutoRenewalServiceEvent.ShowDisableAutoRenewalPopup
import com.selmetec.youla.product.vas_auto_renewal.domain.VasProductAutoRenewalServiceEvent.ShowEnableVasAutoRenewalPopup
import com.selmetec.youla.product.vas_auto_renewal.domain.VasProductAutoRenewalServiceEvent.ShowProductPromotions
import com.selmetec.youla.product.vas_auto_renewal.domain.VasProductAutoRenewalServiceEvent.ShowProductPromotionsWithProductAutoRenewal
import com.selmetec.youla.product.vas_auto_renewal.presentation.VasProductAutoRenewalUiEvent.DisableVasAutoBoostClick
import com.selmetec.youla.product.vas_auto_renewal.presentation.VasProductAutoRenewalUiEvent.DisableVasAutoRenewalClick
import com.selmetec.youla.product.vas_auto_renewal.presentation.VasProductAutoRenewalUiEvent.EnableVasAutoRenewalClick
import com.selmetec.youla.product.vas_auto_renewal.presentation.VasProductAutoRenewalUiEvent.ProductUpdated
import com.selmetec.youla.product.vas_auto_renewal.presentation.VasProductAutoRenewalUiEvent.SwitchCheckedChanged
import com.selmetec.youla.product.vas_auto_renewal.presentation.VasProductAutoRenewalUiEvent.VasAutoBoostClick
import com.selmetec.youla.product.vas_auto_renewal.presentation.VasProductAutoRenewalUiEvent.VasAutoRenewalClick
import com.selmetec.youla.utils.ktx.isPaidFromTariff
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Built by injection with the interactor for server calls, the schedulers for threading and the
 * analytics sink for auto-prolongation toggles.
 */
class VasProductAutoRenewalViewModel @Inject constructor(
    private val interactor: VasProductAutoRenewalInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val analytics: VasAutoRenewalAnalytics
) : BaseVm<ViewState>() {

    /**
     * Written by onProductUpdated on every ProductUpdated event, and publicly writable as well.
     */
    var product: ProductEntity? = null

    /**
     * Stays null until a load or a status change yields an auto-boost. After that,
     * onProductUpdated no longer replaces it, and only setAutoBoostStatus changes it.
     */
    var vasAutoBoostEntity: VasAutoBoostEntity? = null
        private set

    /**
     * Replaced as a whole by each load, enable or disable result, never merged.
     */
    var vasAutoRenewalEntityList: List<VasAutoRenewalEntity> = listOf()
        private set

    /**
     * Created on first use, so the default locale at that moment fixes the month names for the
     * lifetime of this view model.
     */
    private val dateFormat by lazy { SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()) }

    /**
     * Auto-renewals are fetched only for the user's own product that already has promotions; any
     * other case yields an empty list. The auto-boost is fetched only for the user's own product;
     * otherwise a placeholder carrying just the product id is used. Both sources are combined with
     * zip, so one failure posts Error and nothing is cached.
     */
    private fun onProductUpdated(product: ProductEntity, isMyProduct: Boolean) {
        this.product = product
        val getAutoRenewals = if (isMyProduct && product.promotions.isNotEmpty()) {
            interactor.getAutoPromotions(product.id)
        } else {
            Single.fromCallable { emptyList<VasAutoRenewalEntity>() }
        }
        val getAutoboost = Single.defer {
            if (isMyProduct) {
                interactor.getAutoBoost(product.id)
            } else {
                Single.just(VasAutoBoostEntity(productId = product.id))
            }
        }
        disposables.set(
            KEY_LOAD_AUTO_RENEWALS,
            Single.zip(getAutoRenewals, getAutoboost, BiFunction { vasAutoRenewalsList: List<VasAutoRenewalEntity>,
                                                                   autoBoost: VasAutoBoostEntity ->
                if (vasAutoBoostEntity == null && autoBoost.isActive) {
                    vasAutoBoostEntity = autoBoost
                }
                // Replaced even with an empty list, so a non-owned product clears renewals left
                // from a previous product.
                this.vasAutoRenewalEntityList = vasAutoRenewalsList
                ShowProductPromotionsWithProductAutoRenewal()
            })
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(this::postEvent, { e -> postEvent(Error(e)) })
        )
    }

    /**
     * Note that the event constructor takes dateEnd first, before the name and icon.
     */
    private fun showAutoRenewalInfoPopup(
        promotionTypeName: String,
        promotionTypeIconUrl: String,
        dateEnd: String?,
        fromTariff: Boolean
    ) {
        postEvent(ShowAutoRenewalInfoPopup(dateEnd, promotionTypeName, promotionTypeIconUrl, fromTariff))
    }

    /**
     * Loading(true) is posted on subscription and Loading(false) after either success or error, so
     * the spinner always closes.
     */
    private fun setAutoBoostStatus(productId: String, isActive: Boolean) {
        disposables.set(
            KEY_SET_AUTO_BOOST_STATUS,
            interactor.setStatusAutoBoost(productId, isActive)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { postEvent(Loading(true)) }
                .doAfterTerminate { postEvent(Loading(false)) }
                .subscribe(
                    {
                        // если автоподнятие уже активно, меняем только его статус
                        vasAutoBoostEntity = if (vasAutoBoostEntity?.isActive.orFalse()) {
                            // Example: if the stored entity is active and the server returns
                            // isActive = false, the stored copy keeps its name and icon with
                            // isActive = false. On the next call the stored entity is inactive, so
                            // the whole response replaces it.
                            vasAutoBoostEntity?.copy(isActive = it.isActive)
                        } else {
                            it
                        }
                        postEvent(ShowProductPromotions())
                    },
                    { postEvent(Error(it)) }
                )
        )
    }

    /**
     * A null promotion in the event means the switch belongs to auto-boost rather than to a
     * promotion's auto-renewal.
     */
    private fun handleSwitchCheckedChanged(event: SwitchCheckedChanged) {
        val promotion = event.promotion
        // Falls back to 0 when the promotion or its type is absent, which only happens on the
        // auto-boost branches.
        val promotionId = promotion?.promotionType?.intId ?: 0L
        val productId = event.productId
        val promotionName = promotion?.promotionType?.name
        val iconUrl = promotion?.promotionType?.iconUrl
        val vasAutoBoostName = vasAutoBoostEntity?.name.orEmpty()
        val vasAutoBoostUrl = vasAutoBoostEntity?.iconUrl.orEmpty()
        // dateEnd is in seconds and Date expects milliseconds. For example, 1,700,000,000 becomes
        // 1,700,000,000,000 ms before formatting.
        val promotionDateEnd = promotion?.dateEnd?.let { dateFormat.format(Date(it * 1000)) }
        val fromTariff = promotion?.isPaidFromTariff().orFalse()
        val entityId = promotion?.id.orEmpty()

        // The order of branches matters because both checked cases come first. Switching on
        // auto-boost calls the server directly and logs no analytics. Switching on a renewal logs
        // analytics and then enables it. Switching either one off only asks for confirmation. The
        // actual disable comes later as DisableVasAutoBoostClick or DisableVasAutoRenewalClick.
        when {
            event.isChecked && event.promotion == null -> setAutoBoostStatus(productId, true)
            event.isChecked -> {
                analytics.setAutoProlongationOnProduct(true, promotionId, entityId, productId)
                enableAutoPromotion(
                    promotionId,
                    productId,
                    promotionName ?: vasAutoBoostName,
                    iconUrl ?: vasAutoBoostUrl,
                    promotionDateEnd,
                    fromTariff
                )
            }
            event.promotion == null -> postEvent(
                ShowDisableAutoBoostPopup(
                    promotionName = promotionName ?: vasAutoBoostName,
                    productId = productId,
                    promotionIcon = iconUrl ?: vasAutoBoostUrl
                )
            )
            else -> postEvent(
                ShowDisableAutoRenewalPopup(
                    promotionName = promotionName ?: vasAutoBoostName,
                    productId = productId,
                    vasId = promotionId,
                    promotionId = entityId,
                    promotionIcon = iconUrl ?: vasAutoBoostUrl
                )
            )
        }
    }

    /**
     * A missing auto-boost in the event still shows the popup, with an empty icon and date and
     * marked inactive.
     */
    private fun handleVasAutoBoostClick(event: VasAutoBoostClick) {
        val promotionDateEnd = event.autoBoost?.dateFullFormatted.orEmpty()
        val iconUrl = event.autoBoost?.iconUrl.orEmpty()
        val isActive = event.autoBoost?.isActive.orFalse()
        postEvent(
            ShowAutoBoostInfoPopup(
                promotionIcon = iconUrl,
                date = promotionDateEnd,
                isAutoBoostActive = isActive
            )
        )
    }

    /**
     * An existing auto-renewal opens the info popup; otherwise the user is offered the popup that
     * enables it. Both use the same seconds-to-date formatting as the switch handler.
     */
    private fun handleVasAutoRenewalClick(event: VasAutoRenewalClick) {
        val iconUrl = event.promotion.promotionType.iconUrl
        val promotionTypeName = event.promotion.promotionType.name
        val promotionDateEnd = event.promotion.dateEnd?.let { dateFormat.format(Date(it * 1000)) }
        val fromTariff = event.promotion.isPaidFromTariff().orFalse()

        if (event.autoRenewal != null) {
            showAutoRenewalInfoPopup(promotionTypeName, iconUrl, promotionDateEnd, fromTariff)
        } else {
            postEvent(
                ShowEnableVasAutoRenewalPopup(
                    promotionDateEnd,
                    promotionTypeName,
                    iconUrl,
                    event.productId,
                    event.promotion.promotionType.intId,
                    fromTariff
                )
            )
        }
    }

    /**
     * Analytics are logged before the request starts, so they are recorded even if removal fails.
     * doOnSuccess stores the returned list before the subscriber posts ShowProductPromotions, so
     * the screen reads the updated list.
     */
    private fun disableAutoPromotion(promotionId: Long, entityId: String, productId: String) {
        analytics.setAutoProlongationOnProduct(false, promotionId, entityId, productId)
        disposables.set(
            KEY_DISABLE_AUTO_PROMOTION,
            interactor.removeAutoPromotion(promotionId, productId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { postEvent(Loading(true)) }
                .doAfterTerminate { postEvent(Loading(false)) }
                .doOnSuccess { vasAutoRenewalEntityList = it }
                .subscribe(
                    { postEvent(ShowProductPromotions()) },
                    { postEvent(Error(it)) }
                )
        )
    }

    /**
     * On success the list refresh is posted first, then the info popup for the newly enabled
     * renewal. Analytics are not logged here; only the switch path logs before calling this.
     */
    private fun enableAutoPromotion(
        promotionId: Long,
        productId: String,
        promotionTypeName: String,
        iconUrl: String,
        dateEnd: String?,
        fromTariff: Boolean
    ) {
        disposables.set(
            KEY_ENABLE_AUTO_PROMOTION,
            interactor.addAutoPromotion(promotionId, productId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { postEvent(Loading(true)) }
                .doAfterTerminate { postEvent(Loading(false)) }
                .doOnSuccess { vasAutoRenewalEntityList = it }
                .subscribe(
                    {
                        postEvent(ShowProductPromotions())
                        showAutoRenewalInfoPopup(promotionTypeName, iconUrl, dateEnd, fromTariff)
                    },
                    { postEvent(Error(it)) }
                )
        )
    }

    /**
     * Events not matched below are ignored, because this when is a statement without an else
     * branch.
     */
    override fun accept(uiEvent: UIEvent) {
        when (uiEvent) {
            is ProductUpdated -> onProductUpdated(uiEvent.product, uiEvent.isMyProduct)
            is DisableVasAutoRenewalClick -> {
                // The event's vasId is passed as the promotion id, and its promotionId as the
                // entity id used for analytics.
                disableAutoPromotion(uiEvent.vasId, uiEvent.promotionId, uiEvent.productId)
            }
            is EnableVasAutoRenewalClick -> {
                enableAutoPromotion(
                    uiEvent.vasId,
                    uiEvent.productId,
                    uiEvent.promotionName,
                    uiEvent.iconUrl,
                    uiEvent.dateEnd,
                    uiEvent.fromTariff
                )
            }
            is VasAutoRenewalClick -> {
                handleVasAutoRenewalClick(uiEvent)
            }
            is VasAutoBoostClick -> {
                handleVasAutoBoostClick(uiEvent)
            }
            is DisableVasAutoBoostClick -> {
                // Confirmed from the disable popup raised in handleSwitchCheckedChanged.
                setAutoBoostStatus(uiEvent.productId, false)
            }
            is SwitchCheckedChanged -> handleSwitchCheckedChanged(uiEvent)
        }
    }

    /**
     * Keys for the disposables slots, one per request kind. A load and a status change can
     * therefore be held at the same time without sharing a slot.
     */
    companion object {
        private const val KEY_LOAD_AUTO_RENEWALS = "list_auto_renewals"
        private const val KEY_DISABLE_AUTO_PROMOTION = "disable_auto_promotion"
        private const val KEY_ENABLE_AUTO_PROMOTION = "enable_auto_promotion"
        private const val KEY_SET_AUTO_BOOST_STATUS = "set_status_autoboost"
    }
}
