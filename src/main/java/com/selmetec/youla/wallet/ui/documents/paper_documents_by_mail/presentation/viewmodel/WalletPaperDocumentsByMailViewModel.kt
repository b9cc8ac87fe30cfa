/*
 * Drives a form that collects a name, a postal address and a phone for sending paper documents by
 * mail. On start it either restores two snapshots from a saved Bundle or loads them from the
 * interactor, then asks the interactor to build form items from the current snapshot and posts
 * them as view state. Each text edit updates the current snapshot, clears that field's error and
 * recomputes hasUpdates against the initial snapshot. Send validates; errors are stored and the
 * form is rebuilt, otherwise the data is updated in edit mode or enabled if not, and a popup event
 * is posted.
 */
package com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.presentation.viewmodel

import android.os.Bundle
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.FieldError
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.wallet.WalletViewState
import com.selmetec.youla.wallet.domain.WalletDocumentsInteractor
import com.selmetec.youla.wallet.domain.WalletFieldsValidationInteractor
import com.selmetec.youla.wallet.domain.WalletFormData
import com.selmetec.youla.wallet.domain.WalletServiceEvent
import com.selmetec.youla.wallet.models.WalletUIEvent
import com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.domain.model.WalletPaperDocumentsByMailData
import com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.domain.model.toPairs
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class WalletPaperDocumentsByMailViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val interactor: WalletDocumentsInteractor,
    private val validationInteractor: WalletFieldsValidationInteractor,
) : BaseVm<WalletViewState.PaperDocumentsByMail>() {

    /**
     * The snapshot being edited; every edit, restore and validation result replaces it as a whole
     * immutable copy.
     */
    private val currentData = AtomicReference(WalletPaperDocumentsByMailData())
    /**
     * Baseline for isDirty. It starts as the same default object as currentData and is replaced
     * only by a load or a restore.
     */
    private var initialData: WalletPaperDocumentsByMailData = currentData.get()

    override fun accept(event: com.selmetec.youla.presentation.events.UIEvent?) {
        // Back posts the route event without checking hasUpdates; events not listed here are
        // ignored.
        when (event) {
            is WalletUIEvent.InitWithSavedState -> initState(event.arguments, event.savedInstanceState)
            is BaseUiEvent.SaveState -> saveState(event.bundle)
            is WalletUIEvent.EditAfterTextChanged -> onFieldChanged(event.alias, event.value)
            is WalletUIEvent.Documents.Send -> validateFields()
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
            else -> Unit
        }
    }

    private fun initState(arguments: Bundle?, savedInstanceState: Bundle?) {
        // A null arguments Bundle or a missing key both give false. The flag only matters for a
        // fresh load, because a restore reads isEditMode from the saved data.
        val editMode = arguments?.getBoolean("is_edit_mode", false).orFalse()
        // A saved state skips the network load entirely, so the restored snapshots are used as
        // they are.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        } else {
            loadPaperDocumentsData(editMode)
        }
    }

    private fun restoreState(savedInstanceState: Bundle) {
        // If the key is absent, currentData keeps its current value.
        savedInstanceState.getParcelable<WalletPaperDocumentsByMailData?>(
                "current_data_wallet_paper_documents_key",
        )?.let { currentData.set(it) }

        initialData = savedInstanceState.getParcelable<WalletPaperDocumentsByMailData?>("initial_data_wallet_paper_documents_key")
                ?: initialData
        // Restore sets the snapshots directly rather than through applyChange, so hasUpdates is
        // not recomputed until the next edit.
        loadPaperDocumentsForm()
    }

    private fun saveState(outBundle: Bundle) {
        outBundle.putParcelable("current_data_wallet_paper_documents_key", currentData.get())
        outBundle.putParcelable("initial_data_wallet_paper_documents_key", initialData)
    }

    private fun loadPaperDocumentsData(editMode: Boolean) {
        // Loading(true) is posted on subscribe and Loading(false) after either success or error.
        disposables["load_paper_documents_data_dispose_key"] = interactor.getPaperDocumentsData(editMode)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe(::onLoadStarted)
                .doAfterTerminate(::onLoadFinished)
                .subscribe(::onDataLoaded, ::handleThrowable)
    }

    private fun onDataLoaded(data: WalletPaperDocumentsByMailData) {
        // initialData is set before applyChange so that isDirty compares the new data with itself.
        // Every field then matches, and hasUpdates depends only on the inactive-with-loaded-data
        // rule.
        initialData = data
        applyChange { data }
        loadPaperDocumentsForm()
    }

    private fun loadPaperDocumentsForm() {
        // The form is built from the snapshot at call time; edits made while it runs are not in
        // the result.
        disposables["load_paper_documents_form_dispose_key"] = interactor.getPaperDocumentsForm(currentData.get())
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(::applyForm, ::handleThrowable)
    }

    private fun applyForm(form: WalletFormData) {
        // Only items and errorFieldIndex are replaced; hasUpdates from the last applyChange is
        // kept.
        postViewState(
                viewState().copy(
                        items = form.items,
                        errorFieldIndex = form.errorFieldIndex
                )
        )
    }

    private fun onFieldChanged(alias: String, value: String) {
        // Aliases are the form's field keys, and errors are keyed by the same alias. For example,
        // "addressCity" sets city and removes the "addressCity" error. An unknown alias changes
        // nothing.
        when (alias) {
            "name" -> {
                applyChange { currentData -> currentData.copy(
                        name = value,
                        errors = currentData.removeErrorFor(alias)
                )}
            }
            "surname" -> {
                applyChange { currentData -> currentData.copy(
                        surname = value,
                        errors = currentData.removeErrorFor(alias)
                )}
            }
            "patronymic" -> {
                applyChange { currentData -> currentData.copy(
                        patronymic = value,
                        errors = currentData.removeErrorFor(alias)
                )}
            }
            "addressCity" -> {
                applyChange { currentData -> currentData.copy(
                        city = value,
                        errors = currentData.removeErrorFor(alias)
                )}
            }
            "addressZip" -> {
                applyChange { currentData -> currentData.copy(
                        zip = value,
                        errors = currentData.removeErrorFor(alias)
                )}
            }
            "addressStreet" -> {
                applyChange { currentData -> currentData.copy(
                        street = value,
                        errors = currentData.removeErrorFor(alias)
                )}
            }
            "addressHouse" -> {
                applyChange { currentData -> currentData.copy(
                        house = value,
                        errors = currentData.removeErrorFor(alias)
                )}
            }
            "addressOffice" -> {
                applyChange { currentData -> currentData.copy(
                        office = value,
                        errors = currentData.removeErrorFor(alias)
                )}
            }
            "phone" -> {
                applyChange { currentData -> currentData.copy(
                        phone = value,
                        errors = currentData.removeErrorFor(alias)
                )}
            }
            else -> Unit
        }
    }

    private fun validateFields() {
        // Validation runs on the whole current snapshot converted by toPairs, not only on fields
        // the user touched.
        disposables["paper_documents_validate_fields_dispose_key"] = validationInteractor
                .validateFields(currentData.get()?.toPairs())
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(::onFieldsValidated, ::handleThrowable)
    }

    private fun onFieldsValidated(errors: Map<String, FieldError>) {
        // Any error replaces the whole errors map, then the form is rebuilt so the errors show;
        // hasUpdates is recomputed inside applyChange.
        if (errors.isNotEmpty()) {
            applyChange { currentData ->
                currentData.copy(
                        errors = errors
                )
            }
            loadPaperDocumentsForm()
        } else {
            // isEditMode comes from the loaded or restored data, not from the screen arguments.
            if (currentData.get().isEditMode) {
                savePaperDocuments()
            } else {
                enablePaperDocuments()
            }
        }
    }

    private fun enablePaperDocuments() {
        val walletId = currentData.get().walletId
        // With no walletId nothing is sent, and no loading or popup event is posted.
        if (walletId != null) {
            // It shares the disposable key with savePaperDocuments, since only one of the two runs
            // for a given snapshot.
            disposables["paper_documents_save_dispose_key"] = interactor.enablePaperDocuments(
                    walletId,
                    currentData.get(),
            )
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doOnSubscribe(::onEnableStarted)
                    .doAfterTerminate(::onEnableFinished)
                    .subscribe(::postEnabledPopup, ::handleThrowable)
        }
    }

    private fun postEnabledPopup() {
        postEvent(WalletServiceEvent.Documents.ShowPaperDocumentsByMailEnabledPopup())
    }

    private fun savePaperDocuments() {
        val walletId = currentData.get().walletId
        // With no walletId the update is skipped silently, just as in enablePaperDocuments.
        if (walletId != null) {
            disposables["paper_documents_save_dispose_key"] = interactor.updatePaperDocuments(
                    walletId,
                    currentData.get(),
            )
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doOnSubscribe(::onSaveStarted)
                    .doAfterTerminate(::onSaveFinished)
                    .subscribe(::postEditedPopup, ::handleThrowable)
        }
    }

    private fun postEditedPopup() {
        postEvent(WalletServiceEvent.Documents.ShowPaperDocumentsByMailEditedPopup())
    }

    /**
     * The Disposable parameter is unused; it is there only to match the doOnSubscribe callback
     * signature.
     */
    private fun onLoadStarted(disposable: Disposable) {
        postEvent(Loading(true))
    }

    private fun onLoadFinished() {
        postEvent(Loading(false))
    }

    private fun onEnableStarted(disposable: Disposable) {
        postEvent(Loading(true))
    }

    private fun onEnableFinished() {
        postEvent(Loading(false))
    }

    private fun onSaveStarted(disposable: Disposable) {
        postEvent(Loading(true))
    }

    private fun onSaveFinished() {
        postEvent(Loading(false))
    }

    /**
     * Errors from loading, form building, validation, enabling and saving all end up here as a
     * single Error event.
     */
    private fun handleThrowable(throwable: Throwable) {
        postEvent(Error(throwable))
    }

    /**
     * The value passed to chain is read before the lock is taken; inside the lock the result is
     * stored, and the view state is posted with hasUpdates computed from it.
     */
    private fun applyChange(chain: (WalletPaperDocumentsByMailData) -> WalletPaperDocumentsByMailData) {
        val data = currentData.get()
        synchronized(this) {
            val localData = chain.invoke(data)
            currentData.set(localData)
            val viewState = viewState()
            postViewState(
                    viewState.copy(
                            hasUpdates = isDirty(),
                    )
            )
        }
    }

    /**
     * The comparison is by value, field by field. If the initial name is "Ivan", typing "Ivan "
     * makes it dirty, and deleting the space makes it clean again unless noDatePique is true.
     */
    private fun isDirty(): Boolean {
        // Inactive documents with loaded data always count as changed
        val noDatePique = !initialData.isActive && initialData.isLoadedDataNotNull

        // The return inside apply returns from isDirty itself.
        currentData.get().apply {
            return surname != initialData.surname
                    || name != initialData.name
                    || patronymic != initialData.patronymic
                    || city != initialData.city
                    || zip != initialData.zip
                    || street != initialData.street
                    || house != initialData.house
                    || office != initialData.office
                    || phone != initialData.phone
                    || noDatePique
        }
    }

    private fun viewState(): WalletViewState.PaperDocumentsByMail {
        // If the processor holds no value or a different state type, a default state is used, so
        // earlier items are lost in that case.
        return viewStateProcessor.value as? WalletViewState.PaperDocumentsByMail
                ?: WalletViewState.PaperDocumentsByMail()
    }

    /**
     * It works on a mutable copy, so the errors map of the receiver stays unchanged.
     */
    private fun WalletPaperDocumentsByMailData.removeErrorFor(slug: String) =
            errors.toMutableMap()
                    .apply {
                        // Removing an alias that has no error leaves the copy as it was.
                        remove(slug)
                    }

}
