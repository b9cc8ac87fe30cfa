/*
 * Hosts the portfolio settings screen for one category. It builds the list adapter when the view
 * is created. Once the activity exists, it binds the activity-scoped PortfolioVm. User input
 * (toolbar back, retry on the error dummy, adapter clicks) flows as UIEvents through
 * uiEventProcessor into the view model. The view model's view states drive the loader, the list
 * data and the error dummy, and its view effects go to PortfolioViewEffectConsumer. The category
 * id and name come from the arguments written by getInstance.
 */
package com.selmetec.youla.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.R
import com.selmetec.youla.adapters.PortfolioAdapter
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.bottom_sheets.BaseBottomSheetDialog
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.delegates.LoadingDelegate
import com.selmetec.youla.utils.ktx.uniqueLazyKey
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.vm.PortfolioVm
import io.reactivex.processors.PublishProcessor
import kotlinx.android.synthetic.main.fragment_portfolio_settings.*
import javax.inject.Inject

class PortfolioSettingsFragment : BaseFragment(), Injectable {

    /**
     * Used only in onActivityCreated to obtain PortfolioVm.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PortfolioVm>
    /**
     * Assigned only inside onActivityCreated when an activity is attached;
     * PortfolioViewEffectConsumer also reads it for dialog callbacks.
     */
    internal lateinit var portfolioVm: PortfolioVm
    @Inject
    lateinit var imageLoader: ImageLoaderProvider
    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    /**
     * Single entry point for UI events from this fragment and from PortfolioViewEffectConsumer; a
     * PublishProcessor delivers only to current subscribers, so events emitted before the view
     * model subscribes are lost.
     */
    internal val uiEventProcessor: PublishProcessor<UIEvent> =
            PublishProcessor.create<UIEvent>()
    /**
     * Keys under which the matching subscriptions are registered with addDisposable and later
     * removed with clearDisposable.
     */
    private val uiEventSubscriptionKey: String by uniqueLazyKey()
    private val viewStateSubscriptionKey: String by uniqueLazyKey()
    private val viewEffectsSubscriptionKey: String by uniqueLazyKey()
    private lateinit var portfolioAdapter: PortfolioAdapter
    /**
     * The bottom sheet most recently shown by the view-effect consumer, kept so the next sheet can
     * dismiss it first.
     */
    internal var portfoliosDialog: BaseBottomSheetDialog<*>? = null
    /**
     * Shared by both bottom sheet kinds for their selection subscription.
     */
    internal val dialogSubscriptionKey: String by uniqueLazyKey()

    companion object {
        // The name may be null; onActivityCreated then leaves the toolbar title unchanged, while
        // the id is what triggers PortfolioSettingsCreated.
        fun getInstance(categoryId: String, categoryName : String?): PortfolioSettingsFragment {
            val fragment = PortfolioSettingsFragment()
            val args = Bundle()
            args.putString(YIntent.ExtraKeys.CATEGORY_ID, categoryId)
            args.putString(YIntent.ExtraKeys.CATEGORY_NAME, categoryName)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_portfolio_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before onActivityCreated, so portfolioAdapter is already initialised when that
        // method merges its click events; reversing the order would hit an uninitialised lateinit.
        initViews()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no attached activity nothing below runs and portfolioVm stays unassigned.
        activity?.let {
            // Scoped to the activity's ViewModelStore, so the instance outlives this fragment's
            // view and is shared with other fragments of the same activity.
            portfolioVm = ViewModelProvider(it.viewModelStore, viewModelFactory).get(PortfolioVm::class.java)

            toolbar.setNavigationOnClickListener {
                uiEventProcessor.onNext(YUIEvent.Base(YUIEvent.BACK))
            }
            addDisposable(
                    viewStateSubscriptionKey,
                    portfolioVm.getViewState()
                            .observeOn(schedulersFactory.main)
                            .subscribe { viewState ->
                                when (viewState) {
                                    is PortfolioVm.PortfolioViewState.Loading -> {
                                        // The full-screen loader is toggled only if the activity
                                        // implements LoadingDelegate; either way the error dummy
                                        // is hidden.
                                        if (viewState.isLoading) {
                                            (activity as? LoadingDelegate)?.showFullScreenLoading()
                                        } else {
                                            (activity as? LoadingDelegate)?.hideFullScreenLoading()
                                        }
                                        portfolio_rv.hideDummy()
                                    }
                                    is PortfolioVm.PortfolioViewState.Data -> {
                                        // A null data payload keeps whatever the adapter already
                                        // shows.
                                        viewState.data?.let { portfolioAdapter.setData(it) }
                                        portfolio_rv.hideDummy()
                                    }
                                    is PortfolioVm.PortfolioViewState.Error -> {
                                        // Errors only show the dummy; the loader state is left as
                                        // the last Loading state set it.
                                        portfolio_rv.showDummy(viewState.dummy)
                                    }
                                }
                            }
            )
            // The consumer gets the activity for building dialogs and this fragment for its
            // processor, view model and dialog fields.
            addDisposable(
                    viewEffectsSubscriptionKey,
                    portfolioVm.getViewEffects()
                            .observeOn(schedulersFactory.main)
                            .subscribe(PortfolioViewEffectConsumer(it, this))
            )
            // Must be subscribed before the onNext below, otherwise the PublishProcessor would
            // drop PortfolioSettingsCreated; the view model receives both fragment events and
            // adapter clicks.
            uiEventProcessor.mergeWith(portfolioAdapter.getClickEvents())
                    .subscribe(portfolioVm)
                    .also { addDisposable(
                            uiEventSubscriptionKey,
                            it
                    ) }
            // Here it is the category id; without one no PortfolioSettingsCreated event is sent.
            arguments?.getString(YIntent.ExtraKeys.CATEGORY_ID)?.let {
                uiEventProcessor.onNext(
                        YUIEvent.PortfolioSettingsCreated(
                                it
                        )
                )
            }
            arguments?.getString(YIntent.ExtraKeys.CATEGORY_NAME)?.let {
                toolbar.title = it
            }
        }
    }

    /**
     * Clears the three subscriptions made in onActivityCreated before the base teardown.
     */
    override fun onDestroyView() {
        clearDisposable(viewStateSubscriptionKey)
        clearDisposable(viewEffectsSubscriptionKey)
        clearDisposable(uiEventSubscriptionKey)
        super.onDestroyView()
    }

    private fun initViews() {
        // One adapter with separate layouts for plain fields, galleries and gallery photos.
        portfolioAdapter = PortfolioAdapter(
                layoutInflater,
                imageLoader,
                R.layout.item_portfolio_field,
                R.layout.item_portfolio_gallery,
                R.layout.item_portfolio_gallery_photo_70
        )
        portfolio_rv.recyclerView.layoutManager = LinearLayoutManager(context)
        portfolio_rv.recyclerView.setHasFixedSize(true)
        portfolio_rv.recyclerView.adapter = portfolioAdapter
        // Pull-to-refresh is off, so reloading happens only through the dummy's button, which
        // emits RETRY.
        portfolio_rv.setRefreshingEnabled(false)
        portfolio_rv.setDummyButtonListener {
            uiEventProcessor.onNext(YUIEvent.Base(YUIEvent.RETRY))
        }
    }
}
