/*
 * A view model for a form that enables EDI on a wallet. It loads EDI data, keeps the edited copy
 * in an atomic reference next to the loaded baseline, and asks the interactor to rebuild the
 * adapter items whenever the form must be redrawn. UI events enter through accept and are routed
 * to handlers. Each async chain subscribes on the work scheduler, delivers on main, and is stored
 * in disposables under a fixed key. Submitting validates the fields: any errors are written into
 * the data and the form is redrawn, while an empty error map goes on to the save call. Each data
 * update recomputes the hasUpdates flag by comparing the current data with initialData.
 */
package com.selmetec.youla.wallet.documents.edi_apply.presentation.viewmodel

import android.os.Bundle
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.wallet.common.domain.interactor.WalletFieldsValidationInteractor
import com.selmetec.youla.wallet.common.domain.model.WalletServiceEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState
import com.selmetec.youla.wallet.documents.domain.interactor.WalletDocumentsInteractor
import com.selmetec.youla.wallet.documents.edi_apply.domain.model.WalletEDIData
import com.selmetec.youla.wallet.documents.edi_apply.domain.model.toPairs
import com.selmetec.youla.wallet.selectable_bottomsheet.model.WalletSelectableItem
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class EDIApplyFormViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val interactor: WalletDocumentsInteractor,
    private val validationInteractor: WalletFieldsValidationInteractor,
    private val emptyItemFactory: YAdapterItemFactory
) : BaseVm<WalletViewState.EDIApplyForm>() {

    /**
     * Holds the data as edited by the user. Until data is loaded or restored, initialData below
     * refers to this same default instance.
     */
    private val currentData = AtomicReference(WalletEDIData())
    private var initialData = currentData.get()
    /**
     * Falls back to a fresh default state when no view state has been posted yet, so every copy
     * call has a base.
     */
    private val currentForm: WalletViewState.EDIApplyForm
        get() = viewStateProcessor.value ?: WalletViewState.EDIApplyForm()

    override fun accept(event: UIEvent) {
        when (event) {
            is WalletUIEvent.Init -> onInit(event.bundle)
            is BaseUiEvent.SaveState -> saveState(event.bundle)
            is WalletUIEvent.EditAfterTextChanged -> onFieldChanged(event.alias, event.value)
            is WalletUIEvent.DummyButtonClick -> loadData()
            is WalletUIEvent.Documents.SendClick -> submitForValidation()
            is WalletUIEvent.Documents.EDIOperatorReceived -> handleOperatorReceived(event.id)
            is WalletUIEvent.Requisites.ClickableItemClick -> handleClickableItem(event.alias)
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
        }
    }

    /**
     * Only the operator field reacts to a click; other aliases are ignored. Each operator becomes
     * a selectable item, marked selected when its id equals the current operatorId. Errors are
     * swallowed, so no bottom sheet appears.
     */
    private fun handleClickableItem(alias: String) {
        if (alias == FIELD_OPERATORS_ID) {
            val disposer = Single.just(currentData.get().operators)
                .map { items ->
                    items.map { operator ->
                        WalletSelectableItem(
                            operator.id,
                            operator.title,
                            currentData.get().operatorId == operator.id
                        )
                    }
                }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribeBy(
                    onSuccess = { item ->
                        postEvent(
                            WalletServiceEvent.Documents.ShowPeekOperatorBottomSheet(item, true)
                        )
                    },
                    onError = {}
                )
            disposables.set("get_operators_for_bottomsheet", disposer)
        }
    }

    /**
     * Stores the chosen id and clears any error on the operator field. It then reloads the form so
     * the new selection and the cleared error both show up.
     */
    private fun handleOperatorReceived(id: String) {
        updateData {
            it.copy(
                operatorId = id,
                errors = it.errors.withoutError(FIELD_OPERATORS_ID)
            )
        }
        loadForm()
    }

    /**
     * Sets dummy to null, so a placeholder left by a failed load is replaced by the real items.
     */
    internal fun handleForm(items: List<AdapterItem>) {
        postViewState(currentForm.copy(items = items, dummy = null))
    }

    /**
     * A non-null bundle means the screen is being recreated, so state is restored from it instead
     * of being fetched again.
     */
    private fun onInit(bundle: Bundle?) {
        if (bundle != null) {
            restoreState(bundle)
        } else {
            loadData()
        }
    }

    /**
     * The result becomes the baseline before updateData runs, so hasUpdates is computed against
     * the new baseline. It stays false unless the loaded data is inactive and isLoadedDataNotNull
     * holds.
     */
    internal fun handleInputData(result: WalletEDIData) {
        this.initialData = result
        updateData { result }
        loadForm()
    }

    /**
     * A key missing from the bundle leaves the existing value in place. The form is reloaded
     * either way.
     */
    private fun restoreState(bundle: Bundle?) {
        bundle?.getParcelable<WalletEDIData>(STATE_DATA_CURRENT)
            ?.also(currentData::set)

        bundle?.getParcelable<WalletEDIData>(STATE_DATA_INITIAL)
            ?.also { this.initialData = it }

        loadForm()

    }

    private fun saveState(bundle: Bundle) {
        bundle.putParcelable(STATE_DATA_CURRENT, currentData.get())
        bundle.putParcelable(STATE_DATA_INITIAL, initialData)
    }

    /**
     * The current data is turned into pairs for the validator, which replies with a map from field
     * alias to FieldError.
     */
    private fun submitForValidation() {
        disposables.set(
            KEY_VALIDATE_FIELDS,
            validationInteractor
                .validateFields(currentData.get()?.toPairs())
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(
                    { errors -> handleValidation(errors) },
                    { error -> handleThrowable(error) }
                )
        )
    }

    /**
     * Only the edi_id alias updates the data; other aliases are ignored. Editing removes that
     * field's error but does not reload the form; only hasUpdates is reposted.
     */
    private fun onFieldChanged(alias: String, value: String) {
        when (alias) {
            FIELD_EDI_ID -> updateData { data ->
                data.copy(
                    ediId = value,
                    errors = data.errors.withoutError(alias)
                )
            }
        }
    }

    internal fun handleThrowable(error: Throwable) = postEvent(Error(error))

    /**
     * For example, a map holding only an edi_id error replaces the whole error map, and the form
     * is redrawn with that error. An empty map goes straight to saveEDI.
     */
    internal fun handleValidation(errors: Map<String, FieldError>) {
        when {
            errors.isNotEmpty() -> {
                updateData { data -> data.copy(errors = errors) }
                loadForm()
            }
            else -> saveEDI()
        }
    }

    /**
     * For example, a baseline operatorId of "a" with a current operatorId of "b" gives true.
     * Identical ids still give true while the baseline is inactive and loaded.
     */
    private fun isDataChanged(): Boolean {
        // Loaded but not yet active EDI data also counts as a change
        val isDataNotActiveAndNotEmpty = !initialData.isActive && initialData.isLoadedDataNotNull

        currentData.get().run {
            return operatorId != initialData.operatorId
                    || ediId != initialData.ediId
                    || isDataNotActiveAndNotEmpty
        }
    }

    private fun hasUnsavedChanges(): Boolean {
        return isDataChanged()
    }

    private fun loadForm() {
        disposables.set(
            KEY_LOAD_FORM,
            interactor.getEDIForm(currentData.get())
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(
                    { items -> handleForm(items) },
                    { error -> handleThrowable(error) }
                )
        )
    }

    /**
     * Returns a modified copy and leaves the receiver unchanged. A slug with no entry yields an
     * unchanged copy.
     */
    private fun Map<String, FieldError>.withoutError(slug: String)
            : MutableMap<String, FieldError> = toMutableMap().apply { remove(slug) }

    /**
     * Applies the transform to the current data and stores the result. It then posts the current
     * form with hasUpdates recomputed against initialData.
     */
    private fun updateData(copy: (init: WalletEDIData) -> WalletEDIData) {
        val data = currentData.get()
        synchronized(this) {
            currentData.set(copy(data))
            val hasUnsavedChanges = hasUnsavedChanges()
            postViewState(currentForm.copy(hasUpdates = hasUnsavedChanges))
        }
    }

    /**
     * The loading indicator is switched on at subscribe time and off after success or failure. On
     * failure, items are cleared and the factory's empty item is shown in their place.
     */
    private fun loadData() {
        disposables.set(
            KEY_LOAD_DATA,
            interactor.getEDIData()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { postEvent(Loading(true)) }
                .doAfterTerminate { postEvent(Loading(false)) }
                .subscribeBy(
                    onSuccess = { data -> handleInputData(data) },
                    onError = {
                        postViewState(
                            currentForm.copy(
                                items = null,
                                dummy = emptyItemFactory.getEmptyItem(it)
                            )
                        )
                    }
                )
        )
    }

    /**
     * The save is sent only when walletId is non-null; otherwise nothing happens and no event is
     * posted. On success, the connection-accepted popup is shown.
     */
    private fun saveEDI() {
        currentData.get().walletId?.let { walletId ->
            disposables.set(
                KEY_SAVE_DOCUMENT,
                interactor.enableEDI(walletId, currentData.get())
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doOnSubscribe { postEvent(Loading(true)) }
                    .doAfterTerminate { postEvent(Loading(false)) }
                    .subscribe(
                        { postEvent(WalletServiceEvent.Documents.ShowEDIConnectionRequestAcceptedPopup()) },
                        { postEvent(Error(it)) }
                    )
            )
        }
    }

    /**
     * The FIELD constants are compared with event aliases and used as keys in the error map. The
     * KEY constants name disposables slots. The STATE constants name the bundle entries written by
     * saveState and read by restoreState.
     */
    companion object {
        private const val FIELD_OPERATORS_ID = "operator_id"
        private const val FIELD_EDI_ID = "edi_id"
        private const val KEY_VALIDATE_FIELDS = "paper_documents_validate_fields_dispose_key"
        private const val KEY_LOAD_DATA = "load_paper_documents_data_dispose_key"
        private const val KEY_SAVE_DOCUMENT = "paper_documents_save_dispose_key"
        private const val KEY_LOAD_FORM = "load_paper_documents_form_dispose_key"
        private const val STATE_DATA_CURRENT = "current_data_wallet_edi_key"
        private const val STATE_DATA_INITIAL = "initial_data_wallet_edi_key"
    }
}
