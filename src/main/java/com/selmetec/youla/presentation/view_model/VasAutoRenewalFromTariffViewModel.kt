/*
 * Runs an auto-renewal bottom sheet opened from a tariff: it reads its init data from a Bundle,
 * builds the view state from that data, and then handles switch toggles, help taps and the promote
 * click. The Init event must come before any switch toggle, because toggling reads the lateinit
 * init data. The switch value lives only in the posted view state, and the promote click reads it
 * from there to start payment. Trial offers swap the description and button text while renewal is
 * off, and turning renewal off on a trial also posts a popup event.
 */
package com.selmetec.youla.presentation.view_model

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.payment_services.models.presentation.VasAutoRenewalServiceEvent
import com.selmetec.youla.payment_services.models.presentation.VasAutoRenewalUIEvent
import com.selmetec.youla.payment_services.presentation.analytics.VasAutoRenewalAnalytics
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.VasAutoRenewalBottomSheetInitData
import com.selmetec.youla.presentation.model.VasAutoRenewalFromTariffUIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import javax.inject.Inject

class VasAutoRenewalFromTariffViewModel @Inject constructor(
    private val vasFlowInteractor: VasFlowInteractor,
    private val vasAutoRenewalAnalytics: VasAutoRenewalAnalytics
) : BaseVm<VasAutoRenewalFromTariffViewState>() {

    /**
     * Set only in init; a switch toggle that arrives before BaseUiEvent.Init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: VasAutoRenewalBottomSheetInitData

    /**
     * Falls back to a default state until a state has been posted, so callers never get null.
     */
    val currentState: VasAutoRenewalFromTariffViewState
        get() = viewStateProcessor.value ?: VasAutoRenewalFromTariffViewState()

    override fun accept(event: UIEvent) {
        // Events not matched by any branch are ignored.
        when (event) {
            is VasAutoRenewalFromTariffUIEvent.PromoteClick -> {
                // Uses the switch value from the latest posted state, not the initial value from
                // the init data.
                vasFlowInteractor.payFromAutoRenewal(currentState.isAutoRenewalChecked)
            }
            is VasAutoRenewalFromTariffUIEvent.AutoRenewalSwitchChecked -> applyAutoRenewalChecked(
                event.isChecked
            )
            is BaseUiEvent.Init -> {
                init(event.bundle)
            }
            is VasAutoRenewalUIEvent.HelpClick -> {
                showAutoRenewalInfoPopup()
            }
        }
    }

    private fun showAutoRenewalInfoPopup() {
        postEvent(
            VasAutoRenewalServiceEvent.ShowAutoRenewalInfoPopup(
                currentState.iconUrl,
                currentState.titleHelpAutoRenewal,
                currentState.descriptionHelpAutoRenewal
            )
        )
    }

    private fun applyAutoRenewalChecked(checked: Boolean) {
        // Analytics is logged only on a real change; posting the same value again still reposts
        // the state below.
        if (checked != currentState.isAutoRenewalChecked) {
            vasAutoRenewalAnalytics.setAutoProlongationOnPayVas(
                checked,
                currentState.promotionType,
                "",
                currentState.productId
            )
        }

        postViewState(
            currentState.copy(
                isAutoRenewalChecked = checked,
                description = if (data.isTrial && !checked) {
                    data.descriptionRenewalDisabled
                } else {
                    data.description
                },
                buttonText = if (data.isTrial && !checked) {
                    data.buttonTextSecondary
                } else {
                    data.buttonText
                }
            )
        )

        // The trial popup is posted only when renewal is switched off on a trial.
        if (!checked) {
            if (data.isTrial) {
                postEvent(
                    VasAutoRenewalServiceEvent.ShowAutoRenewalTrialEnablePopup(
                        data.priceText,
                        data.iconUrl
                    )
                )
            }
        }
    }

    private fun init(bundle: Bundle) {
        data =
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(
                    VasAutoRenewalBottomSheetInitData::class.simpleName,
                    VasAutoRenewalBottomSheetInitData::class.java
                )!!
            } else {
                bundle.getParcelable<Parcelable>(VasAutoRenewalBottomSheetInitData::class.simpleName)!! as VasAutoRenewalBottomSheetInitData
            }

        postViewState(
            currentState.copy(
                title = data.title,
                description = if (data.isTrial && !data.isAutoRenewalChecked) {
                    data.descriptionRenewalDisabled
                } else {
                    data.description
                },
                isAutoRenewalChecked = data.isAutoRenewalChecked,
                iconUrl = data.iconUrl,
                promotionName = data.promotionName,
                promotionType = data.promotionType,
                buttonText = if (data.isTrial && !data.isAutoRenewalChecked) {
                    data.buttonTextSecondary
                } else {
                    data.buttonText
                },
                buttonStyle = if (data.isTrial) {
                    ButtonComponent.ButtonStyle.BUY
                } else {
                    ButtonComponent.ButtonStyle.PRIMARY
                },
                titleAutoRenewal = data.titleAutoRenewal,
                descriptionAutoRenewal = data.descriptionAutoRenewal,
                titleHelpAutoRenewal = data.titleHelpAutoRenewal,
                descriptionHelpAutoRenewal = data.descriptionHelpAutoRenewal
            )
        )
    }
}
