/*
 * Shows the portfolio settings screen as a list and sends the user's actions to a view model, then
 * draws the states and one-off events the view model returns. The view model is created once in
 * onCreate. Every time the view is created, onViewCreated builds the views and attaches the media
 * picker to the router. It then subscribes on the main scheduler to route events, picker
 * responses, view states and service events, and posts Init. Service events open an action sheet,
 * a popup or a selector sheet, each kept in its own nullable field. dismissActiveViews closes all
 * three before a new one opens and again in onDestroyView, which also detaches the picker.
 */
package com.selmetec.youla.portfolio.presentation.portfolio_settings

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.doOnChange
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.design.legacy.bottomsheet.BaseBottomSheetDialog
import com.selmetec.youla.design.legacy.bottomsheet.selector.SelectorBottomSheetDialog
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.media_picker.MediaPicker
import com.selmetec.youla.media_picker.MediaPickerCancelResponse
import com.selmetec.youla.media_picker.MediaPickerMultipleResponse
import com.selmetec.youla.media_picker.MediaPickerResponse
import com.selmetec.youla.media_picker.MediaPickerSingleResponse
import com.selmetec.youla.portfolio.R
import com.selmetec.youla.portfolio.domain.action.PortfolioUiAction
import com.selmetec.youla.portfolio.domain.action.PortfolioViewAction
import com.selmetec.youla.portfolio.domain.model.Portfolio
import com.selmetec.youla.portfolio.domain.router.PortfoliosRouter
import com.selmetec.youla.portfolio.presentation.adapter.PortfolioAdapter
import com.selmetec.youla.portfolio.presentation.adapter.PortfolioDiffCallback
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.adapters.gallery.PhotoGallerySettings
import com.selmetec.youla.presentation.delegate.SnackBarDelegate
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.presentation.viewmodel.AssistedViewModelRequest
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.Executor
import javax.inject.Inject
import com.selmetec.youla.core.R as CoreR

/**
 * Its Inject fields must be filled before onCreate, because onCreate already reads
 * viewModelFactory.
 */
class PortfolioSettingsFragment : BaseFragment(R.layout.fragment_portfolio_settings), Injectable {

    @Inject
    lateinit var viewModelFactory: PortfolioSettingsViewModel.Factory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var mediaPicker: MediaPicker

    @Inject
    lateinit var router: PortfoliosRouter

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var workExecutor: Executor

    /**
     * It is created in onCreate rather than onViewCreated, so it outlives view recreation while
     * the subscriptions below are rebuilt with each view.
     */
    private lateinit var viewModel: PortfolioSettingsViewModel

    private lateinit var portfolioAdapter: PortfolioAdapter

    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: YRecyclerView

    /**
     * Each open sheet or dialog is held so that dismissActiveViews can close it. A field is null
     * when nothing of that kind is shown.
     */
    private var bottomSheetDialog: BaseBottomSheetDialog<*>? = null
    private var actionSheet: ActionSheetComponent? = null
    private var activeDialog: Dialog? = null
    private var snackBar: Snackbar? = null

    /**
     * Holds the last state drawn to the screen. It is passed to every doOnChange call in
     * handleState.
     */
    private var viewState: PortfolioSettingsViewState? = null

    /**
     * The fields are cleared after dismissing, so a later call does nothing. The snackbar is not
     * handled here and stays up.
     */
    private fun dismissActiveViews() {
        bottomSheetDialog?.dismiss()
        actionSheet?.dismiss()
        activeDialog?.dismiss()
        bottomSheetDialog = null
        actionSheet = null
        activeDialog = null
    }

