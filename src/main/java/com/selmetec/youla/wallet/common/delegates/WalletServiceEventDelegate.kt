/*
 * Routes wallet service events either to the requisites, balance and documents sub-delegates or
 * handles them here against the attached activity. Handling here means showing bottom sheets and
 * popups through DialogsDelegates, requesting permissions, and showing loading, errors and toasts.
 * What the user does in those dialogs becomes UI events pushed into a PublishProcessor.
 * getUiEvents merges that processor with the UI event streams of the three sub-delegates.
 * attachActivity must come before events that need the activity; after detachActivity, the
 * branches here that call the activity do nothing.
 */
package com.selmetec.youla.wallet.common.delegates

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.BaseServiceEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.utils.ktx.openAppSettings
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.domain.model.WalletServiceEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.utils.WalletPopup
import com.selmetec.youla.wallet.fill_up.presentation.fragment.createWalletFillUpFragment
import com.selmetec.youla.wallet.input_bottomsheet.fragment.createWalletInputFragment
import com.selmetec.youla.wallet.input_bottomsheet.model.WalletInputBundle
import com.selmetec.youla.wallet.input_bottomsheet.model.WalletInputType
import com.selmetec.youla.wallet.selectable_bottomsheet.model.WalletSelectableScreenType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

/**
 * Stateful per instance: it keeps one attached BaseActivity at a time plus the processor for
 * outgoing UI events.
 */
