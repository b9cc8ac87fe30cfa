/*
 * Drives a screen that edits the name of an existing store page or names a new one. Init reads
 * StoreEditPageNameData from the bundle, loads the "title" field rule and the page (if any) in
 * parallel, and posts the first view state. Each text change stores the name and may run a
 * premoderation check whose result sets the field error. Saving reruns that check, then updates
 * the page when the state holds a non-empty pageId or creates one otherwise. State changes always
 * copy currentViewState, and async chains are kept in disposables under named keys, with both
 * premoderation checks sharing one key.
 */
package com.selmetec.youla.store.edit.presentation.view_model

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.domain.interactor.StorePageFieldRuleInteractor
import com.selmetec.youla.store.common.domain.interactor.StorePagesInteractor
import com.selmetec.youla.store.common.domain.interactor.StorePremodaratePageFieldInteractor
import com.selmetec.youla.store.common.domain.model.StoreFieldRuleEntity
import com.selmetec.youla.store.common.model.StorePageEntity
import com.selmetec.youla.store.data.exception.StoreFieldErrorException
import com.selmetec.youla.store.data.exception.StorePremoderationIllegalStateException
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.edit.presentation.model.StoreEditPageNameData
import com.selmetec.youla.store.edit.presentation.model.StoreEditPageNameServiceEvent
import com.selmetec.youla.store.edit.presentation.model.StoreEditPageNameUIEvent
import com.selmetec.youla.store.edit.presentation.model.StoreEditPageNameViewState
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

/**
 * Work runs on schedulersFactory.work and results are observed on schedulersFactory.main, so view
 * state and events are posted from the main scheduler.
 */
