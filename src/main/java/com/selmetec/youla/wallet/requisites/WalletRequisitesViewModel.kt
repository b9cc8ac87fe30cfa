/*
 * Holds the state of the requisites form and turns UI events into interactor calls, each mapped
 * into an EventData. successUpdateViewState applies that EventData on the main scheduler by
 * storing data and posting the view state and events. Text edits are buffered: the value of the
 * field being typed into is kept locally and passed to the interactor only when another field gets
 * an edit or when the form is sent. The field left last is applied again before every later update
 * until one of them succeeds. Init has to come first, because updates read requisitesData with !!
 * and throw until a load has succeeded. Every update chain is registered under the key
 * "get_requisites", and sending is registered under "send_requisites".
 */
package com.selmetec.youla.wallet.requisites

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.wallet.WalletViewState
import com.selmetec.youla.wallet.data.models.Wallet
import com.selmetec.youla.wallet.domain.WalletRequisitesAdapterData
import com.selmetec.youla.wallet.domain.WalletRequisitesData
import com.selmetec.youla.wallet.domain.WalletRequisitesInteractor
import com.selmetec.youla.wallet.domain.WalletRouteEvent
import com.selmetec.youla.wallet.domain.WalletServiceEvent
import com.selmetec.youla.wallet.models.WalletUIEvent
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class WalletRequisitesViewModel
@Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val interactor: WalletRequisitesInteractor
) : BaseVm<WalletViewState.Requisites>() {
    // This stays null until the first successful update. commitPreviousValue and handleInn then
    // evaluate requisitesData!! when they are called, so an update before that throws straight out
    // of accept.
    private var requisitesData: WalletRequisitesData? = null
    // Taken from the last adapterData received. It stays 0 until one arrives, and
    // handleFieldClickable passes it on to GetInn.
    private var innMaxLength: Int = 0
    // This placeholder has a blank id, which mapFieldsWithWallet treats as a new wallet.
    private var wallet: Wallet = Wallet(id = "", balance = 0)
    private var editEnabled: Boolean = true

    // Alias and value of the field being typed into. The interactor has not received them yet.
    private var currentAlias: String = ""
    private var currentValue: String = ""
    // The field left last. Its commit may still be pending, so every update applies it again
    // until an update has succeeded.
    private var previousAlias: String = ""
    private var previousValue: String = ""

    // Applies the previous field to the latest committed data. After a success both values are
    // empty, so the call then carries an empty alias and value.
    private fun commitPreviousValue() = interactor.setValue(previousAlias, previousValue, requisitesData!!)

    // Also applies the field being edited now, with the alias and value it has at this call.
    private fun commitFieldValues(): Single<Pair<WalletRequisitesData, WalletRequisitesAdapterData>> {
        // The values are copied now because the flatMap lambda runs later, and by then
        // updateFieldValue has already moved currentAlias and currentValue to the new field.
        val alias = currentAlias
        val value = currentValue
        // The previous field goes onto requisitesData, and the current field goes onto the data
        // that step returns, so both edits end up in one result.
        return commitPreviousValue().flatMap { interactor.setValue(alias, value, it.first) }
    }

    private fun Single<EventData>.applySendMapping(): Single<EventData> {
        return map { it.mapSendResult() }
    }

    private fun EventData.mapSendResult(): EventData {
        return if (data?.errors != null) {
            val items = adapterData?.items ?: listOf()
            val errorIndex = adapterData?.nextErrorItemIndex
            copy(viewState = WalletViewState.Requisites(items = items, scrollToPosition = errorIndex, isEditEnabled = editEnabled))
        } else {
            val email = data?.requisites?.contactEmail?.value.orEmpty()
            copy(serviceEvent = WalletServiceEvent.Requisites.DialogSuccessSent(" $email"))
        }
    }

    private fun updateExpanded(isExpanded: Boolean, expandableAliases: List<String>) {
        // The pending previous field is committed first, so expanding does not start from data
        // that lacks that edit.
        disposables.set(
            "get_requisites",
            commitPreviousValue()
                .flatMap { interactor.setExpanded(isExpanded, expandableAliases, it.first) }
                .map { EventData(data = it.first, adapterData = it.second) }
                .applyUpdateMapping()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribeViewState()
        )
    }

    // Same flow as updateExpanded, with the region picked by index.
    private fun updateRegion(selectedIndex: Int) {
        disposables.set(
            "get_requisites",
            commitPreviousValue()
                .flatMap { interactor.setRegion(selectedIndex, it.first) }
                .map { EventData(data = it.first, adapterData = it.second) }
                .applyUpdateMapping()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribeViewState()
        )
    }

    // Same flow as updateExpanded, with the type picked by index.
    private fun updateType(selectedIndex: Int) {
        disposables.set(
            "get_requisites",
            commitPreviousValue()
                .flatMap { interactor.setType(selectedIndex, it.first) }
                .map { EventData(data = it.first, adapterData = it.second) }
                .applyUpdateMapping()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribeViewState()
        )
    }

    // Edits to the same alias are only buffered. For example, "A" then "Ab" in name only sets
    // currentValue. A later edit to city commits the older previous field plus name="Ab", and then
    // makes name the previous field and city the current one.
    private fun updateFieldValue(alias: String, value: String) {
        if (currentAlias == alias) {
            currentValue = value
        } else {
            // Commit the previously edited field before switching to the new one
            disposables.set(
                "get_requisites",
                commitFieldValues()
                    .map { EventData(data = it.first, adapterData = it.second) }
                    .applyUpdateMapping()
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribeViewState()
            )
            // The shift happens after the chain is built, because building it already read the old
            // previous field and captured the current one.
            previousAlias = currentAlias
            previousValue = currentValue
            currentAlias = alias
            currentValue = value
        }
    }

    private fun Single<EventData>.subscribeViewState(): Disposable {
        return subscribeBy(
            onSuccess = ::successUpdateViewState,
            onError = ::errorUpdateViewState
        )
    }

    // previousAlias and previousValue are cleared only when data arrived, so a result without data
    // leaves the last field to be applied again.
    private fun successUpdateViewState(eventData: EventData) {
        if (eventData.data != null) {
            requisitesData = eventData.data
            // Updates built from now on start from this data, so the field left last is not
            // applied again.
            previousAlias = ""
            previousValue = ""
        }
        if (eventData.adapterData != null) innMaxLength = eventData.adapterData.innMaxLength
        eventData.viewState?.let { postViewState(it) }
        eventData.serviceEvent?.let(::postEvent)
        eventData.routeEvent?.let(::postEvent)
        // Loading(false) is posted after every success, including updates that never posted
        // Loading(true).
        postEvent(Loading(isLoading = false))
    }

    private fun Single<EventData>.applyUpdateMapping(): Single<EventData> {
            return map(::mapUpdateResult)
    }

    // This replaces any viewState with a plain list that has no scroll position, and copy keeps
    // the other fields.
    private fun mapUpdateResult(eventData: EventData): EventData {
        val items = eventData.adapterData?.items ?: listOf()
        return eventData.copy(viewState = WalletViewState.Requisites(
                items = items,
                isEditEnabled = editEnabled
        ))
    }

    // On failure, requisitesData and previousAlias stay as they were, so the next update applies
    // the previous field again.
    private fun errorUpdateViewState(throwable: Throwable) {
        postEvent(Loading(isLoading = false))
        postEvent(WalletServiceEvent.Requisites.DialogError())
    }

    private fun Single<Pair<WalletRequisitesData, WalletRequisitesAdapterData>>.mapFieldsWithWallet(
        wallet: Wallet
    ): Single<EventData> {
        // For example, with editing enabled and a wallet id of "", the INN dialog is requested
        // even when an INN exists, and it is prefilled with that INN.
        return map { (data, adapterData) ->
            // Ask for the INN when editing is allowed and the wallet is new or has no INN yet
            val inn = if (
                editEnabled &&
                (wallet.id.isBlank() ||
                  data.requisites.inn?.value.isNullOrBlank()
                )
            ) {
                WalletServiceEvent.Requisites.GetInn(
                    maxLength = adapterData.innMaxLength,
                    previousInn = data.requisites.inn?.value.orEmpty()
                )
            } else {
                null
            }
            EventData(
                data = data,
                adapterData = adapterData,
                serviceEvent = inn
            )
        }
    }

    private fun goBack() {
        postEvent(BaseRouteEvent.Back())
    }

    // The dialog is chosen by which requisite has this alias. With no data, or no match, nothing
    // is posted. For the region, a blank value selects index 0, and a value not found in regions
    // gives indexOfFirst's -1.
    private fun handleFieldClickable(alias: String) {
        val event = requisitesData?.run {
            when {
                requisites.inn?.alias == alias -> WalletServiceEvent.Requisites.GetInn(innMaxLength, requisites.inn!!.value)
                requisites.type?.alias == alias -> WalletServiceEvent.Requisites.GetSelectedType(
                    alias = alias,
                    selectedIndex = requisites.type!!.value.ordinal
                )
                requisites.addressRegion?.alias == alias -> WalletServiceEvent.Requisites.GetSelectedRegion(
                    alias = alias,
                    selectedIndex = if (!requisites.addressRegion!!.value.isBlank()) {
                        regions.indexOfFirst { it.id == requisites.addressRegion!!.value }
                    } else 0,
                    regions = regions
                )
                else -> null
            }
        }
        event?.let(::postEvent)
    }

    // needEmptyFields comes from a REQUISITES_REJECTED wallet status and selects the empty
    // requisites instead of the stored ones.
    private fun loadRequisites(needEmptyFields: Boolean) {
        postEvent(Loading(isLoading = true))
        val source = if (needEmptyFields) {
            interactor.getEmptyRequisites(editEnabled)
        } else {
            interactor.getRequisites(editEnabled)
        }
        disposables.set(
            "get_requisites",
            source
                .mapFieldsWithWallet(wallet)
                .applyUpdateMapping()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribeViewState()

        )
    }

    private fun handleInit(event: WalletUIEvent.Init) {
        // The parcel is looked up under the class's simple name. If a bundle is present without
        // that parcel, !! throws. If there is no bundle, the default Wallet is used and
        // editEnabled keeps its value.
        val bundle = event.bundle?.let {
            it.getParcelable<WalletRequisitesBundle>(
                WalletRequisitesBundle::class.simpleName
            )!!
        }
        wallet = bundle?.wallet ?: Wallet()
        editEnabled = bundle?.isEditEnabled ?: editEnabled
        loadRequisites(wallet.status == Wallet.Status.REQUISITES_REJECTED)
    }

    private fun handleInn(inn: String) {
        // Blank input, or input equal to the stored INN, is ignored. Any other input needs
        // requisitesData to be loaded, otherwise !! throws.
        if (inn.isNotBlank() && inn != requisitesData?.requisites?.inn?.value) {
            postEvent(Loading(isLoading = true))
            disposables.set(
                "get_requisites",
                interactor.getSuggestedRequisites(inn, requisitesData!!)
                    .map { EventData(data = it.first, adapterData = it.second) }
                    .applyUpdateMapping()
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribeViewState()
            )
        }
    }

    // Only the type and region pickers report Selected, and any other alias, or missing data, is
    // ignored.
    private fun handleSelected(event: WalletUIEvent.Requisites.Selected) {
        requisitesData?.run {
            when {
                requisites.type?.alias == event.alias -> {
                    updateType(event.selectedIndex)
                }
                requisites.addressRegion?.alias == event.alias -> {
                    updateRegion(event.selectedIndex)
                }
                else -> Unit
            }
        }
    }

    // The buffered fields are committed before sending, so text typed into the last field is not
    // lost. The send mapping is used here instead of the update mapping.
    private fun sendRequisites() {
        postEvent(Loading(isLoading = true))
        disposables.set(
            "send_requisites",
            commitFieldValues()
                .flatMap { interactor.sendRequisites(wallet.id, it.first) }
                .map { EventData(data = it.first, adapterData = it.second) }
                .applySendMapping()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribeViewState()
        )
    }

    // The when is a statement without an else, so event types not listed here are ignored.
    override fun accept(event: com.selmetec.youla.presentation.events.UIEvent) {
        when(event) {
            is BaseUiEvent.Back -> goBack()
            is WalletUIEvent.Init -> handleInit(event)
            is WalletUIEvent.Requisites.Selected -> handleSelected(event)
            is WalletUIEvent.Requisites.Inn -> handleInn(event.value)
            is WalletUIEvent.Requisites.Send -> sendRequisites()
            is WalletUIEvent.Requisites.FieldClickable -> handleFieldClickable(event.alias)
            is WalletUIEvent.Requisites.FieldExpanded -> updateExpanded(event.isExpanded, event.aliases)
            is WalletUIEvent.Requisites.FieldValue -> updateFieldValue(event.alias, event.value)
        }
    }



    // Every field is optional, and successUpdateViewState applies only the fields that are set.
    private data class EventData(
        val viewState: WalletViewState.Requisites? = null,
        val serviceEvent: WalletServiceEvent? = null,
        val routeEvent: WalletRouteEvent? = null,
        val data: WalletRequisitesData? = null,
        val adapterData: WalletRequisitesAdapterData? = null
    )
}