@ActivityScope
class WalletServiceEventDelegate @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val imageLoader: ImageLoader,
    private val dialogsDelegates: DialogsDelegates,
    private val requisitesServiceEventDelegate: RequisitesServiceEventDelegate,
    private val balanceServiceEventDelegate: BalanceServiceEventDelegate,
    private val documentsServiceEventDelegate: DocumentsServiceEventDelegate
) {
    /**
     * PublishProcessor does not replay, so events emitted before anyone subscribes to getUiEvents
     * are lost.
     */
    private val uiEventProcessor = PublishProcessor.create<UIEvent>()

    /**
     * Null until attachActivity and again after detachActivity; most uses go through safe calls,
     * and the permission branch checks isAlive before using it.
     */
    private var activity: BaseActivity? = null

    private fun showFillUpDialog(event: WalletServiceEvent.ShowFillUpDialog) {
        // The factory receives an Activity from dialogsDelegates, but the fragment is built only
        // from the event's wallet, config and showBillFormedAfterFillUp flag.
        dialogsDelegates.replaceBottomSheetDialogFragment { createFillUpFragment(event, it) }
    }

    private fun createFillUpFragment(
        dialog: WalletServiceEvent.ShowFillUpDialog,
        activity: Activity
    ): BottomSheetDialogFragment = createWalletFillUpFragment(
        wallet = dialog.wallet,
        config = dialog.config,
        showBillFormedAfterFillUp = dialog.showBillFormedAfterFillUp
    )

    /**
     * Shows the dialog that sends the user to app settings after a permission was permanently
     * denied; with needBack set, both the settings path and the deny path also emit Back so the
     * current screen closes.
     */
    private fun WalletServiceEvent.ShowPermissionForeverDeniedDialog.foreverDenied() {
        val onNeutralClick = {
            activity.openAppSettings()

            if (needBack) {
                // Back is emitted after the settings screen has been requested, not after the user
                // returns from it.
                uiEventProcessor.onNext(BaseUiEvent.Back())
            }
        }

        val onDenyClick = {
            if (needBack) {
                uiEventProcessor.onNext(BaseUiEvent.Back())
            }
        }

        // onDenyClick fills both of the last two callback slots, so those two actions behave the
        // same; with no attached activity no dialog is shown.
        activity?.showSendToSettingsDialog(
            titleId,
            messageId,
            iconRes,
            onNeutralClick,
            onDenyClick,
            onDenyClick
        )
    }

    private fun showInputBottomSheet(bundle: WalletInputBundle) {
        // Same factory pattern as the fill-up sheet; the passed Activity is unused and the
        // fragment depends only on the bundle.
        dialogsDelegates.replaceBottomSheetDialogFragment { createInputFragment(bundle, it) }
    }

    private fun createInputFragment(
        bundle: WalletInputBundle,
        activity: Activity
    ): BottomSheetDialogFragment =
        createWalletInputFragment(bundle)

    private fun getString(@StringRes id: Int) = resourceProvider.getString(id)

    /**
     * Null when there is no activity or no fragment in R.id.container; the permission branch then
     * falls back to requesting on the activity itself.
     */
    private fun findCurrentFragment() =
        activity?.supportFragmentManager?.findFragmentById(R.id.container)

    /**
     * Error popup for a failed fill-up: OK closes every dialog, and any dismissal reports
     * DialogDismiss to subscribers.
     */
    private fun showFillUpFailedPopup() {
        val title = getString(R.string.wallet_balance_fill_up_failed_title)
        val description = getString(R.string.wallet_balance_fill_up_failed_description)

        dialogsDelegates.replacePopup {
            WalletPopup(
                it,
                title = title,
                description = description
            ).create(
                okListener = { dialogsDelegates.removeAllDialogs() },
                onDismissListener = { uiEventProcessor.onNext(BaseUiEvent.DialogDismiss()) }
            )
        }
    }

    private fun showFillUpSuccess(event: WalletServiceEvent.FillUp.Success) {
        dialogsDelegates.replacePopup {
            // Emitted while the popup factory runs, that is when dialogsDelegates builds the
            // popup, not when the user taps a button.
            uiEventProcessor.onNext(WalletUIEvent.Balance.SuccessFillUp())

            // The download button emits DownloadBillClick with the transaction's bill URL and then
            // closes all dialogs; the close button only closes them.
            WalletPopup(
                it,
                title = event.title,
                description = getString(R.string.wallet_balance_fill_up_popup_success_description)
            ).create(
                textUnderDescription = event.transactionDate,
                buttons = listOf(
                    WalletPopup.BoldButton(
                        text = getString(R.string.wallet_balance_fill_up_popup_button_download_bill),
                        listener = {
                            uiEventProcessor.onNext(
                                WalletUIEvent.FillUp.DownloadBillClick(event.transaction.billUrl)
                            )

                            dialogsDelegates.removeAllDialogs()
                        }
                    ),
                    WalletPopup.Button(
                        text = getString(com.selmetec.youla.core.R.string.close_),
                        listener = { dialogsDelegates.removeAllDialogs() }
                    )
                ),
                imageRender = { imageView, _ ->
                    // Load the icon at the view's size, waiting for a layout pass if needed
                    ViewCompat.isLaidOut(imageView)
                        .takeIf { !it }
                        ?.let {
                            // A view that is not yet laid out may already have a size; for
                            // example, 96 by 96 loads the icon at 96 by 96 right away and returns
                            // from imageRender. With a zero width or height it falls through, and
                            // since isLaidOut is still false, a layout listener is added instead.
                            if (imageView.width > 0 && imageView.height > 0) {
                                imageLoader
                                    .makeRequest()
                                    .let { loaderRequest ->
                                        loaderRequest.resize(imageView.width, imageView.height)
                                        loaderRequest.resizeOriginalModel()

                                        imageLoader.load(
                                            model = event.transaction.iconUrl,
                                            target = ImageLoader.LoadTarget.ImageView(imageView),
                                            request = loaderRequest
                                        )
                                    }

                                // Returns from the imageRender lambda only, so the icon is not
                                // requested a second time below.
                                return@create
                            }
                        }

                    imageView
                        .isLaidOut
                        .takeIf { it && !imageView.isLayoutRequested }
                        ?.run {
                            // Laid out with no pending layout request means the current width and
                            // height are final, so the icon is loaded at that size; otherwise the
                            // elvis branch waits for the next layout.
                            imageLoader
                                .makeRequest()
                                .let { loaderRequest ->
                                    loaderRequest.resize(imageView.width, imageView.height)
                                    loaderRequest.resizeOriginalModel()

                                    imageLoader.load(
                                        model = event.transaction.iconUrl,
                                        target = ImageLoader.LoadTarget.ImageView(imageView),
                                        request = loaderRequest
                                    )
                                }
                        }

                        ?: imageView.addOnLayoutChangeListener(
                            object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    v: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int
                                ) {
                                    // Removing itself first makes the listener fire once, so later
                                    // layout changes do not reload the icon.
                                    v.removeOnLayoutChangeListener(this)

                                    // Uses the size from the layout pass just completed; v is the
                                    // same view as imageView.
                                    imageLoader
                                        .makeRequest()
                                        .let { loaderRequest ->
                                            loaderRequest.resize(v.width, v.height)
                                            loaderRequest.resizeOriginalModel()

                                            imageLoader.load(
                                                model = event.transaction.iconUrl,
                                                target = ImageLoader.LoadTarget.ImageView(imageView),
                                                request = loaderRequest
                                            )
                                        }
                                }
                            }
                        )
                },
                onDismissListener = { uiEventProcessor.onNext(BaseUiEvent.DialogDismiss()) }
            )
        }
    }

    /**
     * Every input result first closes all dialogs; only INN and SEND_REPORT produce a UI event,
     * and a null or other type just closes them.
     */
    private fun handleInputValue(inputValue: String, screenType: WalletInputType?) {
        dialogsDelegates.removeAllDialogs()

        when (screenType) {
            WalletInputType.INN -> uiEventProcessor.onNext(
                WalletUIEvent.Requisites.ValidatedInnReceived(inputValue)
            )

            WalletInputType.SEND_REPORT -> uiEventProcessor.onNext(
                WalletUIEvent.Balance.AcceptSendReport(inputValue)
            )

            else -> {}
        }
    }

    /**
     * The when is used as an expression without else, so it must cover every
     * WalletSelectableScreenType; adding a new type forces a new branch here. Each selection emits
     * exactly one event after the dialogs are closed.
     */
    private fun handleSelectableItem(id: String, screenType: WalletSelectableScreenType) {
        dialogsDelegates.removeAllDialogs()

        uiEventProcessor.onNext(
            when (screenType) {
                WalletSelectableScreenType.EDI_OPERATORS -> WalletUIEvent.Documents.EDIOperatorReceived(
                    id
                )

                WalletSelectableScreenType.JURIDICAL_TYPE -> WalletUIEvent.Requisites.JuridicalTypeReceived(
                    id
                )

                WalletSelectableScreenType.REGIONS -> WalletUIEvent.Requisites.RegionReceived(id)
            }
        )
    }

    /**
     * The activity is stored before dialogsDelegates gets it, so both hold the same one.
     */
    fun attachActivity(activity: BaseActivity) {
        this.activity = activity
        dialogsDelegates.attachActivity(activity)
    }

    /**
     * Teardown runs in reverse order: dialogsDelegates lets go of the activity first, then the
     * local reference is cleared.
     */
    fun detachActivity() {
        dialogsDelegates.detachActivity()
        this.activity = null
    }

    /**
     * toSerialized makes concurrent onNext calls from dialog callbacks safe to merge. Each call
     * builds a new merged Flowable, so every subscriber sees only events emitted after it
     * subscribes.
     */
    fun getUiEvents(): Flowable<UIEvent> = uiEventProcessor
        .toSerialized()
        .mergeWith(documentsServiceEventDelegate.uiEvents)
        .mergeWith(requisitesServiceEventDelegate.getUiEvents())
        .mergeWith(balanceServiceEventDelegate.uiEvents)

    fun handleEvent(event: ServiceEvent) {
        // The Requisites, Balance and Documents groups are checked first and passed whole to their
        // delegates. The remaining cases are handled here. WebView success is turned into
        // ResultSuccess carrying its request code. Any unmatched event falls into the empty else
        // and is ignored.
        when (event) {
            is WalletServiceEvent.Requisites -> {
                requisitesServiceEventDelegate.handleEvent(event)
            }

            is WalletServiceEvent.Balance -> {
                balanceServiceEventDelegate.handleEvent(event)
            }

            is WalletServiceEvent.Documents -> {
                documentsServiceEventDelegate.handleEvent(event)
            }

            is WalletServiceEvent.ShowPermissionForeverDeniedDialog -> event.foreverDenied()

            is BaseServiceEvent.RequestPermissions -> {
                // Requests only while the activity is alive. The request goes to the fragment in
                // the container when there is one, so that fragment gets the permission result.
                // Otherwise it goes to the activity through ActivityCompat.
                if (activity?.isAlive() == true) {
                    findCurrentFragment()
                        ?.also { it.requestPermissions(event.permissions, event.requestCode) }
                        ?: ActivityCompat.requestPermissions(activity!!, event.permissions, event.requestCode)
                }
            }

            is Loading -> {
                // Loading, error and toast events go straight to the activity and do nothing while
                // it is detached.
                activity?.showFullScreenLoading(event.isLoading)
            }

            is Error -> {
                activity?.displayLoadingError(event.throwable)
            }

            is Toast -> {
                activity?.showToast(event.message)
            }

            is WalletServiceEvent.ShowInputBottomSheet -> showInputBottomSheet(event.bundle)
            is WalletServiceEvent.ShowFillUpDialog -> showFillUpDialog(event)

            is WalletServiceEvent.CloseAllDialogs -> dialogsDelegates.removeAllDialogs()

            is WalletServiceEvent.FillUp.Success -> showFillUpSuccess(event)
            is WalletServiceEvent.FillUp.Failed -> showFillUpFailedPopup()

            is WalletServiceEvent.WebView.Success -> uiEventProcessor.onNext(
                WalletUIEvent.ResultSuccess(event.requestCode)
            )

            is WalletServiceEvent.InputValueReceived -> handleInputValue(
                event.inputValue,
                event.screenType
            )

            is WalletServiceEvent.SelectableItemClick -> handleSelectableItem(event.id, event.screenType)

            else -> {
            }
        }
    }
}