    /**
     * Adapter items are set on every state. The other fields go through doOnChange together with
     * the previous viewState, which is why viewState is assigned only after all four calls.
     */
    private fun handleState(newState: PortfolioSettingsViewState) {
        portfolioAdapter.setItems(newState.items)
        newState.doOnChange(viewState, PortfolioSettingsViewState::updatingError,
            ::handleUpdatingError)
        newState.doOnChange(viewState, PortfolioSettingsViewState::isLoading,
            ::handleLoading)
        newState.doOnChange(viewState, PortfolioSettingsViewState::dummy,
            { newState.handleDummy(it) })
        newState.doOnChange(viewState, PortfolioSettingsViewState::toolbarTitle,
            { handleToolbarTitle(it) })
        viewState = newState
    }

    /**
     * This when is a statement with no else branch, so a service event of any other type is
     * silently ignored.
     */
    private fun handleServiceEvents(serviceEvent: ServiceEvent) {
        when (serviceEvent) {
            is PortfolioViewAction.ShowAlertDialog -> showAlertDialog(serviceEvent)
            is PortfolioViewAction.ShowGalleryActionsBottomSheet -> showGalleryActionsBottomSheet(
                serviceEvent)
            is PortfolioViewAction.ShowSelectorBottomSheet -> showSelectorBottomSheet(serviceEvent)
            is PortfolioViewAction.ShowLoading -> showFullScreenLoading()
            is PortfolioViewAction.HideLoading -> hideFullScreenLoading()
        }
    }

    private fun handleUpdatingError(updatingError: String?) {
        showUpdatingError(updatingError)
    }

    private fun handleLoading(loading: Boolean) {
        showFullScreenLoading(loading)
    }

    /**
     * A non-null dummy shows the list's placeholder and null hides it. The value shown is the
     * receiver state's own dummy property.
     */
    private fun PortfolioSettingsViewState.handleDummy(emptyDummyItem: EmptyDummyItem?) {
        if (emptyDummyItem != null) {
            recyclerView.showDummy(dummy)
        } else {
            recyclerView.hideDummy()
        }
    }

