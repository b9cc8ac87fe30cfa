/*
 * Shows products from a push source as a two-column grid that a view model drives through Rx
 * streams. onCreate gets the view model first, because the toolbar title comes from it. It then
 * sets up the toolbar and list, and subscribes to every view model stream before it posts the Init
 * event with the intent extras. Refresh, retry and adapter gestures go to the view model as
 * events. States, service errors and routes come back to handleState, displayError and navigation.
 * createPushProductListActivityIntent writes the extras under the same class-name keys the
 * activity reads.
 */
package com.selmetec.youla.features.push_product_list.presentation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.view.recycler.layoutmanager.NpaGridLayoutManager
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.feed.presentation.ProductDiffItemCallback
import com.selmetec.youla.features.feed.presentation.adapter.ProductListAdapter
import com.selmetec.youla.features.push_product_list.domain.PushProductListParams
import com.selmetec.youla.features.recommended_list.domain.RecommendedProductsInteractor
import com.selmetec.youla.main.navigation.YRouteEvent
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.utils.ViewType
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class PushProductListActivity : BaseActivity(), HasAndroidInjector {

    /**
     * The source is read from the intent on first access. API 33 and above use the typed overload,
     * and older releases use the generic one. The !! throws if no extra is stored under the
     * PushProductSource simple-name key.
     */
    private val sourceLazy = lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(PushProductSource::class.simpleName, PushProductSource::class.java)!!
        } else {
            intent.getParcelableExtra<PushProductSource>(PushProductSource::class.simpleName)!!
        }
    }
    val source: PushProductSource by sourceLazy

    /**
     * Ordinary product cells take one of these two columns, and error or empty rows take both.
     */
    private val spanCount: Int = 2

    @Inject
    lateinit var interactor: RecommendedProductsInteractor

    @Inject
    lateinit var executors: YExecutors

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var viewModelFactoryPush: ViewModelFactory<PushProductListViewModel>

    private lateinit var viewModel: PushProductListViewModel
    private lateinit var adapter: ProductListAdapter
    private lateinit var layoutManager: GridLayoutManager

    lateinit var toolbar: Toolbar
    lateinit var recyclerView: YRecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_product_list)
        viewModel = ViewModelRequest(
            viewModelFactoryPush,
            PushProductListViewModel::class.java
        ).of(this)

        toolbar = findViewById(R.id.toolbar)
        recyclerView = findViewById(R.id.recycler_view)

        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.title = viewModel.getTitle()

        recyclerView.setRefreshingEnabled(true)
        recyclerView.setOnRefreshListener { postEvent(BaseUiEvent.Refresh()) }
        recyclerView.setDummyButtonListener { postEvent(BaseUiEvent.Retry()) }

        // The layoutManager field must be assigned before the lookup runs, because the lookup
        // reads its spanCount.
        layoutManager = NpaGridLayoutManager(this, spanCount)
        layoutManager.spanSizeLookup = createSpanSizeLookup()
        // Item diffs are computed on the worker executor rather than on the main thread.
        adapter = ProductListAdapter(
            LayoutInflater.from(this),
            imageLoader,
            ProductDiffItemCallback().toAsyncDiffConfig(executors.workerExecutor)
        )

        // dimension resource id used as the dummy's top margin
        recyclerView.setDummyTopMargin(R.dimen.empty_margin)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)

        // The app bar takes only the top inset and the inner list only the bottom one.
        findViewById<View>(R.id.appBar).applyInsets(sides = InsetsSides.TOP_ONLY)
        recyclerView.recyclerView.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        subscribeToViewModel()

        // An empty Bundle stands in when the intent has no extras, so Init always carries a
        // non-null bundle.
        postEvent(BaseUiEvent.Init(intent.extras ?: Bundle()))
    }

    private fun createSpanSizeLookup(): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            /**
             * Positions outside the adapter, or an empty adapter, get the full width without
             * asking for a view type. For example, with 2 spans a product at position 3 gets 1
             * span (half width), while an ERROR or EMPTY row gets 2.
             */
            override fun getSpanSize(position: Int): Int = when {
                position < 0 || adapter.itemCount == 0 || position >= adapter.itemCount -> layoutManager.spanCount
                else -> when (adapter.getItemViewType(position)) {
                    ViewType.ERROR,
                    ViewType.EMPTY -> layoutManager.spanCount

                    else -> 1
                }
            }
        }
    }

    private fun subscribeToViewModel() {
        disposables +=
            viewModel.viewStates.subscribe(::handleState)

        // Screen events and adapter events merge into one stream, so the view model receives both
        // through accept.
        disposables +=
            uiEvents.mergeWith(adapter.events)
                .subscribe(viewModel::accept)

        disposables +=
            viewModel.getServiceEvents()
                .subscribe(::handleServiceEvent)

        // Each route event is cast to ProductScreen, so any other route type emitted here would
        // throw.
        disposables +=
            viewModel.getRouteEvents()
                .subscribe { (it as YRouteEvent.ProductScreen).intent.execute(this) }
    }

    private fun handleState(state: PushProductListState) {
        showFullScreenLoading(state.isLoading)
        recyclerView.setRefreshing(state.isRefreshing)

        // A dummy state shows the error placeholder. A data state hides it and hands the items to
        // the adapter.
        state.doIfDummy { recyclerView.showDummy(state.error) }
        state.doIfData {
            recyclerView.hideDummy()
            adapter.setItems(state.items)
        }
    }

    private fun handleServiceEvent(serviceEvent: ServiceEvent) {
        // Only Error events reach the user, and other service events are ignored.
        if (serviceEvent is Error) {
            displayError(serviceEvent.throwable)
        }
    }
}

fun Context.createPushProductListActivityIntent(
    source: PushProductSource,
    params: PushProductListParams = PushProductListParams(),
): Intent {
    // The class simple names serve as the extra keys, matching what sourceLazy reads. The
    // Parcelable cast selects that putExtra overload for the source.
    return Intent(this, PushProductListActivity::class.java)
        .putExtra(PushProductListParams::class.simpleName, params)
        .putExtra(PushProductSource::class.simpleName, source as Parcelable)
}
