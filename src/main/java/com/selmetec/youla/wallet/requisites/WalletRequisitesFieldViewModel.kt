/*
 * Turns UI events from the wallet requisites field dialogs into either WalletViewState values for
 * the screen or WalletServiceEvent results for the caller. Type choices are built right away from
 * the WalletRequisites.Type enum. INN checks and region lists run as Rx Singles on the work
 * scheduler and post their results on main. The alias and previousInn fields carry state between
 * events. DialogGetSelected must come before DialogSelected for the result to include its alias,
 * and DialogGetInn sets the value that Back later checks.
 */
package com.selmetec.youla.wallet.requisites

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.WalletViewState
import com.selmetec.youla.wallet.data.models.WalletRegion
import com.selmetec.youla.wallet.data.models.WalletRequisites
import com.selmetec.youla.wallet.domain.WalletRequisitesInteractor
import com.selmetec.youla.wallet.domain.WalletServiceEvent
import com.selmetec.youla.wallet.models.WalletUIEvent
import com.selmetec.youla.wallet.requisites.type.WalletRequisitesFieldSelectableItem
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class WalletRequisitesFieldViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory,
    private val walletRequisitesInteractor: WalletRequisitesInteractor
) : BaseVm<WalletViewState>() {

    /**
     * Set from the bundle on DialogGetSelected and sent back in Selected; if it is still null, an
     * empty alias is sent.
     */
    var alias: String? = null
    var previousInn: String? = null

    override fun accept(event: com.selmetec.youla.presentation.events.UIEvent) {
        when (event) {
            is BaseUiEvent.Back -> goBackIfInnBlank()
            is WalletUIEvent.Requisites.DialogGetInn -> {
                previousInn = event.previousInn
                postViewState(
                    WalletViewState.RequisitesInn(
                        previousInn!!,
                        false
                    )
                )
            }
            is WalletUIEvent.Requisites.DialogInn -> validateInn(event.value)
            is WalletUIEvent.Requisites.DialogGetSelected -> {
                alias = event.bundle.alias
                // Type selection wins when both flags are set; when neither flag is set, nothing
                // is posted.
                if (event.bundle.needSelectType) {
                    postViewState(
                        WalletViewState.Requisites(
                            buildTypeItems(event.bundle.selectedIndex)
                        )
                    )
                } else if (event.bundle.needSelectRegion) {
                    loadRegions(
                        regions = event.bundle.regions,
                        selectedIndex = event.bundle.selectedIndex
                    )
                }
            }
            is WalletUIEvent.Requisites.DialogSelected -> {
                postEvent(
                    WalletServiceEvent.Requisites.Selected(
                        alias = alias.orEmpty(),
                        selectedIndex = event.selectedIndex
                    )
                )
            }
        }
    }

    private fun validateInn(inn: String) {
        // The hasError flag is posted after every successful check, but the INN is passed on only
        // when it is valid, so an invalid value leaves the dialog showing an error.
        disposables.set(
            "validate_inn_field",
            walletRequisitesInteractor.isInnValid(inn)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribeBy(onError = {}, onSuccess = { isValid ->
                    postViewState(WalletViewState.RequisitesInn(hasError = !isValid))
                    if (isValid) {
                        postEvent(WalletServiceEvent.Requisites.Inn(inn))
                    }
                })
        )
    }

    private fun buildTypeItems(selectedIndex: Int): List<WalletRequisitesFieldSelectableItem> {
        // Builds one item per enum constant in declaration order, so selectedIndex is compared
        // against the ordinal; for example, selectedIndex 1 marks the second constant as selected.
        // Only INDIVIDUAL gets its own title, and every other constant shows the juridical label.
        return WalletRequisites.Type.values().mapIndexed { index, type ->
            val title = when (type) {
                WalletRequisites.Type.INDIVIDUAL -> resourceProvider.getString(
                    R.string.wallet_requisites_field_edit_type_individual
                )
                else -> resourceProvider.getString(
                    R.string.wallet_requisites_field_edit_type_juridical
                )
            }
            WalletRequisitesFieldSelectableItem(title, selectedIndex == index)
        }
    }

    private fun goBackIfInnBlank() {
        // Back closes the screen only when previousInn was set and is empty or whitespace; when it
        // is null or holds an INN, Back does nothing here.
        if (previousInn?.isBlank() == true) {
            postEvent(BaseRouteEvent.Back())
        }
    }

    private fun loadRegions(regions: List<WalletRegion>, selectedIndex: Int) {
        // The regions are already in memory; the Single only moves the mapping onto the work
        // scheduler and then posts the items on main.
        disposables.set(
            "get_regions",
            Single.just(regions)
                .map { mapRegions(regions, selectedIndex, it) }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribeBy(onError = {}, onSuccess = {
                    postViewState(
                        WalletViewState.Requisites(it)
                    )
                })
        )
    }

    /**
     * Marks only the region at selectedIndex as selected; with three regions and selectedIndex 2,
     * the flags are false, false, true, and an index outside the list selects none.
     */
    private fun mapRegions(
        regions: List<WalletRegion>,
        selectedIndex: Int,
        list: List<WalletRegion>
    ) = regions.mapIndexed { index, region ->
        WalletRequisitesFieldSelectableItem(region.title, selectedIndex == index)
    }
}
