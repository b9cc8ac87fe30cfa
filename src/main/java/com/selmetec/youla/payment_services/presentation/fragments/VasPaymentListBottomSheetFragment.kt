/*
 * Shows a bottom-sheet dialog listing payment options, with an optional auto-renewal switch, a
 * footer buy button, loading shimmers and a plan tooltip. onCreateDialog looks up the views and
 * gets the view model. onActivityCreated wires the dialog listeners, builds the adapter,
 * initialises the view model, subscribes, restores saved state and sends Load. View states flow
 * through subscribe into renderState, which updates placeholders, footer, switch and, for data
 * states, the list and separator; service events open popups or go to activity delegates. User
 * actions return to the view model through accept, and subscriptions are disposed in
 * onDestroyView.
 */
package com.selmetec.youla.payment_services.presentation.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.isLastItemCompletelyVisible
import com.selmetec.youla.base.utils.ktx.setPaddingBottomPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.design.component.DefaultBottomSheetDialogFragment
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.payment_services.models.presentation.VasAutoRenewalPaymentInitData
import com.selmetec.youla.payment_services.models.presentation.VasAutoRenewalServiceEvent
import com.selmetec.youla.payment_services.models.presentation.VasAutoRenewalUIEvent
import com.selmetec.youla.payment_services.models.presentation.VasPlanItem
import com.selmetec.youla.payment_services.models.presentation.VasPlansBlockItem
import com.selmetec.youla.payment_services.presentation.adapters.PaymentTypeDiffUtil
import com.selmetec.youla.payment_services.presentation.adapters.VasPaymentTypeAdapter
import com.selmetec.youla.payment_services.presentation.createVasAutoRenewalAlert
import com.selmetec.youla.payment_services.presentation.createVasAutoRenewalHelpPopup
import com.selmetec.youla.payment_services.presentation.item_animator.SlideRegionsItemAnimator
import com.selmetec.youla.payment_services.presentation.model.PaymentTypeServiceEvent
import com.selmetec.youla.payment_services.presentation.model.PaymentTypeUIEvents
import com.selmetec.youla.payment_services.presentation.view.VasAutoRenewalSwitchView
import com.selmetec.youla.payment_services.presentation.view_holders.VasShimmerViewHolder
import com.selmetec.youla.payment_services.presentation.view_holders.VasTooltipRegionViewHolder
import com.selmetec.youla.payment_services.presentation.viewmodels.VasPaymentTypeState
import com.selmetec.youla.payment_services.presentation.viewmodels.VasPaymentTypeViewModel
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.ErrorDelegate
import com.selmetec.youla.presentation.delegate.LoadingDelegate
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject

class VasPaymentListBottomSheetFragment : DefaultBottomSheetDialogFragment(), Injectable {

    @Inject
    lateinit var executors: YExecutors

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VasPaymentTypeViewModel>

    private lateinit var bottomSheet: FrameLayout
    private lateinit var recyclerView: RecyclerView
    /**
     * True marks a user-initiated close, which also sends MoveBack to the view model; false means
     * the dialog was closed from outside and only the dialog is dismissed.
     */
    private var dismissCanceled: Boolean = true
    /**
     * Makes dismiss run at most once: the dialog's own dismiss listener calls dismiss(false) after
     * a close, and this flag turns that second call into a no-op. It is never reset.
     */
    private var isDismissed: Boolean = false
    private lateinit var containerView: View
    private lateinit var titleView: TextView
    private lateinit var closeButton: ImageView
    private lateinit var footerButtonComponent: FooterButtonComponent
    private lateinit var autoRenewalSwitch: VasAutoRenewalSwitchView
    /**
     * Cached from the last rendered state so the scroll listener and the delayed separator check
     * can evaluate isSeparatorVisible without a state at hand.
     */
    private var autoRenewalVisible: Boolean = false
    private lateinit var separator: View
    private lateinit var compactShimmerView: View
    private lateinit var fullShimmerView: View
    private lateinit var shimmerWithAutoRenewalView: View
    private lateinit var tooltipRegionView: View
    private lateinit var tooltipViewHolder: VasTooltipRegionViewHolder
    private lateinit var compactShimmerViewHolder: VasShimmerViewHolder
    private lateinit var fullShimmerViewHolder: VasShimmerViewHolder
    private lateinit var adapter: VasPaymentTypeAdapter
    private lateinit var viewModel: VasPaymentTypeViewModel
    /**
     * Holds the pending delayed separator check so it can be removed before a newer one is posted
     * and when the view is destroyed.
     */
    private var separatorHideRunnable: Runnable? = null
    private var disposableDelegate: DisposableDelegate? = null
    /**
     * Holds at most one auto-renewal popup; each show method dismisses the current one before
     * replacing it.
     */
    private var popupDialog: Dialog? = null
    /**
     * Dispose functions for this view's subscriptions, run in onDestroyView so the subscriptions
     * end with the view rather than with the activity's DisposableDelegate.
     */
    private val subscriptionDisposers = mutableListOf<() -> Unit>()

