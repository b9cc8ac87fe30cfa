/*
 * Drives the package settings screen from arguments passed in a Bundle and from UI events. The
 * view first calls init, which reads flags from the arguments, emits the toolbar effect and then
 * starts loading the package preview. Loading runs on the work scheduler, and the result is posted
 * as a data or error state on the main scheduler. UI events are mostly forwarded to the tariff
 * flow interactor, and only the tooltip request stays local as a view effect. State goes through
 * postViewState, while one-shot effects go through a separate processor stream.
 */
package com.selmetec.youla.tariff.presentation.screen.package_settings

import android.os.Bundle
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.tariff.domain.interactors.TariffInteractor
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.tariff.presentation.factory.TariffEmptyItemFactory
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class PackageSettingsViewModel @Inject constructor(
    private val tariffFlowInteractor: TariffFlowInteractor,
    emptyItemAdapter: TariffEmptyItemFactory,
    private val schedulersFactory: SchedulersFactory,
    private val resourceProvider: ResourceProvider
) : BaseVm<PackageSettingsState>() {

    /**
     * Flags read in init. Together they choose the toolbar title, button label and menu.
     */
    private var benefitExists = false
    private var hasBenefits = false

    private var hasChanges = false

    private val emptyItemFactory = emptyItemAdapter

    /**
     * A PublishProcessor does not replay, so the view must subscribe to getViewEffects before
     * calling init, or it misses the InitToolbar effect.
     */
    private val viewEffectsProcessor = PublishProcessor.create<PackageSettingsViewEffect>()

    /**
     * Stays true until init overwrites it from the arguments, and is passed to every preview
     * request.
     */
    private var enableChangeParams = true

    /**
     * Defaults to true both here and when the key is absent from the arguments.
     */
    private var downgradeAvailable = true

    /**
     * Adds the interactor's service events to the base stream, so the view observes both through
     * one Flowable.
     */
    override fun getServiceEvents(): Flowable<ServiceEvent> {
        return super.getServiceEvents().mergeWith(tariffFlowInteractor.getServiceEvents())
    }

    fun getViewEffects(): Flowable<PackageSettingsViewEffect> = viewEffectsProcessor

    private fun onPackagePreview(data: TariffInteractor.PackagePreviewData) {
        postViewState(PackageSettingsState(data.tooltipPosition, data.items))
    }

    /**
     * The error state has null items and hint position 0, and its placeholder item comes from the
     * factory for the given error.
     */
    private fun onPreviewError(e: Throwable) {
        val throwable = emptyItemFactory.getEmptyItem(e)
        postViewState(PackageSettingsState(0, null, throwable))
    }

    /**
     * Each call adds a new subscription to disposables. Repeated Load events start a new request
     * each time and do not cancel the earlier one.
     */
    private fun load() {
        disposables += tariffFlowInteractor
            .getPackagePreview(enableChangeParams)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(::onPackagePreview, ::onPreviewError)
    }

    /**
     * Any missing key reads as false, except the downgrade flag, which reads as true.
     */
    fun init(args: Bundle) {
        benefitExists = args.getBoolean("y_extra_key_package_settings_benefit_exists")
        hasBenefits = args.getBoolean("y_extra_key_package_settings_has_benefits")
        hasChanges = args.getBoolean("y_extra_key_package_settings_has_changes")
        enableChangeParams = args.getBoolean("y_extra_key_package_settings_enable_change_params")
        downgradeAvailable =
            args.getBoolean("y_extra_key_package_settings_is_downgrade_available", true)

        // benefitExists wins over hasBenefits. For example, true and true gives the edit title,
        // false and true gives the few title, and false and false gives the one title.
        val title = if (benefitExists) {
            R.string.tariff_fragment_package_settings_edit
        } else if (hasBenefits) {
            R.string.tariff_fragment_package_settings_few
        } else {
            R.string.tariff_fragment_package_settings_one
        }

        val actionBtnTitle = when {
            benefitExists -> com.selmetec.youla.core.R.string.save
            hasBenefits -> com.selmetec.youla.core.R.string.append
            else -> com.selmetec.youla.core.R.string.next
        }

        // The menu is shown only when a benefit exists and either a downgrade is available or
        // there are changes. For example, with benefitExists true, downgradeAvailable false and
        // hasChanges false, menuRes is 0.
        val menuRes = if (benefitExists && (downgradeAvailable || hasChanges)) {
            R.menu.tariff_menu
        } else {
            0
        }

        viewEffectsProcessor.onNext(
            PackageSettingsViewEffect.InitToolbar(
                resourceProvider.getString(title),
                actionBtnTitle,
                menuRes
            )
        )

        // Loading starts only after the toolbar effect has been emitted.
        load()
    }

    /**
     * Event types not listed here are ignored without any error.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is TariffUIEvent.Load -> load()
            is TariffUIEvent.Back -> tariffFlowInteractor.back()
            is TariffUIEvent.Refresh -> tariffFlowInteractor.refreshSettingsPackage()
            is TariffUIEvent.ActionSelectPackage -> tariffFlowInteractor.reselectedData(event.alias)
            is TariffUIEvent.AcceptEdit -> tariffFlowInteractor.onSaveNewPackage()
            is TariffUIEvent.ShowMenu -> tariffFlowInteractor.showActionsPackage()
            is TariffUIEvent.RequestVasTooltip -> viewEffectsProcessor.onNext(
                PackageSettingsViewEffect.ShowHint(event.top)
            )
        }
    }
}
