/*
 * Shows a list of products to pick from and returns the picked product to the caller as an
 * activity result. onCreate inflates the layout, builds the adapter and view model, binds streams
 * and view listeners, then posts a created event carrying the input data. UI and adapter events go
 * to the view model as one stream. View states drive the list, refresh indicator, dummy
 * placeholder and create button. Route events finish the screen, return a result or open other
 * screens, and the extension at the end builds the launching intent.
 */
package com.selmetec.youla.choose_product

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.adapters.toAsyncDiffConfig
import com.selmetec.youla.choose_product.adapter.ChooseProductAdapter
import com.selmetec.youla.choose_product.contract.ChooseProductActivityResult
import com.selmetec.youla.choose_product.contract.ChooseProductInputData
import com.selmetec.youla.choose_product.events.ChooseProductRouteEvent
import com.selmetec.youla.choose_product.events.ChooseProductUiEvent
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.ktx.lazyNone
import com.selmetec.youla.views.TintToolbar
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.design.view.recycler.scrolllistener.PaginationScrollListener
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import android.content.Context

class ChooseProductActivity : BaseActivity(),
    HasAndroidInjector {
    @Inject
    lateinit var executors: YExecutors
    @Inject
    lateinit var imageLoader: ImageLoaderProvider
    @Inject
    internal lateinit var router: ChooseProductExternalRouter
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<ChooseProductViewModel>

    /**
     * Obtained from ViewModelProvider with the injected factory, so the instance is kept across
     * configuration changes.
     */
    private lateinit var viewModel: ChooseProductViewModel
    private lateinit var adapter: ChooseProductAdapter
    /**
     * Each view is looked up on first access, so none may be read before setContentView runs in
     * onCreate.
     */
    private val recyclerViewLazy = lazyNone { findViewById<YRecyclerView>(R.id.products_rv) }
    private val toolbarLazy = lazyNone { findViewById<TintToolbar>(R.id.toolbar) }
    private val createProductButtonLazy = lazyNone { findViewById<FooterButtonComponent>(R.id.create_product_btn) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_product)
        // The adapter must exist before bindStreams, which subscribes to its events. Its diffing
        // is configured with the worker executor.
        this.adapter = ChooseProductAdapter(
            imageLoader = imageLoader,
            diffConfig = AdapterItemDiffItemCallback().toAsyncDiffConfig(executors.workerExecutor)
        )
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)
            .get(ChooseProductViewModel::class.java)
        // Runs only after the adapter and view model are assigned, since it subscribes to both.
        bindStreams()
        setupViews()

        // API 33 added a typed getParcelableExtra, and older versions use the deprecated untyped
        // call, hence the suppression. Either returns null when the extra is absent, so the event
        // may carry null input.
        @Suppress("DEPRECATION")
        postEvent(
            ChooseProductUiEvent.ChooseProductActivityCreated(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        ChooseProductInputData::class.simpleName,
                        ChooseProductInputData::class.java
                    )
                } else {
                    intent.getParcelableExtra<ChooseProductInputData?>(
                        ChooseProductInputData::class.simpleName
                    )
                }
            )
        )
    }

    private fun setupViews() {
        recyclerView.run {
            val layoutManager = LinearLayoutManager(this@ChooseProductActivity)
            setLayoutManager(layoutManager)
            setAdapter(this@ChooseProductActivity.adapter)
            // The pagination listener's onLoadMore posts LoadMore so the view model can fetch
            // another page.
            recyclerView.addOnScrollListener(
                object : PaginationScrollListener(layoutManager) {
                    override fun onLoadMore() {
                        postEvent(BaseUiEvent.LoadMore())
                    }
                }
            )
            // Pull-to-refresh and the dummy's button both post the same Refresh event.
            setOnRefreshListener { postEvent(BaseUiEvent.Refresh()) }
            setDummyButtonListener {
                postEvent(BaseUiEvent.Refresh())
            }
        }
        toolbar.run {
            setNavigationOnClickListener {
                postEvent(BaseUiEvent.Back())
            }
        }
        createProductButton.run {
            setOnClickListener {
                postEvent(ChooseProductUiEvent.CreateProduct())
            }
        }
    }

    private fun bindStreams() {
        // Merges UI events with adapter events so the view model receives both through accept.
        disposables += uiEvents
            .mergeWith(adapter.events)
            .subscribe(viewModel::accept)

        // Each view state is applied in full: button visibility, refresh indicator, bottom
        // padding, list items and dummy.
        disposables += viewModel.viewStates
            .subscribe { viewState ->
                with(createProductButton) {
                    this.isVisible = viewState.isCreateProductBtnVisible
                }
                with(recyclerView) {
                    setRefreshing(viewState.isLoading)
                    // padding of the inner RecyclerView
                    with(recyclerView) {
                        updatePadding(bottom = viewState.recyclerBottomPadding)
                    }
                }
                adapter.setItems(viewState.data)
                // A non-null dummy is shown, and a null one hides any dummy shown by an earlier
                // state.
                if (viewState.dummy != null) {
                    recyclerView.showDummy(viewState.dummy)
                } else {
                    recyclerView.hideDummy()
                }
            }

        // Route events not matched by a branch below are ignored.
        disposables += viewModel.getRouteEvents()
            .subscribe { routeEvent: RouteEvent ->
                when (routeEvent) {
                    is BaseRouteEvent.Close -> {
                        finish()
                    }
                    is ChooseProductRouteEvent.ChooseProductResult -> {
                        // The result goes out as separate id, name and picture extras under shared
                        // keys and as the whole parcelable under its class simple name, so callers
                        // can read either form.
                        val intent = Intent().apply {
                            putExtra(
                                YIntent.ExtraKeys.PRODUCT_ID,
                                routeEvent.result.productId
                            )
                            putExtra(
                                YIntent.ExtraKeys.PRODUCT_NAME,
                                routeEvent.result.productName
                            )
                            putExtra(
                                YIntent.ExtraKeys.PRODUCT_PIC_URL,
                                routeEvent.result.productImg
                            )
                            putExtra(
                                ChooseProductActivityResult::class.simpleName,
                                routeEvent.result
                            )
                        }
                        // RESULT_OK is set before finish so the caller receives this intent.
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    is ChooseProductRouteEvent.PromoteActiveSellerProduct -> {
                        // Opens the promotion screen without calling finish, unlike the result
                        // branch.
                        router.showActiveSellerVasActivity(
                            context = this,
                            category = routeEvent.result.category,
                            subCategory = routeEvent.result.subCategory,
                            productId = routeEvent.result.productId,
                            productImg = routeEvent.result.productImg,
                            productName = routeEvent.result.productName,
                            productPrice = routeEvent.result.productPrice,
                            source = routeEvent.result.source
                        )
                    }
                    is ChooseProductRouteEvent.CreateProduct -> {
                        router.showTopCategoriesFragment(this)
                    }
                }
            }
    }

    /**
     * Getters resolve the lazy lookups, so each findViewById runs once.
     */
    private val createProductButton: FooterButtonComponent
        get() = createProductButtonLazy.value

    private val recyclerView: YRecyclerView
        get() = recyclerViewLazy.value

    private val toolbar: TintToolbar
        get() = toolbarLazy.value
}

/**
 * Uses the same simpleName key that onCreate reads. A null inputData is stored as a null extra,
 * which onCreate reads back as null.
 */
fun Context.createChooseProductActivity(
    inputData: ChooseProductInputData?
): Intent = Intent(this, ChooseProductActivity::class.java)
    .apply { putExtra(ChooseProductInputData::class.simpleName, inputData) }
