/*
 * Drives the tariff settings screen by loading a tariff preview through the flow interactor and
 * publishing it as view state. init must run first: it reads the tariff id and auto-prolong flag
 * from the arguments, emits a toolbar effect, then starts the first load. A successful load posts
 * the button and items and may schedule a delayed hint. A failed load posts a state holding only
 * an error item. UI events arrive through accept and are mostly forwarded to the interactor,
 * except Scrolled, which sets a flag that suppresses the pending hint.
 */
package com.selmetec.youla.tariff.presentation.screen.tariff_settings

import android.os.Bundle
import android.os.Handler
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.AlertManagerProvider
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.tariff.domain.interactors.TariffInteractor
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItemMeta
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.tariff.presentation.factory.TariffEmptyItemFactory
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class TariffSettingsViewModel @Inject constructor(
    private val tariffFlowInteractor: TariffFlowInteractor,
    private val appAlertManagerProvider: AlertManagerProvider,
    private val emptyItemAdapter: TariffEmptyItemFactory,
    private val schedulersFactory: SchedulersFactory
) : BaseVm<TariffSettingsState>() {

    /**
     * Stays null until init reads it from the arguments; while it is null the toolbar gets no
     * menu.
     */
    private var tariffId: String? = null
    /**
     * Delay in milliseconds between a successful load and the check that decides whether to show
     * the hint.
     */
    private val tooltipDelay = 600L

    /**
     * A PublishProcessor keeps nothing, so each effect reaches only subscribers present when it is
     * emitted and is never replayed to later ones.
     */
    private val viewEffectProcessor: PublishProcessor<TariffSettingsViewEffect> =
        PublishProcessor.create()
    val viewEffects: Flowable<TariffSettingsViewEffect> = viewEffectProcessor

    /**
     * The default of true matches the fallback that init passes to getBoolean when the key is
     * absent.
     */
    private var autoProlong = true
    /**
     * Only ever set to true, by a Scrolled event, so once the user scrolls, no later load shows
     * the hint.
     */
    private val scrolled = AtomicBoolean(false)

    /**
     * The getter gets a different JVM name so it does not clash with the inherited
     * getServiceEvents it calls. It merges the base stream with the interactor's events.
     */
    override val serviceEvents: Flowable<ServiceEvent>
        @JvmName("serviceEventsProperty") get() = super.getServiceEvents()
            .mergeWith(tariffFlowInteractor.getServiceEvents())

    /**
     * Must be called before any Load event. It reads both arguments and emits InitToolbar before
     * starting the first load.
     */
    fun init(args: Bundle) {
        tariffId = args.getString("y_extra_key_package_settings_tariff_id")
        autoProlong = args.getBoolean("y_extra_key_package_settings_autoprolong", true)

        // The menu needs both a tariff id and auto-prolong. For example, an id "x" with
        // auto-prolong false gives menuRes 0, which means no menu.
        viewEffectProcessor.onNext(
            TariffSettingsViewEffect.InitToolbar(
                title = R.string.tariff_fragment_tariff_settings,
                menuRes = if (tariffId != null && autoProlong) R.menu.tariff_menu else 0
            )
        )
        load()
    }

    private fun load() {
        // Each call adds a new subscription to disposables, so repeated Load events start separate
        // requests and each result posts its own state.
        disposables += tariffFlowInteractor.getTariffPreview()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(::onPreviewLoaded, ::onPreviewError)
    }

    /**
     * Builds a whole new state, so a previous error item is replaced rather than merged.
     */
    private fun onPreviewLoaded(data: TariffInteractor.TariffPreviewData) {
        postViewState(
            TariffSettingsState(
                button = data.button,
                items = data.items
            )
        )
        if (data.needTooltip) {
            scheduleHint()
        }
    }

    /**
     * The error state carries only the item that the empty-item factory builds from the throwable;
     * button and items keep their defaults.
     */
    private fun onPreviewError(e: Throwable) {
        postViewState(
            TariffSettingsState(
                throwable = emptyItemAdapter.getEmptyItem(e)
            )
        )
    }

    private fun scheduleHint() {
        // Handler() binds to the looper of the calling thread, here the main scheduler's thread
        // from observeOn.
        Handler().postDelayed({ showHintIfNotScrolled() }, tooltipDelay)
    }

    // The hint is skipped once the user has scrolled the list
    private fun showHintIfNotScrolled(){
        if (!scrolled.get()){
            // Records the tooltip as shown through the alert manager before emitting the effect.
            appAlertManagerProvider.setShownSelectPackageInTariffTooltip()
            viewEffectProcessor.onNext(TariffSettingsViewEffect.ShowHint())
        }
    }

    /**
     * The when statement has no else branch, so event types not listed here are ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is TariffUIEvent.Load -> {
                load()
            }
            is TariffUIEvent.Back -> {
                tariffFlowInteractor.back()
            }
            is TariffUIEvent.ActionSelectPackage -> {
                tariffFlowInteractor.onAccomodationClick(event.alias)
            }
            is TariffUIEvent.ActionSelectBenefit -> {
                tariffFlowInteractor.onBenefitClick(event.slugId, event.geoType)
            }
            is TariffUIEvent.AcceptEdit -> {
                tariffFlowInteractor.onCreateTariff()
            }
            is TariffUIEvent.ActionTariff -> {
                tariffFlowInteractor.onRestoreBenefit(event.meta as TariffActionBtnItemMeta.Tariff)
            }
            is TariffUIEvent.ActionPreviewChangeChoice -> {
                tariffFlowInteractor.onReselectChoice(event.choiceType)
            }
            is TariffUIEvent.ActionSwitchPaidFeature -> {
                tariffFlowInteractor.onSwitchPaidFeature(event.meta, event.isChecked)
            }
            is TariffUIEvent.ActionCheckPaidFeatureOption -> {
                tariffFlowInteractor.onCheckPaidFeatureOption(event.meta)
            }
            is TariffUIEvent.ShowInfoPaidFeature -> {
                tariffFlowInteractor.showInfoTariffFeature(event.data, event.optionSlug)
            }
            is TariffUIEvent.ShowMenu -> {
                tariffFlowInteractor.showActionTariff()
            }
            is TariffUIEvent.Offer -> {
                tariffFlowInteractor.onOfferClicked(event.url)
            }
            is TariffUIEvent.Refresh -> {
                tariffFlowInteractor.refreshSettingsTariff()
            }
            is TariffUIEvent.Scrolled -> {
                scrolled.set(true)
            }
            is TariffUIEvent.AddPackageHintClicked -> {
                // Reuses the accommodation click path with the fixed alias "package".
                tariffFlowInteractor.onAccomodationClick("package")
            }
            is TariffUIEvent.MultiOfferClick -> {
                tariffFlowInteractor.onMultiOfferClicked(event.key)
            }
        }
    }

}