    /**
     * Every lateinit view and the view model are assigned here, so onActivityCreated and
     * everything it triggers depend on this having run first.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
                setContentView(R.layout.vas_bottom_sheet_payment_type)

                recyclerView = findViewById(R.id.recycler_view)
                recyclerView.itemAnimator = SlideRegionsItemAnimator()
                containerView = findViewById(R.id.container)
                findViewById<View>(R.id.bottomSpace)
                    .applyInsets(sides = InsetsSides.BOTTOM_ONLY)
                titleView = findViewById(R.id.content_title_tv)
                // Material's bottom-sheet dialog wraps the content in this container, and
                // BottomSheetBehavior.from needs that view rather than the layout's root.
                bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet)
                closeButton = findViewById(R.id.action_close_iv)
                footerButtonComponent = findViewById(R.id.action_btn)
                compactShimmerView = findViewById(R.id.compact_shimmer_view)
                fullShimmerView = findViewById(R.id.full_shimmer_view)
                tooltipRegionView = findViewById(R.id.tooltip_regions_view)
                tooltipViewHolder = VasTooltipRegionViewHolder(tooltipRegionView)

                compactShimmerViewHolder = VasShimmerViewHolder(compactShimmerView)
                fullShimmerViewHolder = VasShimmerViewHolder(fullShimmerView)

                closeButton.setOnClickListener {
                    // The close button counts as a user cancel: the sheet closes and MoveBack is
                    // sent.
                    dismiss(dismissCanceled = true)
                }
                footerButtonComponent.button.setOnClickListener {
                    viewModel.accept(PaymentTypeUIEvents.Buy())
                }

                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                // The sheet opens fully expanded, sizes itself to its content, and a downward drag
                // skips the collapsed state, going straight to hidden.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.isFitToContents = true
                bottomSheetBehavior.skipCollapsed = true
                shimmerWithAutoRenewalView = findViewById(R.id.shimmer_with_auto_renewal_view)

                // The view model is requested for the host activity rather than for this fragment,
                // so its lifetime follows the activity.
                viewModel = ViewModelRequest(
                    viewModelFactory,
                    VasPaymentTypeViewModel::class.java
                ).of(requireActivity())

                autoRenewalSwitch = findViewById(R.id.auto_renewal_view)
                autoRenewalSwitch.setOnCheckedChangeListener { _, isChecked ->
                    viewModel.accept(
                        PaymentTypeUIEvents.AutoRenewalSwitchChecked(
                            isChecked = isChecked
                        )
                    )
                }
                autoRenewalSwitch.setOnHelpButtonClickListener {
                    viewModel.accept(VasAutoRenewalUIEvent.HelpClick())
                }
                separator = findViewById(R.id.separator_v)
                // On every scroll the separator is rechecked: it shows only while auto-renewal is
                // visible and the list's last item is not completely on screen.
                recyclerView.addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        separator.isVisible = isSeparatorVisible()
                    }
                })
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super so the view model adds its state to the same bundle that
        // onActivityCreated later passes back to init and restore.
        viewModel.save(outState)
    }

    /**
     * The order matters: the adapter must exist before subscribe uses adapter.events, and the
     * subscription is in place before restore and Load run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog exists here because onCreateDialog has already run; the !! throws otherwise.
        val dialog: Dialog = getDialog()!!
        // Returns handleBackKey's result, so back and escape are consumed here and other keys fall
        // through to the dialog's default handling.
        dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? ->
            handleBackKey(keyCode)
        }
        // A cancel (back, outside touch) is a user close, while a dismissal from any other source
        // only closes the dialog; after a cancel the dismiss listener also fires, but isDismissed
        // blocks it.
        dialog.setOnCancelListener { dismiss(dismissCanceled = true) }
        dialog.setOnDismissListener { dismiss(dismissCanceled = false) }
        adapter = VasPaymentTypeAdapter(
            requireActivity(),
            imageLoader
        )
        recyclerView.adapter = adapter
        // The title is optional; without the key the layout's own text stays.
        arguments?.getString("y_extra_key_title")?.let {
            titleView.text = it
        }
        // requireArguments throws if no bundle was set; createInstance always sets one.
        val arguments = requireArguments()
        viewModel.init(arguments, savedInstanceState)
        subscribe()
        savedInstanceState?.let { viewModel.restore(it) }
        viewModel.accept(PaymentTypeUIEvents.Load())
    }

    /**
     * The host activity must implement DisposableDelegate, otherwise this throws. All
     * subscriptions are handed to it, and onDestroyView disposes them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        disposableDelegate = context as? DisposableDelegate
            ?: throw IllegalStateException("activity not implement DisposableDelegate")
    }

    /**
     * The popup and the pending separator check are removed first because both hold views of this
     * dialog; the disposers are cleared after running so a later view does not dispose them twice.
     */
    override fun onDestroyView() {
        dismissPopup()
        cancelSeparatorHide()
        subscriptionDisposers.forEach { it() }
        subscriptionDisposers.clear()
        super.onDestroyView()
    }

