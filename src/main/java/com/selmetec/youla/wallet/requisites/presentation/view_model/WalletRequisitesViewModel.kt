/*
 * Keeps one WalletRequisitesData in memory and turns each UI event from accept into a change of
 * that data, a one-shot event such as a dialog or route, or a request to the interactor. Each
 * request runs on the work scheduler, is observed on the main scheduler, and is registered through
 * addDisposable under its own key. Results go to handler objects built with this view model, and
 * the internal methods set data and redraw or post an error. Every redraw goes through
 * interactor.mapToForm, so the view state is always derived from data. Most events do nothing
 * while data is still null.
 */
package com.selmetec.youla.wallet.requisites.presentation.view_model

import android.os.Build
import android.os.Bundle
import android.text.InputType
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.domain.model.WalletServiceEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState
import com.selmetec.youla.wallet.input_bottomsheet.model.WalletInputBundle
import com.selmetec.youla.wallet.input_bottomsheet.model.WalletInputType
import com.selmetec.youla.wallet.requisites.domain.interactor.WalletRequisitesInteractor
import com.selmetec.youla.wallet.requisites.domain.model.WalletRequisitesData
import com.selmetec.youla.wallet.requisites.domain.model.WalletRequisitesType
import com.selmetec.youla.wallet.requisites.presentation.model.WalletRequisitesBundle
import com.selmetec.youla.wallet.selectable_bottomsheet.model.WalletSelectableItem
import javax.inject.Inject

/**
 * The wallet requisites form. The data is loaded once per screen and kept across recreation in
 * the saved state; typing changes it without redrawing the form, while choices (type, region,
 * address toggles) and INN lookups redraw it. Send checks the fields first and sends only a form
 * without errors.
 */
class WalletRequisitesViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val interactor: WalletRequisitesInteractor,
    private val resourceProvider: ResourceProvider,
    private val adapterItemFactory: YAdapterItemFactory
) : BaseVm<WalletViewState>() {

    /**
     * Arguments of the screen. When there are none, load asks for an editable form with no wallet.
     */
    private var initBundle: WalletRequisitesBundle? = null
    /**
     * The single source of the form. It is null until init, load or a saved state sets it, and it
     * is written to the saved state as it is, even when null.
     */
    private var data: WalletRequisitesData? = null

    /**
     * Both the retry button on the error dummy and the old-requisites button go through load
     * again. Only region and type choices clear an error here; typed fields clear their own error
     * in updateField.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is WalletUIEvent.InitWithSavedState -> onInit(event.arguments, event.savedInstanceState)
            is BaseUiEvent.SaveState -> event.bundle.putParcelable(KEY_DATA, data)
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
            is WalletUIEvent.DummyButtonClick -> load()
            is WalletUIEvent.EditAfterTextChanged -> updateField(event.alias, event.value)
            is WalletUIEvent.Requisites.RadioItemClick -> onRadioClick(event.alias, event.isExpanded)
            is WalletUIEvent.Requisites.ClickableItemClick -> onClickableClick(event.alias)
            is WalletUIEvent.Requisites.ValidatedInnReceived -> onInnReceived(event.value)
            is WalletUIEvent.Requisites.JuridicalTypeReceived -> onTypeReceived(event.id)
            is WalletUIEvent.Requisites.RegionReceived -> updateData { it.copy(addressRegion = event.id, errors = it.removeError(ALIAS_REGION)) }
            is WalletUIEvent.Requisites.SendClick -> validate()
            is WalletUIEvent.Requisites.ViewOldRequisitesClick -> load()
            is WalletUIEvent.Requisites.InsertNewRequisitesClick -> clearForm()
        }
    }

    /**
     * A saved state wins over data already in memory, and data in memory wins over a fresh
     * request. A view model that outlives its view therefore redraws without going back to the
     * server.
     */
    private fun onInit(arguments: Bundle?, savedInstanceState: Bundle?) {
        // The arguments are stored under the simple class name, "WalletRequisitesBundle", rather
        // than under a constant of the companion.
        initBundle = arguments?.readParcelable(WalletRequisitesBundle::class.simpleName)
        val saved: WalletRequisitesData? = savedInstanceState?.readParcelable(KEY_DATA)
        when {
            saved != null -> handleInputData(saved)
            data != null -> render()
            else -> load()
        }
    }

    /**
     * From SDK 33 the typed getParcelable overload is used. Older versions use the untyped one,
     * whose result type is inferred from the reified T.
     */
    private inline fun <reified T : android.os.Parcelable> Bundle.readParcelable(key: String?): T? =
        if (Build.VERSION.SDK_INT >= 33) {
            getParcelable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable(key)
        }

    private fun load() {
        val bundle = initBundle
        // An empty, non-editable state is shown before the request, so the old form cannot be
        // edited while loading.
        postViewState(WalletViewState.Requisites(isEditEnabled = false))
        addDisposable(
            KEY_LOAD,
            interactor.loadRequisites(bundle?.isEditEnabled ?: true, bundle?.wallet)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(LoadedDataHandler(this), LoadDataErrorHandler(this))
        )
    }

    /**
     * A successful load replaces the whole data, including errors and expanded sections.
     */
    internal fun onSuccessLoadData(loaded: WalletRequisitesData) {
        handleInputData(loaded)
    }

    /**
     * A failed load replaces the list with a single dummy item built from the throwable, and that
     * item's button starts load again.
     */
    internal fun onErrorLoadData(throwable: Throwable) {
        postViewState(WalletViewState.Requisites(dummy = adapterItemFactory.getEmptyItem(throwable)))
    }

    /**
     * Shared by init, load, suggestion results and clearForm: the data is replaced as a whole,
     * then redrawn.
     */
    internal fun handleInputData(newData: WalletRequisitesData) {
        data = newData
        render()
    }

    /**
     * Request failures other than a failed load are shown as a one-shot error, so the form stays
     * as it was.
     */
    internal fun onError(throwable: Throwable) {
        postEvent(Error(throwable))
    }

    /**
     * Server errors of the form come back as field errors; the list scrolls to the first one.
     */
    internal fun handleValidation(errors: Map<String, FieldError>) {
        // An empty error map means the form passed, and it is sent. The snapshot taken here is
        // sent, so typing during the request is not included, and its contact email goes to the
        // success dialog.
        val current = data ?: return
        if (errors.isNotEmpty()) {
            // The new map replaces all earlier errors rather than merging with them.
            data = current.copy(errors = errors)
            render(needScroll = true)
            return
        }
        addDisposable(
            KEY_SEND,
            interactor.send(current)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(
                    { postEvent(WalletServiceEvent.Requisites.ShowSuccessSentDialog(current.contactEmail)) },
                    ThirdErrorHandler(this)
                )
        )
    }

    /**
     * needScroll is true only after failed validation; mapToForm also supplies the index of the
     * first field in error.
     */
    private fun render(needScroll: Boolean = false) {
        val current = data ?: return
        val form = interactor.mapToForm(current)
        postViewState(
            WalletViewState.Requisites(
                items = form.items,
                errorFieldIndex = form.errorFieldIndex,
                isEditEnabled = current.isEditEnabled,
                needScroll = needScroll
            )
        )
    }

    /**
     * Used for choices that change which items exist or what they show, so it always redraws.
     */
    private fun updateData(update: (WalletRequisitesData) -> WalletRequisitesData) {
        val current = data ?: return
        data = update(current)
        render()
    }

    /**
     * Typing only changes the data; the field shows what was typed, so the form is not redrawn.
     */
    private fun updateField(alias: String, value: String) {
        // Unknown aliases, such as inn, type or region, return early and leave errors untouched.
        val current = data ?: return
        val updated = when (alias) {
            "organization_name" -> current.copy(name = value)
            "bik" -> current.copy(bik = value)
            "ogrnip" -> current.copy(ogrnip = value)
            "ogrn" -> current.copy(ogrn = value)
            "kpp" -> current.copy(kpp = value)
            "bankName" -> current.copy(bankName = value)
            "bankAccount" -> current.copy(bankAccount = value)
            "bankCorrespondentAccount" -> current.copy(bankCorrespondentAccount = value)
            "addressZip" -> current.copy(addressZip = value)
            "addressCity" -> current.copy(addressCity = value)
            "addressStreet" -> current.copy(addressStreet = value)
            "addressHouse" -> current.copy(addressHouse = value)
            "actualZip" -> current.copy(actualZip = value)
            "actualCity" -> current.copy(actualCity = value)
            "actualStreet" -> current.copy(actualStreet = value)
            "actualHouse" -> current.copy(actualHouse = value)
            "mailingZip" -> current.copy(mailingZip = value)
            "mailingCity" -> current.copy(mailingCity = value)
            "mailingStreet" -> current.copy(mailingStreet = value)
            "mailingHouse" -> current.copy(mailingHouse = value)
            "contactName" -> current.copy(contactName = value)
            "contactPhone" -> current.copy(contactPhone = value)
            "contactEmail" -> current.copy(contactEmail = value)
            "contactFax" -> current.copy(contactFax = value)
            else -> return
        }
        // Only the error of the edited field is removed. For example, typing in "bik" drops the
        // "bik" entry and keeps the others.
        data = updated.copy(errors = updated.removeError(alias))
    }

    /**
     * The chosen expansion state goes into data and is redrawn, so the address block appears or
     * disappears. Other aliases are ignored.
     */
    private fun onRadioClick(alias: String, isExpanded: Boolean) {
        when (alias) {
            ALIAS_RADIO_ACTUAL -> updateData { it.copy(isActualAddressExpanded = isExpanded) }
            ALIAS_RADIO_MAILING -> updateData { it.copy(isMailingAddressExpanded = isExpanded) }
        }
    }

    /**
     * In a read-only form every clickable item is ignored.
     */
    private fun onClickableClick(alias: String) {
        val current = data ?: return
        if (!current.isEditEnabled) return
        when (alias) {
            ALIAS_INN -> postEvent(WalletServiceEvent.ShowInputBottomSheet(createInnInput(current.inn)))
            // Item ids are the enum names, which onTypeReceived parses back into the type.
            ALIAS_TYPE -> postEvent(
                WalletServiceEvent.Requisites.ShowSelectJuridicalTypeDialog(
                    isDividerVisible = false,
                    items = listOf(
                        WalletSelectableItem(
                            id = WalletRequisitesType.INDIVIDUAL.name,
                            title = resourceProvider.getString(R.string.wallet_requisites_field_edit_type_individual),
                            isChecked = current.type == WalletRequisitesType.INDIVIDUAL
                        ),
                        WalletSelectableItem(
                            id = WalletRequisitesType.JURIDICAL.name,
                            title = resourceProvider.getString(R.string.wallet_requisites_field_edit_type_juridical),
                            isChecked = current.type == WalletRequisitesType.JURIDICAL
                        )
                    )
                )
            )
            // Only the region whose id equals addressRegion is shown as checked.
            ALIAS_REGION -> postEvent(
                WalletServiceEvent.Requisites.ShowSelectRegionDialog(
                    isDividerVisible = true,
                    items = current.regions.map { region ->
                        WalletSelectableItem(
                            id = region.id,
                            title = region.title,
                            isChecked = region.id == current.addressRegion
                        )
                    }
                )
            )
        }
    }

    /**
     * The input sheet checks the INN itself with the pattern and length from the companion and
     * sends it back as ValidatedInnReceived.
     */
    private fun createInnInput(inn: String) = WalletInputBundle(
        title = resourceProvider.getString(R.string.wallet_requisites_field_edit_inn),
        description = "",
        errorMessage = resourceProvider.getString(R.string.wallet_requisites_field_edit_error_inn),
        hint = resourceProvider.getString(R.string.wallet_requisites_field_edit_inn_hint),
        inputValue = inn,
        buttonText = resourceProvider.getString(R.string.wallet_balance_calendar_apply),
        validationPattern = INN_PATTERN,
        inputType = InputType.TYPE_CLASS_NUMBER,
        maxLength = INN_MAX_LENGTH,
        valueType = WalletInputType.INN
    )

    /**
     * A new INN fills the form from what the server knows about it; the same INN again changes
     * nothing.
     */
    private fun onInnReceived(inn: String) {
        // A blank INN or the current one does nothing. Entering "7700000000" twice starts one
        // request only.
        val current = data ?: return
        if (inn.isBlank() || inn == current.inn) return
        addDisposable(
            KEY_SUGGEST,
            interactor.loadSuggestion(inn, current)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(InputDataHandler(this), FirstErrorHandler(this))
        )
    }

    private fun onTypeReceived(id: String) {
        // An id that is not an enum name is ignored. For example, "JURIDICAL" maps to the
        // juridical type and also clears the type error.
        val type = WalletRequisitesType.values().firstOrNull { it.name == id } ?: return
        updateData { it.copy(type = type, errors = it.removeError(ALIAS_TYPE)) }
    }

    /**
     * No local check here: the interactor decides which fields fail, and its result goes through
     * handleValidation.
     */
    private fun validate() {
        val current = data ?: return
        addDisposable(
            KEY_VALIDATE,
            interactor.validate(current)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(ValidationHandler(this), SecondErrorHandler(this))
        )
    }

    /**
     * A fresh form for new requisites keeps only the wallet and the region list.
     */
    private fun clearForm() {
        // Every other field takes its constructor default, so the new form is editable and empty.
        val current = data ?: return
        handleInputData(
            WalletRequisitesData(
                regions = current.regions,
                isEditEnabled = true,
                wallet = current.wallet
            )
        )
    }

    private companion object {
        /**
         * Key of data in the saved state; the next four keys name the requests registered with
         * addDisposable.
         */
        const val KEY_DATA = "wallet_requisites_data"
        const val KEY_LOAD = "wallet_requisites_load"
        const val KEY_SUGGEST = "wallet_requisites_suggest"
        const val KEY_VALIDATE = "wallet_requisites_validate"
        const val KEY_SEND = "wallet_requisites_send"
        /**
         * Aliases compared with the aliases that events carry; region also keys its field error.
         */
        const val ALIAS_INN = "inn"
        const val ALIAS_TYPE = "type"
        const val ALIAS_REGION = "addressRegion"
        const val ALIAS_RADIO_ACTUAL = "radioActualAddress"
        const val ALIAS_RADIO_MAILING = "radioMailingAddress"
        /**
         * Accepts exactly 10 or 12 digits: "1234567890" passes, while 11 digits or any letter
         * fails. INN_MAX_LENGTH matches the longer form.
         */
        const val INN_PATTERN = "^(\\d{10}|\\d{12})$"
        const val INN_MAX_LENGTH = 12
    }
}
