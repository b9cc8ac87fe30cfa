/*
 * Runs a form that collects a name, phone and postal address, keeping the current form data in
 * dataRef and a baseline in initialData. Each change goes through updateData with an updater
 * function, which then posts a view state whose hasUpdates flag comes from comparing the current
 * data with the baseline. The form items themselves come from the interactor, built from the
 * current data, and arrive in handleForm. On start the data is either restored from a Bundle or
 * loaded from the interactor. Sending runs validation first; if there are no errors, it either
 * saves changes or enables paper documents, depending on isEditMode.
 */
package com.selmetec.youla.wallet.documents.paper_documents_by_mail.presentation.viewmodel

import android.os.Bundle
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.wallet.common.domain.interactor.WalletFieldsValidationInteractor
import com.selmetec.youla.wallet.common.domain.model.WalletServiceEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletFormData
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState
import com.selmetec.youla.wallet.documents.domain.interactor.WalletDocumentsInteractor
import com.selmetec.youla.wallet.documents.paper_documents_by_mail.domain.model.WalletPaperDocumentsByMailData
import com.selmetec.youla.wallet.documents.paper_documents_by_mail.domain.model.toPairs
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class WalletPaperDocumentsByMailViewModel @Inject constructor(
        private val schedulersFactory: SchedulersFactory,
        private val interactor: WalletDocumentsInteractor,
        private val validationInteractor: WalletFieldsValidationInteractor,
        private val emptyItemFactory: YAdapterItemFactory
) : BaseVm<WalletViewState.PaperDocumentsByMail>() {

    /**
     * Current form data; starts as a default-constructed value and is replaced by each updater or
     * by a restore.
     */
    private val dataRef = AtomicReference(WalletPaperDocumentsByMailData())
    /**
     * Baseline that hasChanges compares against; it starts as the same object as dataRef's first
     * value and is replaced on load and on restore.
     */
    private var initialData = dataRef.get()

    /**
     * Edit mode is stored before loadData runs because loadData passes dataRef's isEditMode to the
     * interactor; a missing argument or a missing arguments Bundle counts as false.
     */
    private fun initialize(arguments: Bundle?, savedInstanceState: Bundle?) {
        val isEditMode = arguments?.getBoolean("is_edit_mode", false).orFalse()
        updateData(EditModeUpdater(isEditMode))

        when {
            savedInstanceState != null -> restoreState(savedInstanceState)
            else -> loadData()
        }
    }

    /**
     * initialData is set before updateData so the hasUpdates value computed there compares the new
     * data with the new baseline; all fields are equal, so only the loaded-but-not-active flag can
     * make it true.
     */
    internal fun handleInputData(result: WalletPaperDocumentsByMailData) {
        initialData = result
        updateData(DataReplacer(result))
        loadForm()
    }

    /**
     * Each value is restored only if its key is present, otherwise the current value stays;
     * dataRef is set directly, so no hasUpdates view state is posted here, and loadForm then
     * rebuilds the items.
     */
    private fun restoreState(bundle: Bundle) {
        bundle.getParcelable<WalletPaperDocumentsByMailData>("current_data_wallet_paper_documents_key")?.let {
            dataRef.set(it)
        }

        bundle.getParcelable<WalletPaperDocumentsByMailData>("initial_data_wallet_paper_documents_key")?.let {
            initialData = it
        }

        loadForm()
    }

    /**
     * These keys must match the ones read in restoreState.
     */
    private fun saveState(bundle: Bundle) {
        bundle.putParcelable("current_data_wallet_paper_documents_key", dataRef.get())
        bundle.putParcelable("initial_data_wallet_paper_documents_key", initialData)
    }

    /**
     * Validation runs on the work scheduler, and its result is handled on the main scheduler by
     * handleValidation.
     */
    private fun validateFields() {
        disposables.set(
                "paper_documents_validate_fields_dispose_key",
                validationInteractor.validateFields(dataRef.get()?.toPairs())
                        .subscribeOn(schedulersFactory.work)
                        .observeOn(schedulersFactory.main)
                        .subscribe(this::handleValidation, this::handleThrowable)
        )
    }

    /**
     * An alias not listed here is ignored; the alias is also the slug under which the field's
     * error is removed, so error keys have to match these aliases for typing to clear them.
     */
    private fun onFieldTextChanged(alias: String, value: String) {
        when (alias) {
            "surname" -> updateData(SurnameUpdater(value, this, alias))
            "name" -> updateData(NameUpdater(value, this, alias))
            "patronymic" -> updateData(PatronymicUpdater(value, this, alias))
            "phone" -> updateData(PhoneUpdater(value, this, alias))
            "addressCity" -> updateData(CityUpdater(value, this, alias))
            "addressZip" -> updateData(ZipUpdater(value, this, alias))
            "addressStreet" -> updateData(StreetUpdater(value, this, alias))
            "addressHouse" -> updateData(HouseUpdater(value, this, alias))
            "addressOffice" -> updateData(OfficeUpdater(value, this, alias))
        }
    }

    /**
     * Any error stops submission: the error map replaces the old one and the form is rebuilt to
     * show it; with no errors, edit mode saves changes, otherwise paper documents are enabled.
     */
    internal fun handleValidation(errors: Map<String, FieldError>) {
        if (errors.isNotEmpty()) {
            updateData(ErrorsUpdater(errors))
            loadForm()
            return
        }

        when (dataRef.get().isEditMode) {
            true -> saveChanges()
            else -> enablePaperDocuments()
        }
    }

    /**
     * Keeps the other view state fields, takes items and errorFieldIndex from the form, and clears
     * dummy, the placeholder that loadData shows on failure.
     */
    internal fun handleForm(form: WalletFormData) {
        val currentViewState = currentViewState()
        postViewState(currentViewState.copy(items = form.items, dummy = null, errorFieldIndex = form.errorFieldIndex))
    }

    /**
     * Works on a copy, so the map held by data is not changed; a slug with no error gives an equal
     * copy. Example: {"phone", "name"} with slug "phone" leaves {"name"}.
     */
    internal fun removeError(data: WalletPaperDocumentsByMailData, slug: String): Map<String, FieldError> {
        val errors = data.errors.toMutableMap()
        errors.remove(slug)
        return errors
    }

    private fun isDataChanged(): Boolean {
        return hasChanges()
    }

    /**
     * Compares the nine text fields one by one; isEditMode, errors and walletId are not compared.
     * Example: initial surname "A" typed to "B" gives true, and typing "A" again gives false
     * unless the flag below is set.
     */
    private fun hasChanges(): Boolean {
        // data was loaded, but paper documents are not enabled yet
        val hasNotCanceledSuccessfulRequest = initialData.isLoadedDataNotNull && !initialData.isActive
        val data = dataRef.get()
        return data.surname != initialData.surname ||
                data.name != initialData.name ||
                data.patronymic != initialData.patronymic ||
                data.city != initialData.city ||
                data.zip != initialData.zip ||
                data.street != initialData.street ||
                data.house != initialData.house ||
                data.office != initialData.office ||
                data.phone != initialData.phone ||
                hasNotCanceledSuccessfulRequest
    }

    /**
     * Builds items from a snapshot of the current data on the work scheduler and delivers them to
     * handleForm on the main scheduler.
     */
    private fun loadForm() {
        disposables.set(
                "load_paper_documents_form_dispose_key",
                interactor.getPaperDocumentsForm(dataRef.get())
                        .subscribeOn(schedulersFactory.work)
                        .observeOn(schedulersFactory.main)
                        .subscribe(this::handleForm, this::handleThrowable)
        )
    }

    /**
     * The function receives the current data, its result becomes the new data, and the view state
     * is posted again with hasUpdates recomputed from the new data.
     */
    private fun updateData(changeFunction: (WalletPaperDocumentsByMailData) -> WalletPaperDocumentsByMailData) {
        val startData = dataRef.get()
        synchronized(this) {
            val newData = changeFunction.invoke(startData)
            dataRef.set(newData)
            val viewState = currentViewState()
            postViewState(viewState.copy(hasUpdates = isDataChanged()))
        }
    }

    /**
     * Does nothing without a walletId; Loading(true) is posted on subscribe and Loading(false)
     * after success or error, and success shows the edited popup.
     */
    private fun saveChanges() {
        val id = dataRef.get().walletId
        if (id != null) {
            disposables.set(
                    "paper_documents_save_dispose_key",
                    interactor.updatePaperDocuments(id, dataRef.get())
                            .subscribeOn(schedulersFactory.work)
                            .observeOn(schedulersFactory.main)
                            .doOnSubscribe { postEvent(Loading(true)) }
                            .doAfterTerminate { postEvent(Loading(false)) }
                            .subscribe({
                                postEvent(WalletServiceEvent.Documents.ShowPaperDocumentsByMailEditedPopup())
                            }, this::handleThrowable)
            )
        }
    }

    /**
     * Also used by the retry button; failure clears items and shows an empty item built from the
     * throwable, while success goes to handleInputData.
     */
    private fun loadData() {
        disposables.set(
                "load_paper_documents_data_dispose_key",
                interactor.getPaperDocumentsData(dataRef.get().isEditMode)
                        .subscribeOn(schedulersFactory.work)
                        .observeOn(schedulersFactory.main)
                        .doOnSubscribe { postEvent(Loading(true)) }
                        .doAfterTerminate { postEvent(Loading(false)) }
                        .subscribeBy(
                                onError = { throwable ->
                                    postViewState(currentViewState().copy(items = null, dummy = emptyItemFactory.getEmptyItem(throwable)))
                                },
                                onSuccess = ::handleInputData
                        )
        )
    }

    /**
     * Same flow as saveChanges, but through enablePaperDocuments, and success shows the enabled
     * popup; without a walletId nothing happens.
     */
    private fun enablePaperDocuments() {
        val id = dataRef.get().walletId
        if (id != null) {
            disposables.set(
                    "paper_documents_save_dispose_key",
                    interactor.enablePaperDocuments(id, dataRef.get())
                            .subscribeOn(schedulersFactory.work)
                            .observeOn(schedulersFactory.main)
                            .doOnSubscribe { postEvent(Loading(true)) }
                            .doAfterTerminate { postEvent(Loading(false)) }
                            .subscribe({
                                postEvent(WalletServiceEvent.Documents.ShowPaperDocumentsByMailEnabledPopup())
                            }, this::handleThrowable)
            )
        }
    }

    /**
     * Null and unlisted events fall through the when and are ignored.
     */
    override fun accept(event: UIEvent?) {
        when (event) {
            is WalletUIEvent.InitWithSavedState -> initialize(event.arguments, event.savedInstanceState)
            is WalletUIEvent.DummyButtonClick -> loadData()
            is BaseUiEvent.SaveState -> saveState(event.bundle)
            is WalletUIEvent.EditAfterTextChanged -> onFieldTextChanged(event.alias, event.value)
            is WalletUIEvent.EditOnFocusChanged -> onEditFocusChanged()
            is WalletUIEvent.Documents.SendClick -> validateFields()
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
        }
    }

    /**
     * Rebuilds the form from the current data, which lets the items reflect edits and removed
     * errors.
     */
    private fun onEditFocusChanged() {
        loadForm()
    }

    internal fun handleThrowable(t: Throwable) {
        postEvent(Error(t))
    }

    /**
     * Falls back to a default view state when none has been posted yet, so copy calls always have
     * a base.
     */
    private fun currentViewState(): WalletViewState.PaperDocumentsByMail {
        return viewStateProcessor.value ?: WalletViewState.PaperDocumentsByMail()
    }
}
