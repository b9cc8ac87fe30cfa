/*
 * Builds the views and adapter in onViewCreated. In onActivityCreated it fetches the view model
 * and starts three subscriptions: states go to renderState, effects to handleViewEffect, and
 * toolbar, button, refresh and adapter click events are merged into one stream to handleUIEvents.
 * Bottom sheets opened by effects send their selections straight to the view model. onDestroyView
 * clears every subscription and dismisses any open sheet, so a recreated view subscribes again
 * from scratch.
 */
package com.selmetec.youla.fragments.portfolio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.R
import com.selmetec.youla.adapters.PortfolioAdapter
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.bottom_sheets.BaseBottomSheetDialog
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetDialog
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.fragments.BaseFragment
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ktx.uniqueLazyKey
import com.selmetec.youla.views.bottomsheet.CategoriesBottomSheet
import com.selmetec.youla.vm.PortfoliosState
import com.selmetec.youla.vm.PortfoliosViewEffect
import com.selmetec.youla.vm.PortfoliosViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

/**
 * The list of the user's portfolios. PortfoliosViewModel comes from the activity's store, so it is
 * the one whose route events PortfoliosActivity hands to PortfoliosRouter; clicks go back to it as
 * UI events, and its states and effects are drawn here.
 */
class PortfoliosListFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var vmFactory: ViewModelFactory<PortfoliosViewModel>
    /**
     * Cast to ImageLoaderProvider for the adapter and the categories sheet, so the bound
     * implementation must be one, or those casts throw ClassCastException.
     */
    @Inject
    lateinit var imageLoader: ImageLoader
    /**
     * Set in onActivityCreated and scoped to the activity's ViewModelStore, so it is the same
     * instance across view recreations. The sheet subscriptions read it later.
     */
    private lateinit var portfoliosVm: PortfoliosViewModel

    /**
     * Outlives the view. As a PublishProcessor it replays nothing, so events emitted while no
     * subscriber is attached are lost, such as between onViewCreated and onActivityCreated or
     * after onDestroyView.
     */
    private val uiEventProcessor: PublishProcessor<UIEvent> = PublishProcessor.create<UIEvent>()
    private val uiEventSubscriptionKey: String by uniqueLazyKey()
    private val stateSubscriptionKey: String by uniqueLazyKey()
    private val viewEffectSubscriptionKey: String by uniqueLazyKey()
    /**
     * Shared by both sheet types; only one sheet is open at a time.
     */
    private val dialogSubscriptionKey: String by uniqueLazyKey()

    private lateinit var portfoliosRv: YRecyclerView
    private lateinit var addPortfolioBtn: View
    private lateinit var portfolioAdapter: PortfolioAdapter
    /**
     * The sheet currently shown, if any. handleViewEffect dismisses and replaces it, and
     * onDestroyView dismisses it.
     */
    private var portfoliosDialog: BaseBottomSheetDialog<*>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_portfolios_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before onActivityCreated, so portfolioAdapter exists when its click events are
        // merged there.
        initViews(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Repeated onActivityCreated calls get back the same instance from the activity's
            // store rather than a new one.
            portfoliosVm = ViewModelProvider(it.viewModelStore, vmFactory).get(PortfoliosViewModel::class.java)

            // Observed on the main thread because renderState touches views.
            addDisposable(
                    stateSubscriptionKey,
                    portfoliosVm.getPortfoliosState()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { state -> renderState(state) }
            )
            addDisposable(
                    viewEffectSubscriptionKey,
                    portfoliosVm.getViewEffect()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { effect -> handleViewEffect(effect) }
            )
            // No observeOn here, so the view model gets each event on the thread that emitted it.
            addDisposable(
                    uiEventSubscriptionKey,
                    uiEventProcessor.mergeWith(portfolioAdapter.getClickEvents())
                            .subscribe { event -> portfoliosVm.handleUIEvents(event) }
            )
        }
    }

    override fun onDestroyView() {
        // All four subscriptions end with the view, since their handlers reach views that are
        // about to go.
        clearDisposable(stateSubscriptionKey)
        clearDisposable(viewEffectSubscriptionKey)
        clearDisposable(uiEventSubscriptionKey)
        clearDisposable(dialogSubscriptionKey)
        portfoliosDialog?.dismiss()
        portfoliosDialog = null
        super.onDestroyView()
    }

    private fun initViews(view: View) {
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            uiEventProcessor.onNext(YUIEvent.Base(YUIEvent.BACK))
        }
        addPortfolioBtn = view.findViewById(R.id.add_portfolio_btn)
        addPortfolioBtn.setOnClickListener {
            uiEventProcessor.onNext(YUIEvent.Base(YUIEvent.PORTFOLIO_ADD_CLICK))
        }

        portfolioAdapter = PortfolioAdapter(
                layoutInflater,
                imageLoader as ImageLoaderProvider,
                R.layout.item_portfolio_field,
                R.layout.item_portfolio_gallery,
                R.layout.item_portfolio_gallery_photo_70
        )
        portfoliosRv = view.findViewById(R.id.portfolios_rv)
        portfoliosRv.recyclerView.layoutManager = LinearLayoutManager(context)
        portfoliosRv.recyclerView.setHasFixedSize(true)
        portfoliosRv.recyclerView.adapter = portfolioAdapter
        // Pull-to-refresh and the dummy's button both ask the view model for a refresh.
        portfoliosRv.setOnRefreshListener {
            uiEventProcessor.onNext(YUIEvent.Base(YUIEvent.REFRESH))
        }
        portfoliosRv.setDummyButtonListener {
            uiEventProcessor.onNext(YUIEvent.Base(YUIEvent.REFRESH))
        }
    }

    private fun renderState(state: PortfoliosState) {
        // The Dummy branch only shows the dummy. It does not stop the loader or the pull spinner;
        // a Loading state with isLoading false does that.
        when (state) {
            is PortfoliosState.Loading -> {
                // A pull-to-refresh already shows its own spinner, so the full-screen loader is
                // shown only without one.
                if (state.isLoading) {
                    if (!portfoliosRv.isRefreshing) showFullScreenLoading()
                } else {
                    // When loading ends, both spinners are cleared, whichever one was showing.
                    portfoliosRv.setRefreshing(false)
                    hideFullScreenLoading()
                }
                // Both loading branches hide the dummy, so a reload clears a dummy shown earlier.
                portfoliosRv.hideDummy()
            }
            is PortfoliosState.Data -> {
                portfolioAdapter.setData(state.data)
                portfoliosRv.hideDummy()
            }
            is PortfoliosState.Dummy -> portfoliosRv.showDummy(state.dummy)
        }
    }

    private fun handleViewEffect(effect: PortfoliosViewEffect) {
        // Without a context, as after the fragment detaches, the effect is dropped.
        val context = context ?: return
        when (effect) {
            is PortfoliosViewEffect.Toast -> showToast(effect.message)
            is PortfoliosViewEffect.ShowAddPortfolioButton ->
                addPortfolioBtn.visibility = if (effect.isVisible) View.VISIBLE else View.GONE
            is PortfoliosViewEffect.ActionAddPortfolio -> {
                // Dismissing first keeps at most one sheet open and keeps the field pointing at
                // the shown one.
                portfoliosDialog?.dismiss()
                portfoliosDialog = CategoriesBottomSheet(context, imageLoader as ImageLoaderProvider).also {
                    it.setItems(effect.list)
                    // Each chosen category goes to the view model as a CategoryBottomSheetClick
                    // carrying that category.
                    addDisposable(
                            dialogSubscriptionKey,
                            it.selectedObservable
                                    .subscribe { item ->
                                        portfoliosVm.handleUIEvents(YUIEvent.Click.CategoryBottomSheetClick(item.category))
                                    }
                    )
                    // Shown only after its items and the subscription are set, so no selection can
                    // come before the subscriber.
                    it.show()
                }
            }
            is PortfoliosViewEffect.ActionEditPortfolio -> {
                portfoliosDialog?.dismiss()
                // Same pattern as the categories sheet, but chosen actions go to handleAction, not
                // handleUIEvents.
                portfoliosDialog = ActionsBottomSheetDialog(context).also {
                    it.setItems(effect.list)
                    addDisposable(
                            dialogSubscriptionKey,
                            it.selectedObservable.subscribe { action -> portfoliosVm.handleAction(action) }
                    )
                    it.show()
                }
            }
        }
    }
}