class StoreEditPageNameViewModel @Inject constructor(private val premodarateStorePageFieldInteractor: StorePremodaratePageFieldInteractor,
                                                     private val storePageFieldRuleInteractor: StorePageFieldRuleInteractor,
                                                     private val storePagesInteractor: StorePagesInteractor,
                                                     private val schedulersFactory: SchedulersFactory,
                                                     private val resourceProvider: ResourceProvider) : BaseVm<StoreEditPageNameViewState>() {

    /**
     * Only posts a service event and leaves the view state unchanged.
     */
    private fun cancelEditPageName() {
        postEvent(StoreEditPageNameServiceEvent.CancelEditPageName())
    }

    /**
     * Reads the store id from the current state, so it relies on init having posted storeId.
     * Loading is switched on at subscription and off after success or error. On success the new
     * page id goes to onPageCreated.
     */
    private fun createPage(storePageName: String) {
        disposables.set(
            CREATE_PAGE_DISPOSE,
            storePagesInteractor.createStorePage(getCurrentStoreId(), storePageName)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { showLoadingOnCreate() }
                .doAfterTerminate { stopLoading() }
                .subscribe(
                    { onPageCreated(it) },
                    ::handleError
                )
        )
    }

    private fun stopLoading() {
        setLoading(loading = false)
    }

    /**
     * Posts the success event first, then routes to the edit form of the newly created page.
     */
    private fun onPageCreated(pageId: String) {
        postEvent(StoreEditPageNameServiceEvent.SuccessSavePageName())
        val storeId = getCurrentStoreId()
        postEvent(StoreRouteEvent.ShowEditFormPage(storeId, pageId))
    }

    private fun showLoadingOnCreate() {
        setLoading(loading = true)
    }

    /**
     * Falls back to a default state while the processor has no value, for example before init
     * finishes. Updates copy from this, so fields that are not named keep their last values.
     */
    private val currentViewState: StoreEditPageNameViewState
        get() = viewStateProcessor.value
            ?: StoreEditPageNameViewState()

    private fun getCurrentStoreId(): String {
        val currentViewState = currentViewState
        return currentViewState.storeId
    }

    /**
     * The defer means the interactor is called only on subscription. A null pageId means a new
     * page and gives an empty Optional, as does a null Single returned by getStorePage.
     */
    private fun loadStorePage(storeId: String, pageId: String?): Single<Optional<StorePageEntity>> {
        return Single.defer {
            if (pageId != null) {
                storePagesInteractor.getStorePage(storeId, pageId)
                    ?: Single.just(Optional(null))
            } else {
                Single.just(Optional(null))
            }
        }
    }

    /**
     * A field error exception shows the first error in its error map. A premoderation state
     * exception becomes a toast with its message, or an empty string when there is none. Anything
     * else is posted as a generic Error event.
     */
    internal fun handleError(throwable: Throwable) {
        when (throwable) {
            is StoreFieldErrorException -> {
                val error = throwable.error.values.first()
                showFieldError(error)
            }
            is StorePremoderationIllegalStateException -> {
                postEvent(Toast(throwable.message.orEmpty()))
            }
            else -> postEvent(com.selmetec.youla.presentation.events.Error(throwable))
        }
    }

    /**
     * With no moderation error, a non-empty pageId leads to an update; a null or "" pageId leads
     * to a create. With an error, nothing is saved and the error is shown.
     */
    private fun saveOrCreatePage(
        moderationError: Optional<FieldError>,
        storePageName: String
    ) {
        if (moderationError.get() == null) {
            when (!currentViewState.pageId.isNullOrEmpty()) {
                true -> updatePage(storePageName, currentViewState.pageId.orEmpty())
                false -> createPage(storePageName)
            }
        } else showFieldError(moderationError.get())
    }

    /**
     * needUpdateError is true when the text equals the stored name, for example a repeated change
     * event carrying the same text. In that case the current error is kept; otherwise it is
     * cleared before the new check.
     */
    private fun onNameChanged(newName: String) {
        val needUpdateError = currentViewState.name == newName
        val error = when (needUpdateError) {
            true -> currentViewState.error
            false -> null
        }

        postViewState(
            currentViewState.copy(
                name = newName,
                error = error,
            )
        )

        // Skips the check only when the name is unchanged and an error is already shown. For
        // example, with name "Shop" and error E, "Shop" keeps E with no request, while "Shops"
        // clears the error and checks again. Failures of this check are dropped.
        if (!needUpdateError || error == null) {
            disposables.set(
                MODERATE_DISPOSE,
                premodarateStorePageFieldInteractor.premodarateStorePageField(
                    currentViewState.storeId,
                    "title",
                    newName
                )
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribe(
                        { showNameModerationError(it) },
                        { /* ignore */ }
                    )
            )
        }
    }

    /**
     * An empty Optional clears any shown error, because get() then returns null.
     */
    private fun showNameModerationError(moderationError: Optional<FieldError>) {
        showFieldError(moderationError.get())
    }

    /**
     * Saving is blocked while the state reports an error; the user gets a toast asking them to fix
     * it first.
     */
    private fun savePageName() {
        if (!currentViewState.hasError) {
            val name = currentViewState.name

            // Rechecks before saving because the check made while typing may still be pending or
            // may have failed silently. It shares its key with that check. If this check fails,
            // nothing is saved and the error is reported.
            disposables.set(
                MODERATE_DISPOSE,
                premodarateStorePageFieldInteractor.premodarateStorePageField(
                    currentViewState.storeId,
                    "title",
                    name
                )
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribe(
                        { saveOrCreatePage(it, name) },
                        ::handleError
                    )
            )
        } else {
            postEvent(
                Toast(
                    resourceProvider.getString(R.string.store_edit_need_fix_moderation_error_before_save)
                )
            )
        }
    }

    /**
     * A null argument clears the error.
     */
    private fun showFieldError(error: FieldError?) {
        postViewState(currentViewState.copy(error = error))
    }

    private fun setLoading(loading: Boolean) {
        postViewState(currentViewState.copy(isLoading = loading))
    }

    /**
     * Mirrors createPage but uses its own key and loading callbacks. Success only posts the
     * success event, with no navigation.
     */
    private fun updatePage(storePageName: String, storePageId: String) {
        disposables.set(
            UPDATE_PAGE_DISPOSE,
            storePagesInteractor.updateStorePage(getCurrentStoreId(), storePageId, storePageName)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { showLoadingOnUpdate() }
                .doAfterTerminate { stopUpdateLoading() }
                .subscribe(
                    { onPageUpdated(it) },
                    ::handleError,
                )
        )
    }

    private fun showLoadingOnUpdate() {
        setLoading(loading = true)
    }

    /**
     * The data is stored under the class's simple name as key. The !! throws if it is absent. API
     * 33 and above use the typed getParcelable overload.
     */
    private fun init(bundle: Bundle) {
        val data: StoreEditPageNameData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(StoreEditPageNameData::class.simpleName, StoreEditPageNameData::class.java)!!
        } else {
            bundle.getParcelable(StoreEditPageNameData::class.simpleName)!!
        }

        // zip waits for both the rule and the page, and a failure of either goes to handleError.
        // The name comes from the page title, or "" for a new page, and the error is the page's
        // first error with slug "title".
        disposables.set(
            LOAD_PAGE_DATA_DISPOSE_KEY,
            Single.zip(
                storePageFieldRuleInteractor.getRule(data.storeId, "title"),
                loadStorePage(data.storeId, data.pageId),
                BiFunction<StoreFieldRuleEntity, Optional<StorePageEntity>, Pair<StoreFieldRuleEntity, Optional<StorePageEntity>>> { rules, page -> rules to page }
            )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSuccess { pair ->
                    val rules = pair.first
                    val page = pair.second

                    postViewState(
                        currentViewState.copy(
                            storeId = data.storeId,
                            pageId = data.pageId,
                            name = page.get()?.title.orEmpty(),
                            placeholder = rules.placeHolder,
                            error = page.get()?.errors?.firstOrNull { it.slug == "title" },
                            rules = rules.rules,
                        )
                    )
                }
                .subscribe({ }, ::handleError)
        )
    }

    private fun stopUpdateLoading() {
        setLoading(loading = false)
    }

    /**
     * The returned pageId is not used; the page already exists in the state.
     */
    private fun onPageUpdated(pageId: String) {
        postEvent(StoreEditPageNameServiceEvent.SuccessSavePageName())
    }

    /**
     * Event types not listed here are ignored, because the when is used as a statement. Text
     * changes arrive as an Editable and are converted to a String.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> {
                init(event.bundle)
            }
            is StoreEditPageNameUIEvent.SavePageName -> savePageName()
            is StoreEditPageNameUIEvent.CancelEdit -> cancelEditPageName()
            is BaseUiEvent.LinkClick -> postEvent(BaseRouteEvent.WebView(event.link))
            is YUIEvent.AfterTextChange -> onNameChanged(event.editable.toString())
        }
    }

    /**
     * Keys for the entries in disposables. MODERATE_DISPOSE is shared by the typing check and the
     * save check.
     */
    companion object {
        private const val CREATE_PAGE_DISPOSE = "create_page_dispose"
        private const val UPDATE_PAGE_DISPOSE = "update_page_dispose"
        private const val LOAD_PAGE_DATA_DISPOSE_KEY = "load_page_data_dispose_key"
        private const val MODERATE_DISPOSE = "moderate_dispose"
    }
}
