/*
 * Drives the promotion picker screen. UI events enter through accept; most are handed straight to
 * VasFlowInteractor, while selection and bonus-switch changes update local state and call load
 * again. load sends the product, bonus flags and current alias to loadVasList, and
 * resolveSelection copies the selection and switch state back from the returned items. A
 * VasPromotionState is then posted with the title, the action button and the skip-button
 * placement. init must run before any load because product is only set there; save and restore
 * carry the selection and bonus flag across recreation.
 */
package com.selmetec.youla.presentation.view_model

import android.os.Bundle
import com.selmetec.youla.VasContract
import com.selmetec.youla.adapter.VasUIEvent
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.product.VasProduct
import com.selmetec.youla.design.component.ButtonComponent.ButtonStyle
import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.interactor.VasInteractor
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.router.VasRouterEvent
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.VasServiceEvent
import com.selmetec.youla.models.domain.PromoClickAdditionalData
import com.selmetec.youla.models.presentation.VasDetailAboutTariffItem
import com.selmetec.youla.models.presentation.VasDiscountSwitchItem
import com.selmetec.youla.models.presentation.VasDiscountSwitchMeta
import com.selmetec.youla.models.presentation.VasPromotionItem
import com.selmetec.youla.models.presentation.VasPromotionItemMeta
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.support.api.SupportHelper
import com.selmetec.youla.utils.timber.ErrorReportHolder
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class VasPromotionViewModel @Inject constructor(
    private val vasFlowInteractor: VasFlowInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val supportHelper: SupportHelper,
    private val resourceProvider: ResourceProvider,
    private val errorReportHolder: ErrorReportHolder,
    abConfigProvider: AbConfigProvider
) : BaseVm<VasPromotionState>() {

    // флаг для дополнительной оплаты бонусами
    private var partialBonusPayment: Boolean = abConfigProvider.provideAbTestConfig().tests.partialBonusPayment
    // Местоположение кнопки "Пропустить и опубликовать" при попытке платного промо после публикации
    private val skipButtonPosition: Int? = abConfigProvider.provideAbTestConfig().tests.vasSkipButtonPosition

    // выбранное промо
    private val selectedMeta: AtomicReference<VasPromotionItemMeta> =
        AtomicReference<VasPromotionItemMeta>()
    /**
     * Holds the meta from the latest bonus Switch event; it is written to the state bundle by save
     * and read back by restore.
     */
    private val switchMeta: AtomicReference<VasDiscountSwitchMeta> =
        AtomicReference<VasDiscountSwitchMeta>()

    // флаг для обнуления бонусов
    private var zeroBonus: Boolean = false

    /**
     * Set only in init; load and setErrorReportParams read it, so calling either before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var product: VasProduct
    /**
     * These values come from the init data and are passed unchanged into every loadVasList call.
     */
    private var filtered = false
    private var selectedPlaceId: String? = null
    private var selectedPromotionTypeId: Long? = null
    /**
     * Fallback alias used by currentAlias while no promotion meta is selected.
     */
    private var selectedAlias: String = ""
    /**
     * When true, the title becomes the published-product text and the skip button may be shown.
     */
    private var modal: Boolean = false

    /**
     * Merges the base view-model events with the interactor's events, so the view observes a
     * single stream.
     */
    override fun getServiceEvents(): Flowable<ServiceEvent> {
        val serviceEvents = super.getServiceEvents().mergeWith(
            vasFlowInteractor.getServiceEvents()
        )
        return serviceEvents
    }

    fun init(arguments: Bundle) {
        // The double-bang on the next line throws if the bundle lacks this parcelable.
        val initData = arguments.getParcelable("y_extra_key_promotion_init_data") as VasRouterEvent.PromotionInitData?
        product = initData!!.product
        filtered = initData.isFiltered
        selectedPlaceId = initData.selectedPlaceId
        selectedPromotionTypeId = initData.selectedPromotionTypeId
        selectedAlias = initData.selectedAlias
        // Bundle.getBoolean returns false when the key is absent.
        modal = arguments.getBoolean("y_extra_key_is_modal")
    }

    /**
     * Missing keys give null metas and a false bonus flag; this replaces the value read from the
     * A/B config.
     */
    fun restore(state: Bundle) {
        selectedMeta.set(state.getParcelable("y_extra_key_selected_promotion"))
        switchMeta.set(state.getParcelable("y_extra_key_switch"))
        partialBonusPayment = state.getBoolean("y_extra_key_is_bonus_payment")
    }

    /**
     * Uses the same keys that restore reads.
     */
    fun save(state: Bundle) {
        state.putBoolean("y_extra_key_is_bonus_payment", partialBonusPayment)
        state.putParcelable("y_extra_key_selected_promotion", selectedMeta.get())
        state.putParcelable("y_extra_key_switch", switchMeta.get())
    }

    /**
     * Every handled branch returns straight away; event types not listed fall into else and are
     * ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is VasUIEvent.Load -> {
                load(event.isFirstLoad, false)
                return
            }

            is VasUIEvent.Reload -> {
                load(false, true)
                return
            }

            is VasUIEvent.ShowPopup -> {
                showPopup(event)
                return
            }

            is VasUIEvent.HidePopup -> {
                vasFlowInteractor.detachBackHandler()
                return
            }

            is VasUIEvent.ManualScroll -> {
                vasFlowInteractor.handlePopupBack()
                return
            }

            is VasUIEvent.Retry -> {
                retry()
                return
            }

            is VasUIEvent.CancelRetry -> {
                onCancelRetry()
                return
            }

            is VasUIEvent.Promote -> {
                promote()
                return
            }

            is VasUIEvent.Switch -> {
                onBonusSwitch(event)
                return
            }

            is VasUIEvent.SelectedPromotion -> {
                selectPromotion(event)
                return
            }

            is VasUIEvent.OpenLink -> {
                openLink(event)
                return
            }

            is VasUIEvent.ShowVasDetails -> {
                showVasDetails(event)
                return
            }

            is VasUIEvent.DetailAboutTariffClick -> {
                openAboutTariff(event.aboutItem)
                return
            }

            is BaseUiEvent.Back -> {
                closeScreen()
                return
            }

            is VasUIEvent.AutoRenewalHelpClick -> {
                showAutoRenewalInfo()
                return
            }

            is VasUIEvent.AutoRenewalCheckedChange -> {
                setAutoRenewalChecked(event.isChecked)
                return
            }

            else -> return
        }
    }

    /**
     * Does nothing until a state has been posted, or while that state has no auto-renewal block.
     */
    private fun showAutoRenewalInfo() {
        val currentState = viewStateProcessor.value ?: return
        val autoRenewal = currentState.autoRenewal ?: return
        postEvent(
            VasServiceEvent.ShowAutoRenewalInfoPopup(
                autoRenewal.popupTitle,
                autoRenewal.popupDescription,
                autoRenewal.iconUrl,
            )
        )
    }

    private fun setAutoRenewalChecked(isChecked: Boolean) {
        // Skips the update while no promotion is selected.
        if (selectedMeta.get() != null) {
            vasFlowInteractor.updateTariffVasAutoRenewal(isChecked, selectedMeta.get())
        }
    }

    private fun openLink(event: VasUIEvent.OpenLink) {
        supportHelper.openUrl(event.link)
    }

    private fun retry() {
        vasFlowInteractor.retry()
    }

    private fun onCancelRetry() {
        vasFlowInteractor.cancelRetry()
    }

    private fun openAboutTariff(item: VasDetailAboutTariffItem) {
        // Sends the add size of the currently selected promotion along with the tariff item's ids.
        val addSize = selectedMeta.get().addSize
        vasFlowInteractor.openAboutTariffClick(item.productId, item.tariffId, item.vasAlias, addSize)
    }

    /**
     * Navigates back first, then records the close analytics event.
     */
    private fun closeScreen() {
        vasFlowInteractor.back()
        vasFlowInteractor.analyticDelegate.analyticClosePromotion()
    }

    private fun showVasDetails(event: VasUIEvent.ShowVasDetails) {
        vasFlowInteractor.showVasDetails(event.item)
    }

    /**
     * The handler stays attached until HidePopup detaches it; the click on details is logged at
     * the same time.
     */
    private fun showPopup(event: VasUIEvent.ShowPopup) {
        vasFlowInteractor.attachBackHandler(event.handler)
        vasFlowInteractor.analyticDelegate.analyticClickDetails(event.meta)
    }

    /**
     * Scans the loaded items. A selected VasPromotionItem becomes selectedMeta, and any
     * VasDiscountSwitchItem sets partialBonusPayment. For example, [switch checked, promo A, promo
     * B selected] gives partialBonusPayment = true and selectedMeta = B. With no selected promo,
     * the first promo item is used; first throws if none exists, and load's error callback then
     * handles it.
     */
    private fun resolveSelection(data: VasInteractor.PromotionResultData): VasInteractor.PromotionResultData {
        var hasMeta = false
        data.items.forEach {
            if (it is VasPromotionItem && it.isSelected) {
                selectedMeta.set(it.meta)
                hasMeta = true
                // Only skips the rest of this item's checks; the loop carries on with the next
                // item.
                return@forEach
            }
            if (it is VasDiscountSwitchItem) {
                partialBonusPayment = it.isChecked
            }
        }

        if (!hasMeta && data.items.isNotEmpty()) {
            val value = data.items.first { it is VasPromotionItem } as VasPromotionItem
            selectedMeta.set(value.meta)
        }
        return data
    }

    private fun postState(state: VasPromotionState) {
        this.postViewState(state)
    }

    /**
     * Tags later error reports with the load kind and the product id before each request.
     */
    private fun setErrorReportParams(isFirstLoad: Boolean) {
        errorReportHolder.setParam("is_first_load", isFirstLoad)
        errorReportHolder.setParam("product_id", product.productId)
    }

    // Флаг включения дополнительной оплаты бонусами
    private fun onBonusSwitch(event: VasUIEvent.Switch) {
        // Logs the switch change before the flags are changed.
        vasFlowInteractor.analyticDelegate.analyticSwitchBonus(event.isChecked)

        //При включении оплаты бонусами обнуляем zeroBonus
        if (!event.meta.isZeroBonus) {
            zeroBonus = false
            partialBonusPayment = event.isChecked
        } else {
            // A zero-bonus meta forces bonus payment off, whatever the checkbox says.
            zeroBonus = true
            partialBonusPayment = false
        }
        switchMeta.set(event.meta)
        // Reloads so the list and prices reflect the new bonus mode.
        load(false, false)
    }

    // выбрали промо из списка
    private fun selectPromotion(event: VasUIEvent.SelectedPromotion) {
        val current = currentAlias()
        // Picking the promotion that is already selected causes no reload.
        if (current == event.meta.alias) {
            return
        }
        selectedMeta.set(event.meta)
        load(false, false)
    }

    /**
     * Requests the list with the current flags and alias, resolves the selection in the map step,
     * and does the work on the work scheduler with results on main. The subscription joins
     * disposables; refresh is true only for Reload.
     */
    private fun load(isFirstLoad: Boolean, refresh: Boolean) {
        setErrorReportParams(isFirstLoad)

        disposables += vasFlowInteractor.flow.vasInteractor.loadVasList(
            product,
            partialBonusPayment,
            zeroBonus,
            currentAlias(),
            filtered,
            selectedPlaceId,
            selectedPromotionTypeId,
            refresh
        )
            .map(::resolveSelection)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSuccess { data ->
                val autoRenewal = data.autoRenewal
                // Brings the interactor's auto-renewal in line with the response before the new
                // state is posted.
                if (autoRenewal != null) {
                    vasFlowInteractor.updateTariffVasSilentAutoRenewal(autoRenewal.isChecked, autoRenewal.isVisible)
                } else {
                    vasFlowInteractor.resetTariffVasAutoRenewal()
                }
            }
            .subscribe({ data ->
                val title = when {
                    // Tariff addition takes priority over modal mode, which takes priority over
                    // the default title.
                    data.isAdditionAvailable -> R.string.vas_promotion_from_tariff
                    modal -> R.string.vas_product_published
                    else -> R.string.vas_sell_faster
                }
                // Reads selectedMeta after resolveSelection has already set it for this response.
                val buttonData = resolveButton(selectedMeta.get())

                postState(VasPromotionState(
                    scrollPosition = data.scrollPosition,
                    items = data.items,
                    titleRes = title,
                    actionBtnTitle = buttonData.first,
                    actionBtnStyle = buttonData.second,
                    autoRenewal = data.autoRenewal,
                    isAdditionAvailable = data.isAdditionAvailable,
                    skipButtonPosition = resolveSkipPosition(skipButtonPosition, modal)
                ))

                // Only on the first load: sends show analytics and runs the single-promotion check
                // with the resolved selection.
                if (isFirstLoad) {
                    vasFlowInteractor.analyticDelegate.analyticShowPromotion(data.analyticsOpenScreenParams)
                    vasFlowInteractor.checkSinglePromotionFlow(
                        PromoClickAdditionalData(selectedMeta.get(), partialBonusPayment)
                    )
                }
            }, {
                // Catches failures from the request, resolveSelection or the success handler's own
                // steps.
                showError(it)
            })
    }

    /**
     * Sends the current selection and bonus flag, marked as a button click.
     */
    private fun promote() {
        vasFlowInteractor.promote(
            PromoClickAdditionalData(
                meta = selectedMeta.get(),
                isBonusPayment = partialBonusPayment,
                analyticClickType = "button"
            )
        )
    }

    /**
     * Posts an error state with a retry action and no auto-renewal block.
     */
    private fun showError(it: Throwable) {
        postState(VasPromotionState(
            error = it,
            errorWithAction = true,
            autoRenewal = null
        ))
    }

    /**
     * Shows the skip button only in modal mode: position 1 puts it at TOP, 2 at BOTTOM, and null
     * or any other number hides it. For example, modal with 2 gives BOTTOM, and non-modal with 1
     * gives GONE.
     */
    private fun resolveSkipPosition(
        position: Int?,
        openedAfterPublish: Boolean
    ): SkipButtonPosition = when {
        !openedAfterPublish || position == null -> SkipButtonPosition.GONE
        position == 1 -> SkipButtonPosition.TOP // Кнопка "Пропустить и опубликовать" вверху
        position == 2 -> SkipButtonPosition.BOTTOM // Кнопка "Пропустить и опубликовать" внизу
        else -> SkipButtonPosition.GONE
    }

    /**
     * Uses the meta's button text when it is non-empty, otherwise the default resource. The last
     * matching branch returns the default text with PRIMARY even when custom text exists. For
     * example, with useTariffForPayment true and isTrialForcedPay false, the result is the custom
     * text with PRIMARY.
     */
    private fun resolveButton(meta: VasPromotionItemMeta): Pair<String, ButtonStyle> {
        val defaultButtonText = resourceProvider.getString(R.string.vas_btn_text)
        val buttonText =  meta.promotionButtonText.toString()
            .takeIf(String::isNotEmpty) ?: defaultButtonText

        return when {
            meta.isTrialForcedPay -> (buttonText to ButtonStyle.BUY)
            meta.useTariffForPayment -> (buttonText to ButtonStyle.PRIMARY)
            VasContract.ALIAS.isTariffPayAlias(meta.alias) -> (buttonText to ButtonStyle.BUY)
            else -> defaultButtonText to ButtonStyle.PRIMARY
        }
    }

    /**
     * Prefers the selected meta's alias and falls back to the alias from init.
     */
    private fun currentAlias(): String {
        return selectedMeta.get()?.alias ?: selectedAlias
    }
}
