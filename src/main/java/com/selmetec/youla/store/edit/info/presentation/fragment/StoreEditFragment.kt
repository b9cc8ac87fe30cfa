/*
 * Shows a store-editing form as a RecyclerView list and runs it through a view model in a loop. UI
 * clicks, adapter events and exit-confirmation events are merged and sent to the view model, which
 * replies with view states, service events and route events. View states are rendered onto the
 * list, footer button and scroll position. Service events show errors, toasts and action sheets,
 * or set the activity result. The order of calls matters: onCreate obtains the view model,
 * onViewCreated binds views, subscribes and then sends Init, and onStart/onStop set and undo the
 * soft input mode and the exit-confirmation hook.
 */
package com.selmetec.youla.store.edit.info.presentation.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.clearFocus
import com.selmetec.youla.base.utils.ktx.getSoftInputMode
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.base.utils.ktx.setSoftInputMode
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.views.KeyboardVisibilityScrollListenerDelegateImpl
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.qualifier.StoreQualifier
import com.selmetec.youla.presentation.adapters.gallery.PhotoGallerySettings
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.util.StoreDialogManager
import com.selmetec.youla.store.common.util.setChildrenVisibleWithAnimation
import com.selmetec.youla.store.domain.models.StoreServiceEvent
import com.selmetec.youla.store.domain.router.StoreEditRouter
import com.selmetec.youla.store.edit.info.presentation.adapter.AdapterItemStoreEditCallback
import com.selmetec.youla.store.edit.info.presentation.adapter.StoreEditAdapter
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditServiceEvent
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditUIEvent
import com.selmetec.youla.store.edit.info.presentation.view_model.StoreEditViewModel
import com.selmetec.youla.store.edit.info.presentation.view_model.StoreEditViewState
import com.selmetec.youla.store.edit.presentation.delegate.ConfirmExitDelegate
import com.selmetec.youla.store.edit.presentation.delegate.SmoothScrollDelegate
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import java.util.concurrent.Executor
import javax.inject.Inject

