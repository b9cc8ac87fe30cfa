/*
 * A view model for one store address screen, used both to edit an existing address and to create a
 * new one with name, description, location, phone and additional phone. init reads the block from
 * the arguments and sets the address in one of three ways: it restores it from saved state, builds
 * it from existing data, or creates a new one with a random id. It then calls loadForm, whose form
 * result handleForm turns into view state. Text edits and location results go through
 * updateAddress into addressHolder, and the form is reloaded when field errors change. Losing
 * focus premoderates one field; save premoderates all four and, if none fail, reports the address
 * through resultNotifier and closes the screen. Most handlers return early until init has set
 * blockData, so init must run first.
 */
package com.selmetec.youla.store.edit.add_address.presentation.view_model

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.qualifier.StoreEditQualifier
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.utils.YPhoneValidator
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.domain.interactor.StoreBlockFieldRuleInteractor
import com.selmetec.youla.store.common.domain.interactor.StoreEditForm
import com.selmetec.youla.store.common.domain.interactor.StorePremoderateBlockFieldInteractor
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.common.presentation.model.StoreEditBlockUiEvent
import com.selmetec.youla.store.common.presentation.model.StoreEditEditItem
import com.selmetec.youla.store.common.provider.StoreEditActionsListProvider
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.edit.add_address.presentation.delegate.EditAddressResult
import com.selmetec.youla.store.edit.add_address.presentation.delegate.StoreEditAddressResultNotifier
import com.selmetec.youla.store.edit.add_address.presentation.model.StoreEditAddAddressUiEvent
import com.selmetec.youla.store.edit.add_address.presentation.view_state.StoreEditAddAddressViewState
import com.selmetec.youla.store.edit.contact_info_block.domain.model.StoreEditContactInfoBlockAddress
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditServiceEvent
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditUIEvent
import com.selmetec.youla.store.edit.presentation.model.StoreEditBlockData
import com.selmetec.youla.store.edit.presentation.model.StoreEditListBlockServiceEvent
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import timber.log.Timber
import com.selmetec.youla.core.R as CoreR

/**
 * storeId is injected with the StoreEditQualifier and passed to every interactor call together
 * with the block type slug.
 */
class StoreEditAddAddressViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val storeBlockFieldRuleInteractor: StoreBlockFieldRuleInteractor,
    private val storeBlockPremoderateInteractor: StorePremoderateBlockFieldInteractor,
    private val phoneValidator: YPhoneValidator,
    private val resultNotifier: StoreEditAddressResultNotifier,
    private val actionsListProvider: StoreEditActionsListProvider,
    @StoreEditQualifier private val storeId: String,
    private val resourceProvider: ResourceProvider
): BaseVm<StoreEditAddAddressViewState>() {
    /**
     * Stays null until init. While it is null, showSelectAddress, onFocusChanged, save and
     * loadForm return without doing anything. A null data inside it means the screen is creating a
     * new address.
     */
    private var blockData: StoreEditBlockData? = null
    /**
     * Holds the address as it is currently being edited. Changes made by this class replace it
     * with copies built through updateAddress; only init's restore branch sets it directly.
     */
    private val addressHolder: AtomicReference<StoreEditContactInfoBlockAddress> =
        AtomicReference(StoreEditContactInfoBlockAddress())
    /**
     * The baseline that hasChanges compares against. It is written to the bundle and read back so
     * that a restored screen still reports the same hasUpdates value.
     */
    private var initialAddress: StoreEditContactInfoBlockAddress = addressHolder.get()

    /**
     * Only offered for existing addresses, because init posts it in the existing-data branch
     * alone; handleAddressAction matches it by its slug.
     */
    private val deleteAction = StoreActionEntity(
        SLUG_ADDRESS_DELETE,
        resourceProvider.getString(R.string.store_delete)
    )

    /**
     * Events not listed in this when are ignored, because the when is a statement with no else
     * branch.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is StoreEditUIEvent.InitWithSavedState -> {
                init(event.arguments, event.savedInstanceState)
            }

            is BaseUiEvent.Back -> {
                postEvent(BaseRouteEvent.Back())
            }

            is BaseUiEvent.SaveState -> {
                saveState(event.bundle)
            }

            is BaseUiEvent.ActivityResult -> {
                handleActivityResult(event.resultCode, event.data)
            }

            is StoreEditAddAddressUiEvent.SelectAddress -> {
                showSelectAddress()
            }

            is StoreEditUIEvent.EditAfterTextChanged -> {
                onTextChanged(event.slug, event.text)
            }

            is StoreUIEvent.ShowActionMenu -> {
                // The menu opens only for an existing block that has an id. Its entries come from
                // viewState.actions, which contain deleteAction only for existing addresses.
                blockData?.data?.id?.let { id ->
                    postEvent(
                        StoreEditListBlockServiceEvent.ShowBlockActions(
                            id, actionsListProvider.getCurrentAddressesBlockActions(
                                viewState.actions
                            )
                        )
                    )
                }
            }

            is StoreEditAddAddressUiEvent.AddressActionClick -> {
                handleAddressAction(event.action)
            }

            is StoreEditUIEvent.EditFocusChanged -> {
                onFocusChanged(event)
            }

            is BaseUiEvent.LinkClick -> {
                postEvent(BaseRouteEvent.WebView(event.link))
            }

            is StoreEditBlockUiEvent.SaveClick -> {
                save()
            }
        }
    }

    /**
     * May return null, so callers apply orEmpty to the result.
     */
    private fun formatPhone(phone: String?): String? {
        return phoneValidator.formatIfCan(phone)
    }

    /**
     * Compares six fields only; errors, warnings and isNewAddress are left out. Clearing an error
     * therefore never marks the screen as changed, and typing a name and then restoring it yields
     * false again.
     */
    private fun hasChanges() =
        addressHolder.get().id != initialAddress.id
                || addressHolder.get().name != initialAddress.name
                || addressHolder.get().description != initialAddress.description
                || addressHolder.get().location != initialAddress.location
                || addressHolder.get().phone != initialAddress.phone
                || addressHolder.get().otherPhone != initialAddress.otherPhone

    /**
     * Falls back to a default state when nothing has been posted yet, so copy calls made early in
     * init still work.
     */
    private val viewState: StoreEditAddAddressViewState
        get() = viewStateProcessor.value ?: StoreEditAddAddressViewState()

    private fun hasUnsavedChanges(): Boolean {
        return hasChanges()
    }

    /**
     * Produces the value sent for premoderation. Phones are normalized here, while the screen
     * shows them formatted. An unknown slug, or a null address or field, gives an empty string.
     */
    private fun fieldValue(slug: String): String {
        val addressWrapper = addressHolder.get()
        val value: String? = addressWrapper?.run {
            when (slug) {
                CONTACT_INFO_TITLE_KEY -> name
                CONTACT_INFO_DESCRIPTION_KEY -> description
                CONTACT_INFO_PHONE_KEY -> phoneValidator.normalizeNumber(phone)
                CONTACT_INFO_PHONE_ADDITIONAL_KEY -> phoneValidator.normalizeNumber(otherPhone)
                else -> ""
            }
        }
        return value ?: ""
    }

    /**
     * Saves the baseline along with the current input; without it, a restored screen would compare
     * against an empty default address.
     */
    private fun saveState(bundle: Bundle) {
        bundle.apply {
            putParcelable(CURRENT_INPUT_ADDRESS_KEY, addressHolder.get())
            putParcelable(INITIAL_INPUT_ADDRESS_KEY, initialAddress)
        }
    }

    /**
     * Opens the location picker with fixed settings: no bubble items, not county mode, no adding
     * addresses. It starts from the current location or ExtendedLocation.DEFAULT_INSTANCE. The
     * chosen value comes back through handleActivityResult.
     */
    private fun showSelectAddress() {
        if (blockData == null) {
            return
        }
        val title: String = resourceProvider.getString(CoreR.string.location_title)
        val buttonText: String = resourceProvider.getString(CoreR.string.apply_location)
        val items = listOf<SelectableBubbleItem>()
        val isCounty = false
        val canAddAddress = false
        val addressWrapper: StoreEditContactInfoBlockAddress? = addressHolder.get()
        val location: ExtendedLocation? = addressWrapper?.location
        postEvent(
            StoreRouteEvent.ShowSelectAddress(
                title,
                buttonText,
                isCounty,
                items,
                canAddAddress,
                location ?: ExtendedLocation.DEFAULT_INSTANCE,
                false
            )
        )
    }

    /**
     * A cancelled result or missing data leaves the address unchanged. On success the form is
     * rebuilt without a loading indicator.
     */
    private fun handleActivityResult(resultCode: Int, result: Intent?) {
        if (resultCode == Activity.RESULT_OK && result != null) {
            updateAddress { address ->
                address.applyLocationResult(result)
            }
            loadForm(false)
        }
    }

    /**
     * The location is read from the extras under the simple class name as the key. API 33 and
     * newer use the typed getter. If the extras or the key are missing, the copy's location
     * becomes null.
     */
    private fun StoreEditContactInfoBlockAddress.applyLocationResult(
        result: Intent,
    ): StoreEditContactInfoBlockAddress {
        return this.copy(
            location = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.extras?.getParcelable(
                    ExtendedLocation::class.simpleName,
                    ExtendedLocation::class.java,
                )
            } else {
                result.extras?.getParcelable(
                    ExtendedLocation::class.simpleName
                )
            })
    }

    /**
     * A null or unknown slug is only logged; the screen stays as it is.
     */
    private fun handleAddressAction(action: StoreActionEntity?) {
        when (action?.slug) {
            SLUG_ADDRESS_DELETE -> removeAddress()
            else -> Timber.e(IllegalArgumentException("Unknown action slug: ${action?.slug}"))
        }
    }

    /**
     * Runs only when a field loses focus. The disposable key is built from the slug, for example
     * validate_contacts.phone. A present FieldError is stored and an empty Optional clears the
     * field's error. Request failures go to ignoreError.
     */
    private fun onFocusChanged(event: StoreEditUIEvent.EditFocusChanged) {
        if (event.isHasFocus) {
            return
        }
        val currentData = blockData ?: return
        val key = "validate_${event.slug}"
        disposables.set(
            key, storeBlockPremoderateInteractor.premoderateStoreBlockField(
                storeId, currentData.blockType.slug, event.slug,
                fieldValue(event.slug)
            )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe({ error ->
                    applyFieldError(error, event.slug)
                }, ::ignoreError)
        )
    }

    /**
     * Each branch clears the errors and warnings for the edited slug. The two phone branches also
     * rewrite the shown item through updateItemText inside the updateAddress lambda, so that view
     * state is posted before the hasUpdates update. Unknown slugs change nothing.
     */
    private fun onTextChanged(slug: String, text: String) {
        when (slug) {
            CONTACT_INFO_PHONE_KEY -> {
                updateAddress { address ->
                    updateItemText(CONTACT_INFO_PHONE_KEY, text)
                    address.copy(
                        phone = text,
                        errors = address.errorsWithout(slug),
                        warnings = address.warningsWithout(slug)
                    )
                }
            }

            CONTACT_INFO_TITLE_KEY -> {
                updateAddress { address ->
                    address.copy(
                        name = text,
                        errors = address.errorsWithout(slug),
                        warnings = address.warningsWithout(slug)
                    )
                }
            }

            CONTACT_INFO_PHONE_ADDITIONAL_KEY -> {
                updateAddress { address ->
                    updateItemText(CONTACT_INFO_PHONE_ADDITIONAL_KEY, text)
                    address.copy(
                        otherPhone = text,
                        errors = address.errorsWithout(slug),
                        warnings = address.warningsWithout(slug)
                    )
                }
            }

            CONTACT_INFO_DESCRIPTION_KEY -> {
                updateAddress { address ->
                    address.copy(
                        description = text,
                        errors = address.errorsWithout(slug),
                        warnings = address.warningsWithout(slug)
                    )
                }
            }
        }
    }

    /**
     * A form that fails to load shows the error and closes the screen.
     */
    private fun handleException(throwable: Throwable) {
        postEvent(Error(throwable))
        postEvent(BaseRouteEvent.Back())
    }

    /**
     * Replaces the whole item list with the loaded form, clears loading and recomputes hasUpdates
     * against initialAddress.
     */
    private fun handleForm(formWrapper: StoreEditForm) {
        val viewState = viewState
        val update = viewState.copy(
            toolbarTitle = formWrapper.title,
            items = formWrapper.form,
            isLoading = false,
            errorFieldIndex = formWrapper.errorFieldIndex,
            hasUpdates = hasUnsavedChanges()
        )
        postViewState(update)
    }

    /**
     * The errors are copied into a new HashMap, so the map held by the previous address is not
     * modified. The form is then reloaded so the item shows or drops the error.
     */
    private fun applyFieldError(error: Optional<FieldError>, slug: String) {
        updateAddress { address ->
            val updated = HashMap(address.errors)
            val fieldError = error.t
            if (fieldError != null) {
                updated[slug] = fieldError
            } else {
                updated.remove(slug)
            }
            address.copy(errors = updated)
        }
        loadForm(false)
    }

    /**
     * Sends the four fields in a fixed order: title, description, phone, additional phone. The
     * phones are sent in normalized form. The result is a map of errors keyed by slug.
     */
    private fun save() {
        val currentData = blockData ?: return
        val params = mutableListOf<Pair<String, String>>()
        params.add(CONTACT_INFO_TITLE_KEY to fieldValue(CONTACT_INFO_TITLE_KEY))
        params.add(CONTACT_INFO_DESCRIPTION_KEY to fieldValue(CONTACT_INFO_DESCRIPTION_KEY))
        params.add(CONTACT_INFO_PHONE_KEY to fieldValue(CONTACT_INFO_PHONE_KEY))
        params.add(CONTACT_INFO_PHONE_ADDITIONAL_KEY to fieldValue(CONTACT_INFO_PHONE_ADDITIONAL_KEY))
        disposables += storeBlockPremoderateInteractor.premoderateStoreBlockFields(
            storeId, currentData.blockType.slug, params
        )
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe {
                setLoading(true)
            }
            .doAfterTerminate {
                // Loading is reset after success or failure. A failed save shows an error and
                // keeps the screen open.
                setLoading(false)
            }
            .subscribe(::handleValidationAddress, ::handleSaveError)
    }

    /**
     * An empty map means the save succeeded: the current address goes to resultNotifier as an
     * Update, the confirmation is cleared and the screen closes. Otherwise the returned map
     * replaces all existing errors, including any from earlier focus checks, and the form is
     * reloaded.
     */
    private fun handleValidationAddress(errors: Map<String, FieldError>) {
        if (errors.isEmpty()) {
            val address = addressHolder.get()
            resultNotifier.postResult(EditAddressResult.Update(address))
            postEvent(StoreEditServiceEvent.ClearConfirm())
            postEvent(BaseRouteEvent.Back())
        } else {
            updateAddress { address ->
                address.copy(errors = errors)
            }
            loadForm(false)
        }
    }

    /**
     * The !! throws if the arguments lack the block data. In the restore branch, a missing key
     * keeps the current value, and hasUpdates is only recomputed later by handleForm. For existing
     * data, the phones are formatted and initialAddress equals the address, so hasUpdates starts
     * false. A new address gets a UUID id, isNewAddress true and no delete action. Only this first
     * load shows the loading indicator.
     */
    private fun init(arguments: Bundle, savedInstanceState: Bundle?) {
        blockData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(
                StoreEditBlockData::class.simpleName,
                StoreEditBlockData::class.java,
            )!!
        } else {
            arguments.getParcelable<StoreEditBlockData>(StoreEditBlockData::class.simpleName)!!
        }

        val data = blockData?.data
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<StoreEditContactInfoBlockAddress>(CURRENT_INPUT_ADDRESS_KEY)?.let {
                addressHolder.set(it)
            }
            savedInstanceState.getParcelable<StoreEditContactInfoBlockAddress>(INITIAL_INPUT_ADDRESS_KEY)?.let {
                initialAddress = it
            }
        } else if (data != null) {
            val address = StoreEditContactInfoBlockAddress(
                id = data.id,
                name = data.name,
                description = data.description,
                location = data.location,
                phone = formatPhone(data.phone).orEmpty(),
                otherPhone = formatPhone(data.otherPhone).orEmpty(),
                errors = data.errors,
                isNewAddress = false
            )
            updateAddress { address }
            initialAddress = address
            postViewState(viewState.copy(actions = listOf(deleteAction)))
        } else {
            val id = UUID.randomUUID().toString()
            val address = StoreEditContactInfoBlockAddress(
                id = id,
                isNewAddress = true
            )
            updateAddress { address }
            initialAddress = address
        }
        loadForm(true)
    }

    /**
     * Unlike a form load failure, a failed save is logged and reported but does not post Back.
     */
    private fun handleSaveError(throwable: Throwable) {
        Timber.e(throwable)
        postEvent(Error(throwable))
    }

    private fun ignoreError(throwable: Throwable) {
    }

    /**
     * The address is read once, when the request is built, so edits made while it is running are
     * not part of that form. withLoading is true only when init calls this.
     */
    private fun loadForm(withLoading: Boolean) {
        val currentData = blockData ?: return
        disposables.set(
            LOAD_FORM_DISPOSE_KEY, storeBlockFieldRuleInteractor.getAddressForm(
                storeId, currentData.blockType.slug,
                addressHolder.get()
            )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe {
                    setLoading(withLoading)
                }
                .doAfterTerminate {
                    setLoading(false)
                }
                .subscribe(::handleForm, ::handleException)
        )
    }

    /**
     * Finds the first edit item whose slug matches and replaces it with a copy. That copy has its
     * error cleared and the text reformatted; for example, raw typed digits are shown as
     * formatIfCan returns them, or as an empty string if it returns null.
     */
    private fun updateItemText(slug: String, text: String) {
        val items = viewState.items.toMutableList()
        val phoneIndex = viewState.items.indexOfFirst { it is StoreEditEditItem && it.slug == slug }
        val phoneItem = viewState.items[phoneIndex] as StoreEditEditItem
        val updatedPhoneItem = phoneItem.copy(
            error = null,
            text = formatPhone(text).orEmpty()
        )
        items[phoneIndex] = updatedPhoneItem
        postViewState(viewState.copy(items = items))
    }

    /**
     * A Remove result is posted only for existing data that has an id; Back is posted in every
     * case.
     */
    private fun removeAddress() {
        blockData?.data?.let { item ->
            item.id?.let {
                resultNotifier.postResult(EditAddressResult.Remove(it))
            }
        }
        postEvent(BaseRouteEvent.Back())
    }

    /**
     * Works on a copy, so the address's own map is not modified; a slug that is not present leaves
     * the copy unchanged.
     */
    private fun StoreEditContactInfoBlockAddress.errorsWithout(
        slug: String,
    ) = this.errors.toMutableMap().apply {
        remove(slug)
    }

    private fun StoreEditContactInfoBlockAddress.warningsWithout(
        slug: String,
    ) = this.warnings.toMutableMap().apply {
        remove(slug)
    }

    /**
     * Copies the latest view state so only the loading flag changes.
     */
    private fun setLoading(isLoading: Boolean) {
        postViewState(viewState.copy(isLoading = isLoading))
    }

    /**
     * The current value is read before taking the lock. The change function and the write then run
     * inside synchronized(this), and hasUpdates is recomputed from the new value and posted.
     */
    private fun updateAddress(
        changeFunction: (StoreEditContactInfoBlockAddress) -> StoreEditContactInfoBlockAddress,
    ) {
        val addressWrapper = addressHolder.get()
        synchronized(this) {
            val updated = changeFunction(addressWrapper)
            addressHolder.set(updated)

            val newViewState = viewState.copy(hasUpdates = hasUnsavedChanges())
            postViewState(newViewState)
        }
    }

    /**
     * The contacts keys are the field slugs used to match form items, edit events and
     * premoderation parameters; the delete slug ties deleteAction to handleAddressAction.
     */
    companion object {
        private const val LOAD_FORM_DISPOSE_KEY = "load_form_dispose_key"
        private const val CURRENT_INPUT_ADDRESS_KEY = "current_input_store_address_key"
        private const val INITIAL_INPUT_ADDRESS_KEY = "initial_input_store_address_key"
        private const val SLUG_ADDRESS_DELETE = "address_delete"
        private const val CONTACT_INFO_TITLE_KEY = "contacts.title"
        private const val CONTACT_INFO_DESCRIPTION_KEY = "contacts.description"
        private const val CONTACT_INFO_PHONE_KEY = "contacts.phone"
        private const val CONTACT_INFO_PHONE_ADDITIONAL_KEY = "contacts.phone_additional"
    }

}