    private fun handleToolbarTitle(title: String) {
        toolbar.title = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to this fragment through AssistedViewModelRequest using the
        // injected factory.
        viewModel = AssistedViewModelRequest(viewModelFactory, PortfolioSettingsViewModel::class.java).of(this)

        // The callback is enabled from the start and bound to the fragment's lifecycle. System
        // back therefore becomes a Back action for the view model instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                postEvent(PortfolioUiAction.Back())
            }
        })
    }

    /**
     * Undoes onViewCreated: open sheets and dialogs are closed and the picker attached there is
     * detached from the router.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        dismissActiveViews()
        router.detachMediaPicker()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews(view)

        initMediaPicker(mediaPicker, "portfolio_photos")
        // The picker is attached only after initMediaPicker has run on it.
        router.attachMediaPicker(mediaPicker)

        // Cleared so that the first state after a view is recreated is treated as new for every
        // field and redrawn on the fresh views.
        viewState = null

        // doOnNext hides the full-screen loading before the router handles each navigation event.
        disposables += viewModel.getRouteEvents()
            .observeOn(schedulersFactory.main)
            .doOnNext { onRouteEvent(it) }
            .subscribe(router)

        disposables += mediaPicker.responseObservable()
            .observeOn(schedulersFactory.main)
            .subscribe(::handleMediaPickerResponse)

        // onBackpressureLatest keeps only the newest state when the main thread falls behind.
        // States skipped this way are never drawn, so handleState must not rely on seeing each
        // one.
        disposables += viewModel.viewStates
            .onBackpressureLatest()
            .observeOn(schedulersFactory.main)
            .subscribe(::handleState)

        disposables += viewModel.getServiceEvents()
            .observeOn(schedulersFactory.main)
            .subscribe(::handleServiceEvents)

        // Toolbar, retry and snackbar actions go through uiEvents and list actions come from the
        // adapter. Both feed viewModel.accept on whatever thread they are emitted on.
        disposables += uiEvents
            .mergeWith(portfolioAdapter.events)
            .subscribe(viewModel::accept)

        // Posted after every subscription is in place, so the view model's first states and events
        // have a subscriber.
        postEvent(PortfolioUiAction.Init())

        // The hosting activity's result is set to OK each time the view is created.
        requireActivity().setResult(Activity.RESULT_OK)
    }

    private fun initViews(view: View) {
        view.apply {
            toolbar = findViewById(R.id.toolbar)
            toolbar.setNavigationOnClickListener { onBackClick(it) }

            val photoGallerySettings = PhotoGallerySettings(
                12.dpToPx,
                0,
                16.dpToPx,
                16.dpToPx,
                8.dpToPx,
                12.dpToPx,
                3,
                false,
            )

            // The diff callback is turned into an async config that uses the injected
            // workExecutor.
            val asyncDiffConfig = PortfolioDiffCallback().toAsyncDiffConfig(workExecutor)
            portfolioAdapter = PortfolioAdapter(layoutInflater, imageLoader, photoGallerySettings, asyncDiffConfig)

            recyclerView = findViewById<YRecyclerView>(R.id.portfolio_rv).apply {
                recyclerView.apply {
                    layoutManager = LinearLayoutManager(context)
                    setHasFixedSize(true)
                    adapter = portfolioAdapter
                    clipToPadding = false
                }

                // Pull-to-refresh is turned off. The placeholder's button posts a Retry action.
                isRefreshingEnabled = false
                setDummyButtonListener(View.OnClickListener { onRetryClick(it) })
            }

            // The app bar takes the top system inset and the list the bottom one.
            findViewById<View>(R.id.app_bar).applyInsets(sides = InsetsSides.TOP_ONLY)
            recyclerView.applyInsets(sides = InsetsSides.BOTTOM_ONLY)
        }
    }

    private fun onBackClick(view: View) {
        postEvent(PortfolioUiAction.Back())
    }

    private fun onRetryClick(view: View) {
        postEvent(PortfolioUiAction.Retry())
    }

    private fun onRouteEvent(routeEvent: RouteEvent) {
        hideFullScreenLoading()
    }

    /**
     * Both single and multiple picks become one LocalImagesPicked action; a single file is wrapped
     * in a one-element list. These actions go straight to viewModel.accept. A cancel only hides
     * the loading, and other response types do nothing.
     */
    private fun handleMediaPickerResponse(mediaPickerResponse: MediaPickerResponse) {
        if (mediaPickerResponse is MediaPickerSingleResponse) {
            val file = mediaPickerResponse.file
            val mimeType = mediaPickerResponse.mimeType

            val mediaPickerResult = PortfolioUiAction.LocalImagesPicked(listOf(file))
            viewModel.accept(mediaPickerResult)
        }
        if (mediaPickerResponse is MediaPickerMultipleResponse) {
            val files = mediaPickerResponse.files
            val mimeTypes = mediaPickerResponse.mimeTypes

            val mediaPickerResult = PortfolioUiAction.LocalImagesPicked(files)
            viewModel.accept(mediaPickerResult)
        }
        if (mediaPickerResponse is MediaPickerCancelResponse) {
            hideFullScreenLoading()
        }
    }

    private fun showGalleryActionsBottomSheet(viewAction: PortfolioViewAction.ShowGalleryActionsBottomSheet) {
        // Nothing is shown unless the activity is alive, and any open sheet or dialog is closed
        // first so only one is visible.
        if (activity.isAlive()) {
            dismissActiveViews()

            actionSheet = ActionSheetComponent.Builder(requireContext())
                .items(viewAction.list)
                .button(CoreR.string.cancel_)
                .setSelectListener { index, item -> onGalleryItemSelected(index, item) }
                .setCloseListener { onGalleryClose() }
                .setCancelListener { onGalleryCancel() }
                .build()
            actionSheet?.show()
        }
    }

    /**
     * The chosen item is posted to the view model before the sheet is dismissed.
     */
    private fun onGalleryItemSelected(index: Int, item: ActionSheetItem) {
        postEvent(PortfolioUiAction.Click.GalleryBottomSheetClick(item))
        actionSheet?.dismiss()
    }

    private fun onGalleryClose() {
        dismissActiveViews()
    }

    /**
     * Cancel clears the reference without calling dismiss on the sheet.
     */
    private fun onGalleryCancel() {
        actionSheet = null
    }

    private fun showAlertDialog(alertAction: PortfolioViewAction.ShowAlertDialog) {
        if (activity.isAlive()) {
            dismissActiveViews()

            // The OK button sends the okEvent carried in the action directly to viewModel.accept,
            // so the view model decides what OK means.
            activeDialog = PopupComponent.Builder(requireContext())
                .setTexts(
                    PopupComponent.Texts(
                        alertAction.title,
                        alertAction.description,
                    )
                )
                .addButton(PopupComponent.Button(
                    text = getString(CoreR.string.ok),
                    listener = { onAlertOkClick(alertAction, it) }
                ))
                .build().apply {
                    setOnDismissListener { onAlertDismiss(it) }
                    show()
                }
        }
    }

    private fun onAlertOkClick(alertAction: PortfolioViewAction.ShowAlertDialog, view: View) {
        viewModel.accept(alertAction.okEvent)
    }

    /**
     * The identity check keeps a late dismiss callback from a replaced popup from clearing the
     * reference to a newer one that is now in activeDialog.
     */
    private fun onAlertDismiss(di: DialogInterface) {
        if (activeDialog === di) {
            activeDialog = null
        }
    }

    private fun showSelectorBottomSheet(sheetAction: PortfolioViewAction.ShowSelectorBottomSheet) {
        if (activity.isAlive()) {
            dismissActiveViews()

            // Its selection and close streams are added to the fragment's disposables, so they are
            // disposed along with the fragment's other subscriptions.
            bottomSheetDialog = SelectorBottomSheetDialog<Portfolio.Value>(requireActivity()).apply {
                setTitle(sheetAction.title)
                setItems(sheetAction.list)
                disposables += selectedObservable.subscribe { onSelectorValueClick(this, it) }
                disposables += closeObservable.subscribe(::onSelectorClose)
                setOnDismissListener { onSelectorDismiss(it) }
                show()
            }
        }
    }

    /**
     * The selected value is posted as FieldValueClick before the dialog is dismissed.
     */
    private fun onSelectorValueClick(dialog: SelectorBottomSheetDialog<*>, value: Portfolio.Value) {
        postEvent(PortfolioUiAction.Click.Field.FieldValueClick(value))
        dialog.dismiss()
    }

    private fun onSelectorClose(unit: Unit) {
        dismissActiveViews()
    }

    /**
     * Unlike onAlertDismiss, the reference is cleared without checking which dialog was dismissed.
     */
    private fun onSelectorDismiss(di: DialogInterface) {
        bottomSheetDialog = null
    }

    /**
     * A non-null error opens an indefinite snackbar only when none is shown; a null error
     * dismisses the current one. If the activity is not a SnackBarDelegate, snackBar becomes null
     * and nothing appears.
     */
    private fun showUpdatingError(updatingErrorOrNull: String?) {
        if (updatingErrorOrNull != null
            && snackBar?.isShown != true) {

            snackBar = (activity as? SnackBarDelegate)?.displaySnackBarAction(
                updatingErrorOrNull,
                recyclerView,
                CoreR.string.retry,
                ::onSnackBarRetry,
                ::onSnackBarDismiss,
                Snackbar.LENGTH_INDEFINITE,
            )
        } else {
            snackBar?.dismiss()
        }
    }

    /**
     * The snackbar's retry button and its dismissal each post their own SnackBar action to the
     * view model.
     */
    private fun onSnackBarRetry() {
        postEvent(PortfolioUiAction.SnackBar.Retry())
    }

    private fun onSnackBarDismiss() {
        postEvent(PortfolioUiAction.SnackBar.Dismiss())
    }
}
