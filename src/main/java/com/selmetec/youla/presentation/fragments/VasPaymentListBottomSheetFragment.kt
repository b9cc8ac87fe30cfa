/*
 * Shows a bottom-sheet dialog that lists payment and plan items, driven by the states and events
 * of a view model requested against the host activity. onCreateDialog inflates the layout and
 * binds the views. onActivityCreated then wires the dialog listeners and the adapter, obtains and
 * initialises the view model, subscribes to its events and starts loading. Non-data states reach
 * the subscriber unchanged, while data states first get a DiffUtil result computed against the
 * adapter's current items. Close, cancel and Back all end in the overridden dismiss, which sends
 * MoveBack to the view model when the dismissal counts as a cancel.
 */
package com.selmetec.youla.presentation.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.presentation.VasPlanItem
import com.selmetec.youla.models.presentation.VasPlansBlockItem
import com.selmetec.youla.paymentsheet.R
import com.selmetec.youla.presentation.PaymentTypeUIEvents
import com.selmetec.youla.presentation.adapters.PaymentTypeDiffUtil
import com.selmetec.youla.presentation.adapters.VasPaymentTypeAdapter
import com.selmetec.youla.presentation.view_holders.VasShimmerViewHolder
import com.selmetec.youla.presentation.view_holders.VasTooltipRegionViewHolder
import com.selmetec.youla.presentation.viewmodels.VasPaymentTypeState
import com.selmetec.youla.presentation.viewmodels.VasPaymentTypeViewModel
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.ErrorDelegate
import com.selmetec.youla.utils.delegates.LoadingDelegate
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import javax.inject.Inject

class VasPaymentListBottomSheetFragment : BottomSheetDialogFragment(), Injectable {
    private lateinit var bottomSheet: FrameLayout
    /**
     * Starts as true, so a plain dismiss() call from outside still sends MoveBack unless
     * dismiss(false) set it first.
     */
    private var isCanceled = true
    /**
     * Set on the first dismissal; any later call, including the cancel and dismiss listeners
     * firing after dialog.dismiss(), returns early.
     */
    private var dismissed = false

    private lateinit var titleView: TextView
    private lateinit var actionCloseBtn: ImageView
    private lateinit var tooltipRegionView: View
    private lateinit var tooltipViewHolder: VasTooltipRegionViewHolder
    private lateinit var compactShimmerView: View
    private lateinit var fullShimmerView: View
    private lateinit var compactShimmerViewHolder: VasShimmerViewHolder
    private lateinit var fullShimmerViewHolder: VasShimmerViewHolder
    private lateinit var actionBtn: Button

    private lateinit var recyclerView: RecyclerView
    private lateinit var containerView: View

    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VasPaymentTypeViewModel>
    @Inject
    lateinit var imageLoader: ImageLoaderProvider
    private lateinit var viewModel: VasPaymentTypeViewModel
    private lateinit var adapter: VasPaymentTypeAdapter

    private var disposableDelegate: DisposableDelegate? = null

    /**
     * BottomSheetDialogFragment applies this style when it builds the dialog.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    companion object {
        private const val KEY_TITLE = "y_extra_key_title"
        private const val KEY_INTERACTOR_TYPE = "y_extra_key_interactor_type"

        /**
         * Only the title is read by the fragment itself; the whole arguments bundle, including the
         * type, is passed to viewModel.init.
         */
        fun createInstance(
                title: String,
                type: String
        ): VasPaymentListBottomSheetFragment {

            return VasPaymentListBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_INTERACTOR_TYPE, type)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog is non-null here because onCreateDialog has already run; cancel counts as a
        // cancel, and a dismiss that did not come through this class does not.
        dialog!!.apply {
            setOnKeyListener { _, keyCode, event -> onKeyUp(keyCode, event)}
            setOnCancelListener { dismiss(true) }
            setOnDismissListener { dismiss(false) }
        }
        // The adapter must exist before subscribe(), which reads its click events and, in
        // calculateDiff, its current items.
        adapter = VasPaymentTypeAdapter(context!!, imageLoader)
        recyclerView.adapter = adapter

        arguments?.getString(KEY_TITLE)?.let { contentTitle ->
            titleView.text = contentTitle
        }

        viewModel = ViewModelRequest(viewModelFactory, VasPaymentTypeViewModel::class.java)
                .of(activity!!)
        // The second argument tells the view model whether the fragment is being recreated from
        // saved state.
        viewModel.init(arguments!!, savedInstanceState != null)

        // Subscribing before restore and startLoad lets the subscriber see the states those calls
        // produce.
        subscribe()

        //settings states if recreate
        savedInstanceState?.let { viewModel.restore(it) }
        viewModel.startLoad()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(R.layout.vas_bottom_sheet_payment_type)
        // The views are bound here, before onActivityCreated uses them, so the lateinit fields are
        // set by then.
        recyclerView = dialog.findViewById(R.id.recycler_view)
        containerView = dialog.findViewById(R.id.container)
        titleView = dialog.findViewById(R.id.content_title_tv)
        bottomSheet = dialog.findViewById(R.id.design_bottom_sheet)
        actionCloseBtn = dialog.findViewById(R.id.action_close_iv)
        actionBtn = dialog.findViewById(R.id.action_btn)
        compactShimmerView = dialog.findViewById(R.id.compact_shimmer_view)
        fullShimmerView = dialog.findViewById(R.id.full_shimmer_view)
        tooltipRegionView = dialog.findViewById(R.id.tooltip_regions_view)
        tooltipViewHolder = VasTooltipRegionViewHolder(tooltipRegionView)
        compactShimmerViewHolder = VasShimmerViewHolder(compactShimmerView)
        fullShimmerViewHolder = VasShimmerViewHolder(fullShimmerView)
        actionCloseBtn.setOnClickListener { dismiss(true) }
        actionBtn.setOnClickListener {
            viewModel.handleEvents(PaymentTypeUIEvents.Buy())
        }