class StoreEditFragment : BaseFragment(R.layout.store_edit_fragment), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StoreEditViewModel>
    @Inject
    lateinit var workExecutor: Executor
    @Inject
    lateinit var storeDialogManager: StoreDialogManager
    @Inject
    lateinit var router: StoreEditRouter
    @Inject
    lateinit var confirmExitDelegate: ConfirmExitDelegate
    @Inject
    @StoreQualifier
    @SuppressLint("FieldSiteTargetOnQualifierAnnotation")
    lateinit var photosSettings: PhotoGallerySettings
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    private lateinit var toolbarView: Toolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var root: ConstraintLayout
    private lateinit var actionBtn: FooterButtonComponent

    private lateinit var viewModel: StoreEditViewModel
    /**
     * Soft input mode the window had before onStart replaced it; onStop restores it. It is null
     * until the first onStart.
     */
    private var savedSoftInputMode: Int? = null

    /**
     * Lazy because the constructor arguments are injected fields. One adapter lives for the whole
     * fragment and is reattached to each new RecyclerView.
     */
    private val adapter by lazy { createAdapter() }
    private lateinit var keyboardDelegate: KeyboardVisibilityScrollListenerDelegateImpl
    private lateinit var smoothScrollDelegate: SmoothScrollDelegate

    /**
     * Side effect applied to each merged UI event before it reaches the view model. A focus change
     * may trigger a scroll, and clicks on avatar, specialization or a gallery photo clear focus.
     * Any other event passes through with no local action.
     */
    private fun handleAdapterEvents(event: UIEvent) {
        when (event) {
            is StoreEditUIEvent.EditFocusChanged -> handleEditFocusChanged(event)
            is StoreEditUIEvent.ChangeAvatarClick,
            is StoreEditUIEvent.SpecializationClick,
            is BaseUiEvent.GalleryPhotoClick -> activity.clearFocus()
        }
    }

    /**
     * Only gaining focus counts, and only when some view in root actually holds focus. The scroll
     * runs POST_DELAY_TO_REFRESH_PHOTO_GALLERY_FOCUS ms later, posted on recyclerView, so the
     * position comes from the event rather than from the view.
     */
    private fun handleEditFocusChanged(event: StoreEditUIEvent.EditFocusChanged) {
        if (event.isHasFocus) {
            val currentEditText = root.findFocus()
            if (currentEditText != null) {
                recyclerView.postDelayed(
                    { scrollToFocusedPosition(event) },
                    POST_DELAY_TO_REFRESH_PHOTO_GALLERY_FOCUS
                )

            }
        }
    }

    private fun scrollToFocusedPosition(changed: StoreEditUIEvent.EditFocusChanged) {
        recyclerView.smoothScrollToPosition(changed.position)
    }

    /**
     * Error and Toast are shown only while an activity is attached. ClearConfirm turns off the
     * exit prompt. ChangeStore sets RESULT_OK so the caller can see the store changed. An action
     * sheet reports the chosen item back as ClickActionMenuItem.
     */
    private fun handleServiceEvents(event: ServiceEvent) {
        when (event) {
            is Error -> if (activity != null) displayLoadingError(event.throwable)
            is Toast -> if (activity != null) showToast(event.message)
            is StoreEditServiceEvent.SelectSpecialization -> root.hideKeyboard()
            is StoreEditServiceEvent.ClearConfirm -> confirmExitDelegate.setEnableConfirm(false)
            is StoreEditServiceEvent.ChangeStore -> activity?.setResult(Activity.RESULT_OK)
            is StoreServiceEvent.BottomSheetActions -> showActionSheet(event.actions)
        }
    }

    private fun onBackClick() {
        viewModel.accept(BaseUiEvent.Back())
    }

    /**
     * The publish event goes first, and only then are the keyboard hidden and focus cleared.
     */
    private fun onPublishClick() {
        viewModel.accept(StoreEditUIEvent.PublishChangeClick())
        root.hideKeyboard()
        requireActivity().clearFocus()
    }

    private fun createKeyboardDelegate(): KeyboardVisibilityScrollListenerDelegateImpl {
        return KeyboardVisibilityScrollListenerDelegateImpl(
            requireActivity(),
            recyclerView
        )
    }

    private fun showActionSheet(items: List<ActionSheetItem>) {
        storeDialogManager.showStoreActionSheet(requireActivity(), items) {
            postEvent(StoreEditUIEvent.ClickActionMenuItem(it))
        }
    }

    private fun setAdapterItems(items: List<AdapterItem>) {
        adapter.items = items
    }

    /**
     * Each state is applied in full. Adapter items are replaced only when the state is a form, so
     * a loading state keeps the old list. Example: canPublishChanges = true gives the publish
     * label, and false gives the shared save label. hasUpdates both enables the exit prompt and
     * shows or hides the footer button. A non-null errorFieldIndex is converted to Int and
     * scrolled to.
     */
    private fun renderViewState(state: StoreEditViewState) {
        showFullScreenLoading(state.isLoading)
        state.doIfForm {
            setAdapterItems(it)
        }
        actionBtn.button.setText(
            if (state.canPublishChanges) R.string.store_edit_publish_changes
            else com.selmetec.youla.core.R.string.save
        )
        confirmExitDelegate.setEnableConfirm(state.hasUpdates)
        root.setChildrenVisibleWithAnimation(state.hasUpdates, actionBtn)
        state.errorFieldIndex?.let {
            smoothScrollDelegate.smoothScrollToItem(it.toInt(), recyclerView)
        }
    }

    /**
     * Subscribing to view states sends StartLoading first, before any state is rendered. Fragment,
     * adapter and confirm-exit events are merged into one stream for the view model. Router
     * results are fed back to the view model, and its route events go to the router, which closes
     * the navigation loop.
     */
    private fun subscribe() {
        disposables += viewModel
            .viewStates
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { viewModel.accept(StoreUIEvent.StartLoading()) }
            .subscribe { renderViewState(it) }

        disposables += uiEvents
            .mergeWith(adapter.events)
            .mergeWith(confirmExitDelegate.uiEvents)
            .doOnNext(::handleAdapterEvents)
            .subscribe(viewModel::accept)
        disposables += viewModel.getServiceEvents().subscribe(::handleServiceEvents)
        disposables += router.processor.subscribe(viewModel::accept)
        disposables += viewModel.getRouteEvents().subscribe(router::accept)
    }

    /**
     * The diff configuration is built from the item callback with workExecutor.
     */
    private fun createAdapter() = StoreEditAdapter(
        imageLoader,
        AdapterItemStoreEditCallback().toAsyncDiffConfig(workExecutor),
        photosSettings,
        schedulersFactory
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtained here so it exists before onViewCreated and onSaveInstanceState use it.
        viewModel = ViewModelRequest(viewModelFactory, StoreEditViewModel::class.java).of(this)
    }

    /**
     * Dialogs and the keyboard delegate are released before the view is torn down. A new keyboard
     * delegate is made in the next onViewCreated.
     */
    override fun onDestroyView() {
        storeDialogManager.release()
        keyboardDelegate.release()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model writes its state into the bundle, which comes back to it through Init in
        // onViewCreated.
        viewModel.onSaveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Captured before the mode is set to ADJUST_RESIZE, so onStop can put back whatever the
        // window had.
        savedSoftInputMode = getSoftInputMode()
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The exit prompt is hooked to the activity only between onStart and onStop.
        confirmExitDelegate.attach(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        setSoftInputMode(savedSoftInputMode)
        confirmExitDelegate.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        smoothScrollDelegate = SmoothScrollDelegate(requireContext())
        toolbarView = view.findViewById(R.id.toolbar_view)
        recyclerView = view.findViewById(R.id.recycler_view)
        root = view.findViewById(R.id.root_cl)
        actionBtn = view.findViewById(R.id.publish_fbc)
        // A new keyboardDelegate for each view, made after recyclerView is assigned.
        keyboardDelegate = createKeyboardDelegate()
        // Scrolling the list is reported to the keyboard delegate through its scroll listener.
        recyclerView.addOnScrollListener(keyboardDelegate.scrollListener)
        recyclerView.adapter = adapter

        toolbarView.setNavigationOnClickListener { onBackClick() }
        actionBtn.button.setOnClickListener { onPublishClick() }
        // The toolbar takes only the top inset. root takes the bottom inset of the keyboard,
        // system bars and display cutout together.
        toolbarView.applyInsets(
            sides = InsetsSides.TOP_ONLY
        )
        val flags = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        root.applyInsets(
            type = WindowInsetsCompat.Type.ime() or flags,
            sides = InsetsSides.BOTTOM_ONLY
        )

        // Subscriptions are made before Init, so the view model gets Init only once its outputs
        // have subscribers.
        subscribe()
        viewModel.accept(StoreEditUIEvent.Init(savedInstanceState))
    }

    companion object {
        /** Delay before scrolling to the field that got focus, in milliseconds. */
        private const val POST_DELAY_TO_REFRESH_PHOTO_GALLERY_FOCUS = 150L
    }
}