    fun dismiss(dismissCanceled: Boolean) {
        this.dismissCanceled = dismissCanceled
        dismiss()
    }

    /**
     * Trace for the close button: dismiss(true) sets the flag, isDismissed becomes true,
     * super.dismiss() closes through the fragment, then MoveBack is sent. dismissCanceled is read
     * again after that close, so MoveBack depends on it still being true at that point. With
     * false, only the dialog is dismissed and no event is sent.
     */
    override fun dismiss() {
        if (!isDismissed) {
            isDismissed = true
            if (dismissCanceled) super.dismiss() else dialog?.dismiss()
            if (dismissCanceled) {
                viewModel.accept(PaymentTypeUIEvents.MoveBack())
            }
        }
    }

    private fun isSeparatorVisible(): Boolean {
        return autoRenewalVisible && !recyclerView.isLastItemCompletelyVisible()
    }

    private fun cancelSeparatorHide() {
        separatorHideRunnable?.let { runnable ->
            separator.removeCallbacks(runnable)
        }
    }

    private fun handleBackKey(keyCode: Int): Boolean {
        // Each key press reaches this listener on both key down and key up, and the second dismiss
        // call is absorbed by isDismissed.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            dismiss(dismissCanceled = true)
            return true
        }
        return false
    }

    // Builds a fresh data state carrying the diff against the adapter's current items
    private fun computeDiffState(state: VasPaymentTypeState): VasPaymentTypeState {
        // A null item list is treated as empty, so the first data state diffs against nothing and
        // every item counts as an insertion.
        val oldList = adapter.items ?: emptyList()
        val newList = state.items ?: emptyList()
        val diff = PaymentTypeDiffUtil(
            oldList,
            newList
        )

        // Only the listed fields are carried over; any other field of VasPaymentTypeState is not
        // taken from the incoming state.
        return VasPaymentTypeState(
            showTooltip = state.showTooltip,
            items = state.items,
            diff = DiffUtil.calculateDiff(diff, false),
            actionButton = state.actionButton,
            isAutoRenewalChecked = state.isAutoRenewalChecked,
            isAutoRenewalVisible = state.isAutoRenewalVisible,
            titleAutoRenewal = state.titleAutoRenewal,
            descriptionAutoRenewal = state.descriptionAutoRenewal
        )
    }

    /**
     * The diff is recomputed here against the adapter's current items, so it matches what the
     * adapter holds at dispatch time. setItems comes first so the adapter already returns the new
     * items when notified. Example: adapter [A, B], state [A, C, B] gives one insertion at
     * position 1.
     */
    private fun applyState(state: VasPaymentTypeState) {
        val diff = computeDiffState(state).diff
        adapter.setItems(state.items)
        diff?.dispatchUpdatesTo(adapter)
        // The tooltip is bound and shown only when items are present and showTooltip is set; this
        // method never hides it.
        state.items?.let { items ->
            if (state.showTooltip) {
                bindTooltipPlans(items)
                tooltipViewHolder.show()
            }
        }
    }

    /**
     * Each non-empty plans block whose first plan is a VasPlanItem rebinds the tooltip, so the
     * last such block wins. Example: blocks [P1], [], [P3] leave the tooltip showing P3's title
     * and subtitle.
     */
    private fun bindTooltipPlans(items: List<AdapterItem>) {
        val blocks = items.filterIsInstance<VasPlansBlockItem>()
        for (block in blocks.map { it.plansList }) {
            if (block.isEmpty()) {
                continue
            }
            val plan = block.first()
            if (plan is VasPlanItem) {
                tooltipViewHolder.bind(plan.title, plan.subtitle)
            }
        }
    }

    private fun subscribe() {
        // Non-data states (loading, errors) bypass the diff. Data states get a diff, which only
        // marks them for doIfDataDiff (applyState dispatches one taken from the adapter's items
        // when it runs), and are delivered on main. Because the two branches are merged, their
        // relative order is not preserved.
        val viewStates =
            viewModel.viewStates
                .filter { !it.isDataState() }
            .mergeWith(
                    viewModel.viewStates
                        .filter { it.isDataState() }
                        .map(::computeDiffState)
                        .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
            )
        // All three subscriptions are registered with the activity's delegate and with the local
        // disposers; adapter events are forwarded unchanged to the view model.
        disposableDelegate?.addDisposable(
            adapter.events.subscribe(viewModel::accept)
                .also { subscriptionDisposers += it::dispose }
        )
        // renderState runs for both branches; the non-data branch has no observeOn, so it arrives
        // on whatever thread viewStates emits on.
        disposableDelegate?.addDisposable(
            viewStates.subscribe { it.renderState() }
                .also { subscriptionDisposers += it::dispose }
        )
        // Service events are moved to the main scheduler because handling them touches views and
        // shows dialogs.
        disposableDelegate?.addDisposable(
            viewModel.getServiceEvents()
                .observeOn(schedulersFactory.main)
                .subscribe(::handleServiceEvent)
                .also { subscriptionDisposers += it::dispose }
        )
    }

    /**
     * Used when the alert is cancelled or dismissed: the switch returns to off, and the reference
     * is dropped without calling dismiss, since the alert is already closing.
     */
    private fun resetAutoRenewalSwitch() {
        autoRenewalSwitch.isChecked = false
        popupDialog = null
    }

    private fun dismissPopup() {
        popupDialog?.dismiss()
        popupDialog = null
    }

    /**
     * Events not matched here are ignored. Loading and Error reach the activity only if it
     * implements the matching delegate; ConfirmedPhone and Reload turn back into UI events.
     */
    private fun handleServiceEvent(event: ServiceEvent) {
        when (event) {
            is PaymentTypeServiceEvent.ConfirmedPhone -> viewModel.accept(
                PaymentTypeUIEvents.UpdatePhoneNumber(event.phone)
            )
            is PaymentTypeServiceEvent.Reload -> viewModel.accept(PaymentTypeUIEvents.Load())
            is Loading -> (activity as? LoadingDelegate)?.showFullScreenLoading(event.isLoading)
            is Error -> (activity as? ErrorDelegate)?.displayLoadingError(event.throwable)
            is VasAutoRenewalServiceEvent.ShowAutoRenewalInfoPopup -> {
                showAutoRenewalInfo(event)
            }
            is VasAutoRenewalServiceEvent.ShowAutoRenewalAlertPopup -> {
                showAutoRenewalAlert(event)
            }
        }
    }

    /**
     * However the alert closes, cancel or dismiss, the switch is set back to unchecked.
     */
    private fun showAutoRenewalAlert(event: VasAutoRenewalServiceEvent.ShowAutoRenewalAlertPopup) {
        popupDialog?.dismiss()
        popupDialog = createVasAutoRenewalAlert(
            requireActivity(),
            event.title,
            event.description,
            cancelListener = { resetAutoRenewalSwitch() },
            dismissListener = { resetAutoRenewalSwitch() }
        ).also {
            it.show()
        }
    }

    /**
     * Closing the help popup only clears the reference and leaves the switch as it is; the icon is
     * loaded into the view the popup builder passes to the trailing lambda.
     */
    private fun showAutoRenewalInfo(event: VasAutoRenewalServiceEvent.ShowAutoRenewalInfoPopup) {
        popupDialog?.dismiss()
        popupDialog = createVasAutoRenewalHelpPopup(
            requireActivity(),
            title = event.title,
            description = event.description,
            dismissListener = { popupDialog = null },
            cancelListener = { dismissPopup() },
        ) { iconView ->
            iconView.loadHelpIcon(event)
        }.also {
            it.show()
        }
    }

    /**
     * Sizes the image request to the view's current dimensions, waiting for a layout pass when
     * those are not usable yet.
     */
    private fun ImageView.loadHelpIcon(
        popup: VasAutoRenewalServiceEvent.ShowAutoRenewalInfoPopup
    ) {
        fun loadImageIcon(maxWidth: Int, maxHeight: Int) {
            val request = imageLoader.makeRequest().apply {
                resize(maxWidth, maxHeight)
                resizeOriginalModel(true)
            }

            imageLoader.load(
                model = popup.iconUrl,
                target = ImageLoader.LoadTarget.ImageView(this@loadHelpIcon),
                request = request
            )
        }

        // Branches: if the view is laid out or has no size yet, it loads now when there is no
        // pending layout, otherwise it waits; a view with positive size that is not laid out loads
        // at once. Example: a freshly built popup view with width 0 is not laid out, so it takes
        // the listener path.
        if (ViewCompat.isLaidOut(this) || width <= 0 || height <= 0) {
            if (isLaidOut && !isLayoutRequested) {
                loadImageIcon(width, height)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so the icon loads once with the size
                        // from the first layout change.
                        view.removeOnLayoutChangeListener(this)
                        loadImageIcon(view.width, view.height)
                    }
                })
            }
        } else {
            loadImageIcon(width, height)
        }
    }

    /**
     * Applies the data state, then pads the list's bottom so the last item clears the footer, the
     * switch when visible, and 8dp more. Example: footer 56px, switch 120px, 8dp at density 2.0
     * (16px) gives 192px.
     */
    private fun updateListPadding(state: VasPaymentTypeState) {
        applyState(state)
        val paddingBonus = if (state.isAutoRenewalVisible) autoRenewalSwitch.height else 0
        recyclerView.setPaddingBottomPx(
            footerButtonComponent.height + paddingBonus + 8.dpToPx
        )
    }

    /**
     * Order: loading placeholders first, then button, switch and footer, then the data or error
     * branches.
     */
    private fun VasPaymentTypeState.renderState() {
        updateLoadingState()

        actionButton?.let {
            footerButtonComponent.button.setComponentButtonStyle(it.style)
            footerButtonComponent.button.updateText(it.title)
        }
        // These assignments run after updateLoadingState, so the switch's visibility follows
        // isAutoRenewalVisible and the footer is shown, whatever the loading flags set there.
        autoRenewalSwitch.isVisible = isAutoRenewalVisible
        autoRenewalSwitch.isChecked = isAutoRenewalChecked
        autoRenewalSwitch.setTitleText(titleAutoRenewal)
        autoRenewalSwitch.setDescriptionText(descriptionAutoRenewal)
        // Updated here, after updateLoadingState has already called isSeparatorVisible with the
        // value from the previous render.
        autoRenewalVisible = isAutoRenewalVisible
        footerButtonComponent.isVisible = true

        doIfDataDiff {
            // The list update is posted rather than run inline, so the footer and switch heights
            // for the padding are read in a later main-thread pass.
            recyclerView.post {
                updateListPadding(this)
            }
            cancelSeparatorHide()
            // The separator is rechecked 350ms later, once the list update and its item animation
            // have had time to change whether the last item is fully visible; any earlier pending
            // check is removed first so only the latest runs.
            separatorHideRunnable = Runnable {
                separator.isVisible = isSeparatorVisible()
            }
            separator.postDelayed(separatorHideRunnable, 350)
        }
        doIfError { it.showLoadingError() }
        doIfErrorWithAction { it.handleErrorWithRetry() }
    }

    /**
     * With auto-renewal visible one combined shimmer covers both loading modes; otherwise the full
     * and compact shimmers follow their own flags and hasPlansForShimmer.
     */
    private fun VasPaymentTypeState.updateLoadingState() {
        if (isAutoRenewalVisible) {
            shimmerWithAutoRenewalView.isVisible = isFullLoading() || isCompactLoading()
        } else {
            fullShimmerViewHolder.setVisibleWithPlansView(isFullLoading(), hasPlansForShimmer)
            compactShimmerViewHolder.setVisibleWithPlansView(isCompactLoading(), hasPlansForShimmer)
        }
        recyclerView.isVisible = !isLoading()
        footerButtonComponent.isVisible = !isLoading()
        autoRenewalSwitch.isVisible = !isLoading()
        separator.isGone = isLoading() || !isSeparatorVisible()
    }

    private fun Throwable.showLoadingError() {
        (activity as? ErrorDelegate)?.displayLoadingError(
            this
        )
    }

    /**
     * Passes containerView and the shared retry string to the activity's ErrorDelegate; its two
     * callbacks send Retry or CancelRetry to the view model.
     */
    private fun Throwable.handleErrorWithRetry() {
        (activity as? ErrorDelegate)?.displayLoadingErrorAction(
            this,
            containerView,
            com.selmetec.youla.core.R.string.retry,
            { retryLoad() },
            { cancelRetry() }
        )
    }

    private fun retryLoad() {
        viewModel.accept(PaymentTypeUIEvents.Retry())
    }

    private fun cancelRetry() {
        viewModel.accept(PaymentTypeUIEvents.CancelRetry())
    }

    companion object {
        /**
         * The title and type go in under fixed keys and the init data, which may be null, under
         * its class's simple name; viewModel.init receives the whole bundle, while the title key
         * is also read directly in onActivityCreated.
         */
        fun createInstance(
            title: String,
            type: String,
            vasAutoRenewalPaymentInitData: VasAutoRenewalPaymentInitData? = null
        ): VasPaymentListBottomSheetFragment {
            return VasPaymentListBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString("y_extra_key_title", title)
                    putString("y_extra_key_interactor_type", type)
                    putParcelable(
                        VasAutoRenewalPaymentInitData::class.simpleName,
                        vasAutoRenewalPaymentInitData
                    )
                }
            }
        }
    }
}