        // The sheet opens fully expanded, and skipCollapsed makes a downward drag hide it rather
        // than stop at a peek height.
        BottomSheetBehavior.from(bottomSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isFitToContents = true
            skipCollapsed = true
        }

        return dialog
    }

    /**
     * @param isCanceled whether the view model gets a MoveBack event on dismiss
     */
    fun dismiss(isCanceled: Boolean) {
        this.isCanceled = isCanceled
        dismiss()
    }

    /**
     * Runs at most once per fragment instance, guarded by the dismissed flag.
     */
    override fun dismiss() {
        if (dismissed) {
            return
        }
        dismissed = true

        dialog?.run {
            dismiss()
        }
        if (isCanceled) {
            viewModel.handleEvents(PaymentTypeUIEvents.MoveBack())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Every subscription is handed to this delegate, so an activity that does not implement it
        // is rejected at attach time.
        if (context is DisposableDelegate) {
            this.disposableDelegate = context
        } else {
            throw IllegalStateException("activity not implement DisposableDelegate")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.save(outState)
    }

    /**
     * The event action is not checked, so both the down and the up event of Back or Escape call
     * dismiss(true); the dismissed flag makes the second call return early.
     */
    private fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE)) {
            dismiss(true)
            return true
        }
        return false
    }

    @SuppressLint("CheckResult")
    private fun subscribe() {
        // The events stream is split in two: non-data states pass through unchanged, while data
        // states get a diff and then schedulersFactory's transform before both branches are
        // merged.
        val initEmittable = viewModel.getEvents().filter { !it.isDataState }
        val diffEmittable = viewModel.getEvents()
                .filter { it.isDataState }
                .map { calculateDiff(it) }
        val emittable = initEmittable.mergeWith(diffEmittable.transform(schedulersFactory))

        // Item clicks from the adapter are forwarded to the view model as UI events.
        disposableDelegate?.addDisposable(adapter.getClickEvents()
                .subscribe({ event -> viewModel.handleEvents(event) }))

        disposableDelegate?.addDisposable(emittable.subscribe { state ->
            showLoading(state)

            // A null title leaves the button text as it was.
            state.actionBtnTitle?.let { actionBtn.text = it }

            state.doIfDataDiff { updateItems(state) }
            state.doIfBlockedLoading { isLoading ->
                (activity as? LoadingDelegate)?.showFullScreenLoading(isLoading)
            }
            state.doIfError { error -> (activity as? ErrorDelegate)?.displayLoadingError(error) }
            state.doIfErrorWithAction { error ->
                (activity as? ErrorDelegate)?.displayLoadingErrorAction(
                        error,
                        containerView,
                        R.string.retry,
                        { viewModel.handleEvents(PaymentTypeUIEvents.Retry()) },
                        { viewModel.handleEvents(PaymentTypeUIEvents.CancelRetry()) }
                )
            }
        })
    }

    /**
     * A null list on either side counts as empty. For example, with no adapter items yet and three
     * new items, the result is three insertions. Moves are not detected. Only showTooltip,
     * actionBtnTitle, items and the diff are passed into the new state.
     */
    private fun calculateDiff(vasPaymentTypeState: VasPaymentTypeState): VasPaymentTypeState {
        val callback = PaymentTypeDiffUtil(
                oldList = (adapter.getItems() ?: emptyList<AdapterItem>()),
                newList = (vasPaymentTypeState.items ?: emptyList<AdapterItem>())
        )

        return VasPaymentTypeState(
                showTooltip = vasPaymentTypeState.showTooltip,
                actionBtnTitle = vasPaymentTypeState.actionBtnTitle,
                items = vasPaymentTypeState.items,
                diff = DiffUtil.calculateDiff(callback, false)
        )
    }

    private fun updateItems(state: VasPaymentTypeState) {
        // The adapter gets the new list before the diff notifications are dispatched, so the
        // notified positions refer to the new contents; with a null diff, no notification is sent.
        adapter.setItems(state.items)

        state.diff?.dispatchUpdatesTo(adapter)

        state.items?.let { items ->
            if (state.showTooltip) {
                bindTooltip(items)
                tooltipViewHolder.show()
            }
        }
    }

    /**
     * Each plans block whose list starts with a VasPlanItem rebinds the tooltip, so with two such
     * blocks the second block's first plan is the one shown.
     */
    private fun bindTooltip(list : List<AdapterItem>) {
        list
            .filterIsInstance<VasPlansBlockItem>()
            .map { it.plansList }
            .forEach {
                if (it.isNotEmpty() && it.first() is VasPlanItem) {
                    val firstItem = it.first() as VasPlanItem
                    tooltipViewHolder.bind(firstItem.title, firstItem.subtitle)
                }
            }
    }

    /**
     * The compact and full shimmers follow their own flags, while the list and the action button
     * are hidden for as long as the state reports loading.
     */
    private fun showLoading(state: VasPaymentTypeState) {
        compactShimmerViewHolder.setVisibleWithPlansView(state.isCompactLoading, state.hasPlansForShimmer)
        fullShimmerViewHolder.setVisibleWithPlansView(state.isFullLoading, state.hasPlansForShimmer)
        recyclerView.isVisible = !state.isLoading
        actionBtn.isVisible = !state.isLoading
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
