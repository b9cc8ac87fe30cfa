/*
 * Runs a form for applying for EDI: it loads or restores wallet EDI data, applies the user's
 * edits, validates the fields and then sends the enable request. Two snapshots are kept: a working
 * copy that every edit changes through updateData, and a baseline that hasChanges compares it with
 * to drive the hasUpdates flag. Init either restores both snapshots from a Bundle or loads them
 * through the documents interactor, and then builds the form items from the working copy. On Send,
 * validation runs first, and enableEDI is called only when it returns no field errors. Each async
 * chain runs on the work scheduler, delivers on main, and is stored in disposables under its own
 * key.
 */
package com.selmetec.youla.wallet.ui.documents.edi_apply.presentation.viewmodel

import android.os.Bundle
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.FieldError
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.wallet.WalletViewState
import com.selmetec.youla.wallet.common.presentation.model.WalletSelectableItem
import com.selmetec.youla.wallet.data.models.WalletOperator
import com.selmetec.youla.wallet.domain.WalletDocumentsInteractor
import com.selmetec.youla.wallet.domain.WalletFieldsValidationInteractor
import com.selmetec.youla.wallet.domain.WalletServiceEvent
import com.selmetec.youla.wallet.models.WalletUIEvent
import com.selmetec.youla.wallet.ui.documents.edi_apply.domain.model.WalletEDIData
import com.selmetec.youla.wallet.ui.documents.edi_apply.domain.model.toPairs
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class EDIApplyFormViewModel @Inject constructor(
    private val schedulers: SchedulersFactory,
    private val documentsInteractor: WalletDocumentsInteractor,
    private val validationInteractor: WalletFieldsValidationInteractor
): BaseVm<WalletViewState.EDIApplyForm>() {

    /**
     * Working copy of the form. Each async chain reads it when it starts, not when the chain was
     * created.
     */
    private val currentData: AtomicReference<WalletEDIData> = AtomicReference(WalletEDIData())
    /**
     * Baseline for hasChanges. It starts as the same empty instance as currentData and is replaced
     * only by a load or a restore.
     */
    private var initialData: WalletEDIData = currentData.get()

    /**
     * Any event type not matched below has no effect.
     */
    override fun accept(event: com.selmetec.youla.presentation.events.UIEvent) {
        when(event) {
            is WalletUIEvent.Init -> initialize(event.bundle)
            is BaseUiEvent.SaveState -> saveToBundle(event.bundle)
            is WalletUIEvent.EditAfterTextChanged -> onEditTextChanged(event.alias, event.value)
            is WalletUIEvent.Documents.Send -> validateForm()
            is WalletUIEvent.Requisites.FieldClickable -> onFieldClickable(event.alias)
            is WalletUIEvent.SelectableItemClick -> selectOperator(event.id)
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
        }
    }

    /**
     * Only the operator field reacts to a click. It turns the operators held in current data into
     * selectable items and posts a bottom sheet event; any error is ignored.
     */
    private fun onFieldClickable(alias: String) {
        if (alias == OPERATOR_ID_ALIAS) {
            val disposable = Single.just(currentData.get().operators)
                .map { operators ->
                    operators.toSelectableItems()
                }
                .subscribeOn(schedulers.work)
                .observeOn(schedulers.main)
                .subscribeBy(
                    onError = { },
                    onSuccess = { items ->
                        postEvent(WalletServiceEvent.Documents.ShowPeekOperatorBottomSheet(
                            items = items
                        ))
                    }
                )
            disposables.set(DISPOSABLE_GET_OPERATORS_KEY, disposable)
        }
    }

    /**
     * Sets the chosen operator and clears that field's error. It then rebuilds the form so the
     * selection shows and the error message goes away.
     */
    private fun selectOperator(id: String) {
        updateData { data ->
            data.copy(
                operatorId = id,
                errors = data.errors.withoutError(OPERATOR_ID_ALIAS)
            )
        }
        loadForm()
    }

    /**
     * isChecked is true only for the operator whose id equals the current operatorId. For example,
     * with operators a and b and operatorId b, only b is checked; if operatorId matches none, no
     * item is checked.
     */
    private fun List<WalletOperator>.toSelectableItems(): List<WalletSelectableItem> =
        mapTo(mutableListOf()) { operator ->
            WalletSelectableItem(
                id = operator.id,
                title = operator.title,
                isChecked = currentData.get().operatorId == operator.id
            )
        }

    /**
     * Saves both snapshots so that restoreFromBundle can rebuild the dirty state as well as the
     * field values.
     */
    private fun saveToBundle(bundle: Bundle) {
        bundle.putParcelable(KEY_BUNDLE_CURRENT, currentData.get())
        bundle.putParcelable(KEY_BUNDLE_INITIAL, initialData)
    }

    /**
     * Only edi_id is handled. It clears the field's error but does not call loadForm, so typing
     * updates the data and hasUpdates without rebuilding the form items.
     */
    private fun onEditTextChanged(alias: String, value: String) {
        when (alias) {
            EDI_ID_ALIAS -> updateData { data ->
                data.copy(
                    ediId = value,
                    errors = data.errors.withoutError(alias)
                )
            }
        }
    }

    /**
     * Sends the current data, as pairs, to validation. The result maps field aliases to errors.
     */
    private fun validateForm() {
        val disposable = validationInteractor.validateFields(currentData.get()?.toPairs())
            .subscribeOn(schedulers.work)
            .observeOn(schedulers.main)
            .subscribe(
                { errors -> onValidated(errors) },
                { throwable -> showError(throwable) }
            )
        disposables.set(DISPOSABLE_VALIDATE_FIELDS_KEY, disposable)
    }

    /**
     * A non-empty result replaces the whole errors map and rebuilds the form without sending
     * anything. For example, {edi_id: error} is stored and displayed. An empty map goes on to
     * enableEDI.
     */
    private fun onValidated(errors: Map<String, FieldError>) {
        if (errors.isEmpty().not()) {
            updateData { data ->
                data.copy(
                    errors = errors
                )
            }
            loadForm()
            return
        }
        enableEDI()
    }

    /**
     * A missing key leaves that snapshot unchanged. The form is rebuilt even if neither key is
     * present.
     */
    private fun restoreFromBundle(bundle: Bundle) {
        bundle.getParcelable<WalletEDIData>(KEY_BUNDLE_CURRENT)
            ?.let(currentData::set)
        bundle.getParcelable<WalletEDIData>(KEY_BUNDLE_INITIAL)
            ?.let { data -> initialData = data }
        loadForm()
    }

    /**
     * A non-null bundle means the state is restored from the bundle and no data load runs.
     */
    private fun initialize(bundle: Bundle?) {
        if (bundle != null) {
            restoreFromBundle(bundle)
        } else {
            loadData()
        }
    }

    /**
     * Loading(true) is posted on subscribe and Loading(false) after termination, so the indicator
     * clears on both success and error.
     */
    private fun loadData() {
        val disposable = documentsInteractor.getEDIData()
            .subscribeOn(schedulers.work)
            .observeOn(schedulers.main)
            .doOnSubscribe(::onLoadDataSubscribe)
            .doAfterTerminate(::onLoadDataTerminate)
            .subscribe(
                { data -> onDataLoaded(data) },
                { throwable -> showError(throwable) }
            )
        disposables.set(DISPOSABLE_LOAD_DATA_KEY, disposable)
    }

    /**
     * Both snapshots get the loaded data, so hasUpdates is computed against it. updateData posts
     * that flag before loadForm posts the items.
     */
    private fun onDataLoaded(data: WalletEDIData) {
        initialData = data
        updateData { data }
        loadForm()
    }

    /**
     * Builds the adapter items from the working copy, including its current errors.
     */
    private fun loadForm() {
        val disposable = documentsInteractor.getEDIForm(currentData.get())
            .subscribeOn(schedulers.work)
            .observeOn(schedulers.main)
            .subscribe(
                { items -> postItems(items) },
                { throwable -> showError(throwable) }
            )
        disposables.set(DISPOSABLE_LOAD_FORM_KEY, disposable)
    }

    private fun postItems(items: List<AdapterItem>) {
        postViewState(currentViewState().copy(items = items))
    }

    /**
     * Proceeds only when walletId is non-null. Otherwise, a Send that passes validation does
     * nothing.
     */
    private fun enableEDI() {
        currentData.get().walletId?.let { walletId ->
            val disposable = documentsInteractor.enableEDI(
                walletId = walletId,
                data = currentData.get()
            )
                .subscribeOn(schedulers.work)
                .observeOn(schedulers.main)
                .doOnSubscribe(::onEnableSubscribe)
                .doAfterTerminate(::onEnableTerminate)
                .subscribe(
                    { onEnableSuccess() },
                    { throwable -> showError(throwable) }
                )
            disposables.set(DISPOSABLE_ENABLE_EDI_KEY, disposable)
        }
    }

    private fun onLoadDataSubscribe(disposable: Disposable) {
        postEvent(Loading(true))
    }

    private fun onLoadDataTerminate() {
        postEvent(Loading(false))
    }

    private fun onEnableSubscribe(disposable: Disposable) {
        postEvent(Loading(true))
    }

    private fun onEnableTerminate() {
        postEvent(Loading(false))
    }

    private fun showError(throwable: Throwable) {
        postEvent(com.selmetec.youla.presentation.events.Error(throwable))
    }

    private fun onEnableSuccess() {
        postEvent(WalletServiceEvent.Documents.ShowEDIConnectionRequestAcceptedPopup())
    }

    private fun isDirty() = hasChanges()

    /**
     * True when operatorId or ediId differs from the baseline, or when the baseline was loaded and
     * is inactive. For example, a baseline with isActive=false and isLoadedDataNotNull=true
     * reports changes even when nothing was edited.
     */
    private fun hasChanges(): Boolean {
        val isInitialInactive = !initialData.isActive && initialData.isLoadedDataNotNull
        val item = currentData.get()
        return item.run {
            operatorId != initialData.operatorId
                    || ediId != initialData.ediId
                    || isInitialInactive
        }
    }

    /**
     * Falls back to a default state when no view state has been posted yet.
     */
    private fun currentViewState(): WalletViewState.EDIApplyForm =
        viewStateProcessor.value ?: WalletViewState.EDIApplyForm()

    /**
     * Applies changeFunction to the current working copy and stores the result. It then posts the
     * hasUpdates flag recomputed from the new data.
     */
    private fun updateData(changeFunction: (WalletEDIData) -> WalletEDIData) {
        val predicate = currentData.get()
        synchronized(this) {
            val updated = changeFunction(predicate)
            currentData.set(updated)
            postViewState(currentViewState().copy(hasUpdates = isDirty()))
        }
    }

    /**
     * Returns a new map without the slug's entry and leaves the receiver unchanged. If the slug is
     * absent, the copy equals the original.
     */
    private fun Map<String, FieldError>.withoutError(slug: String): Map<String, FieldError> {
        val copy = this.toMutableMap()
        copy.remove(slug)
        return copy
    }

    /**
     * The aliases must match the field aliases carried by UI events and used as keys in the
     * validation errors.
     */
    private companion object {
        private const val KEY_BUNDLE_CURRENT = "current_data_wallet_edi_key"
        private const val KEY_BUNDLE_INITIAL = "initial_data_wallet_edi_key"

        private const val OPERATOR_ID_ALIAS = "operator_id"
        private const val EDI_ID_ALIAS = "edi_id"

        private const val DISPOSABLE_LOAD_DATA_KEY = "load_paper_documents_data_dispose_key"
        private const val DISPOSABLE_LOAD_FORM_KEY = "load_paper_documents_form_dispose_key"
        private const val DISPOSABLE_VALIDATE_FIELDS_KEY = "paper_documents_validate_fields_dispose_key"
        private const val DISPOSABLE_ENABLE_EDI_KEY = "paper_documents_save_dispose_key"
        private const val DISPOSABLE_GET_OPERATORS_KEY = "get_operators_for_bottomsheet"
    }
}
