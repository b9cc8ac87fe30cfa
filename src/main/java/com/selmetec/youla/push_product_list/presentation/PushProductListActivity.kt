/*
 * Shows a two-column grid of products in a pull-to-refresh list and connects it to
 * PushProductListViewModel. onCreate builds the views, grid layout and adapter, then subscribes:
 * view states go to handleState, and UI events merged with adapter events go into the view model's
 * accept. Refresh, Retry and Init are posted as UI events, service errors are displayed, and route
 * events open a product screen. The launching intent must carry a PushProductSource extra.
 */
package com.selmetec.youla.push_product_list.presentation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import com.selmetec.youla.R
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.feed.presentation.adapter.ProductListAdapter
import com.selmetec.youla.features.feed.presentation.ProductDiffItemCallback
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.models.YRouteEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.recommended_list.domain.RecommendedProductsInteractor
import com.selmetec.youla.utils.ViewType
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.view_model.ViewModelRequest
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.design.view.recycler.layoutmanager.NpaGridLayoutManager
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class PushProductListActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var interactor: RecommendedProductsInteractor
    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    @Inject
    lateinit var viewModelFactoryPush: ViewModelFactory<PushProductListViewModel>
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var executors: YExecutors

    private lateinit var viewModel: PushProductListViewModel
    private lateinit var adapter: ProductListAdapter
    private lateinit var layoutManager: GridLayoutManager
    lateinit var toolbar: Toolbar
    lateinit var recyclerView: YRecyclerView

    private val spanCount = 2

    /**
     * Reads the extra on first access, using the typed getParcelableExtra on API 33 and above and
     * the deprecated call below that. The key is the simple class name, the same key
     * createPushProductListActivityIntent writes. The !! throws if the extra is missing.
     */
    private val sourceLazy = lazy {
        when {
            Build.VERSION.SDK_INT >= 33 -> {
                intent.getParcelableExtra(
                    PushProductSource::class.simpleName,
                    PushProductSource::class.java
                )
            }
            else -> {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<PushProductSource>(PushProductSource::class.simpleName)
            }
        }!!
    }

    val source: PushProductSource
        get() = sourceLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_product_list)

        // Created before the toolbar is set up because the title comes from the view model. The
        // title is read only once here.
        viewModel = ViewModelRequest(viewModelFactoryPush, PushProductListViewModel::class.java)
            .of(this)

        toolbar = findViewById(R.id.toolbar)
        recyclerView = findViewById(R.id.recycler_view)

        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.title = viewModel.title

        recyclerView.isRefreshingEnabled = true
        recyclerView.setOnRefreshListener { postEvent(BaseUiEvent.Refresh()) }

        recyclerView.setDummyButtonListener { postEvent(BaseUiEvent.Retry()) }

        // Layout Managers:
        layoutManager = NpaGridLayoutManager(this, spanCount)
        // The lookup refers to the adapter before it is assigned, which works because getSpanSize
        // runs only at layout time.
        layoutManager.spanSizeLookup = createSpanSizeLookup()

        // Adapter:
        adapter = ProductListAdapter(
            LayoutInflater.from(this),
            imageLoader,
            ProductDiffItemCallback().toAsyncDiffConfig(executors.workerExecutor)
        )

        recyclerView.setDummyTopMargin(R.dimen.toolbar_height)

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        // Must come after the adapter is created because it subscribes to adapter.events. Init
        // carries the intent extras, or an empty Bundle when there are none, so the view model
        // never gets a null bundle.
        subscribeToViewModel()
        postEvent(BaseUiEvent.Init(intent.extras ?: Bundle()))
    }

    private fun createSpanSizeLookup(): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions out of range, or an empty adapter, take the full row width.
                if (position < 0 || adapter.itemCount == 0 || position >= adapter.itemCount) {
                    return layoutManager.spanCount
                }
                val itemViewType = adapter.getItemViewType(position)
                // With spanCount 2, each product cell takes 1 span so two share a row, while ERROR
                // and EMPTY items take both spans.
                return if (itemViewType != ViewType.ERROR && itemViewType != ViewType.EMPTY) {
                    1
                } else {
                    layoutManager.spanCount
                }
            }
        }
    }

    private fun subscribeToViewModel() {
        disposables += viewModel.viewStates
            .subscribe(::handleState)

        disposables += uiEvents.mergeWith(adapter.events)
            .subscribe(viewModel::accept)

        disposables += viewModel.getServiceEvents().subscribe(::handleServiceEvent)

        // Each route event is cast to ProductScreen, and its intent is executed with this
        // activity.
        disposables += viewModel.getRouteEvents().subscribe { event: RouteEvent ->
            (event as RouteEvent.ProductScreen).intent.execute(this)
        }
    }

    private fun handleState(state: PushProductListState) {
        showFullScreenLoading(state.isLoading)

        recyclerView.isRefreshing = state.isRefreshing

        // Both blocks never run together because doIfData requires error == null. When error is
        // null and items is empty, neither runs, so the dummy and the adapter keep their previous
        // content.
        state.doIfDummy { recyclerView.showDummy(state.error) }
        state.doIfData {
            recyclerView.hideDummy()
            adapter.items = state.items
        }
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // Only Error events are handled, and any other service event is ignored.
        when (event) {
            is Error -> displayError(event.throwable)
        }
    }

}
