/*
 * Shows a lottery screen whose text, prize grid, link, button and loading overlay are driven by a
 * LotteryViewModel. onViewCreated first binds the views and sets up a three-column prize grid,
 * then subscribes. Link clicks, button clicks and adapter events go to viewModel.accept, view
 * states are drawn by handleState on the main scheduler, and service events go to
 * handleServiceEvent. The view model is shared through the grandparent fragment. The adapter is
 * built lazily from injected fields, so injection must finish before the views are prepared.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.toAsyncDiffConfig
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.lotteryvas.R
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.adapter.LotteryAdapter
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.adapter.PrizeItemDiffCallback
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.GridSpacingItemDecoration
import com.selmetec.youla.utils.getDpToPx
import com.selmetec.youla.utils.ktx.handleSdeOrOther
import com.selmetec.youla.utils.ktx.lazyNone
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.view_model.AssistedViewModelRequest
import com.selmetec.youla.design.view.recycler.layoutmanager.NpaGridLayoutManager
import java.util.concurrent.Executor
import javax.inject.Inject

internal class LotteryFragment : BaseFragment(R.layout.fragment_lottery), Injectable {

    /**
     * Built on the first read of adapter, which happens in prepareViews, so imageLoaderProvider
     * and workExecutor must already be injected by then; prize list diffs run on workExecutor.
     */
    private val adapterLazy = lazyNone {
        LotteryAdapter(
            imageLoaderProvider = imageLoaderProvider,
            diffConfig = PrizeItemDiffCallback().toAsyncDiffConfig(workExecutor),
        )
    }

    @Inject
    internal lateinit var viewModelFactory: LotteryViewModel.Factory

    private lateinit var viewModel: LotteryViewModel

    @Inject
    lateinit var imageLoaderProvider: ImageLoaderProvider

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var workExecutor: Executor

    private lateinit var descriptionView: TextComponent
    private lateinit var prizeCountView: TextComponent
    private lateinit var recyclerView: RecyclerView
    private lateinit var linkTextView: TextComponent
    private lateinit var buttonView: ButtonComponent
    private lateinit var overlayView: FrameLayout

    private val adapter: LotteryAdapter
        get() = adapterLazy.value

    /**
     * Only the play-result error is handled, and any other service event falls through the when
     * and is ignored. An error matched by handleSdeOrOther shows its message as a toast, and any
     * other goes to displayError.
     */
    private fun handleServiceEvent(serviceEvent: ServiceEvent) {
        when (serviceEvent) {
            is LotteryServiceAction.ErrorLotteryPlayResult -> {
                serviceEvent.throwable.handleSdeOrOther(
                    sdeHandler = { _, _, message -> showToast(message) },
                    commonHandler = { displayError(serviceEvent.throwable) }
                )
            }
        }
    }

    /**
     * Writes every field of the state to the views on each emission, so prepareViews must have run
     * first.
     */
    private fun handleState(state: LotteryViewState) {
        descriptionView.updateText(state.description)
        overlayView.isVisible = state.loading
        adapter.setItems(state.items)
        linkTextView.updateText(state.linkText)
        buttonView.updateText(state.button.text)
        buttonView.setComponentIsLoading(state.button.loading)
        buttonView.isEnabled = state.button.enabled
        // The count line is shown only from two prizes up, yet its plural text is set for every
        // value; for example, a count of 3 picks the plural form for 3 and passes 3 as the format
        // argument.
        prizeCountView.isVisible = state.availablePrizeCount > 1
        prizeCountView.updateText(
            resources.getQuantityString(
                R.plurals.lotteryvas_available_prize_count,
                state.availablePrizeCount,
                state.availablePrizeCount
            )
        )
    }

    private fun prepareViews(root: View) {
        descriptionView = root.findViewById(R.id.description_tc)
        prizeCountView = root.findViewById(R.id.prize_count_tc)
        recyclerView = root.findViewById(R.id.recycler)
        linkTextView = root.findViewById(R.id.link_tc)
        buttonView = root.findViewById(R.id.button)
        overlayView = root.findViewById(R.id.overlay_v)

        // The grid has three columns, vertical and not reversed, and the spacing decoration below
        // is given the same column count of 3.
        recyclerView.layoutManager =
            NpaGridLayoutManager(requireContext(), 3, LinearLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                8.getDpToPx(),
                true,
                0,
            )
        )
        recyclerView.adapter = adapter

        linkTextView.setOnClickListener {
            postEvent(LotteryUiAction.LinkTextClick())
        }

        buttonView.setOnClickListener {
            postEvent(LotteryUiAction.ButtonClick())
        }
    }

    /**
     * requireParentFragment throws if either ancestor is missing, so this fragment must sit two
     * levels below the fragment that owns the view model.
     */
    private fun subscribe() {
        // The view model is scoped to the grandparent fragment
        viewModel = AssistedViewModelRequest(viewModelFactory, LotteryViewModel::class.java)
            .of(requireParentFragment().requireParentFragment())

        disposables += uiEvents.mergeWith(adapter.events).subscribe(viewModel::accept)
        // Observed on the main scheduler because handleState changes views.
        disposables += viewModel.viewStates
            .observeOn(schedulersFactory.main)
            .subscribe(::handleState)
        disposables += viewModel.getServiceEvents().subscribe(::handleServiceEvent)
    }

    /**
     * prepareViews must run before subscribe, because a state delivered to handleState touches the
     * lateinit views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareViews(view)
        subscribe()
    }
}
