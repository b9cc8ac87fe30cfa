/*
 * Shows a screen with a list of promotion cards, a footer action button and a toolbar whose icon
 * depends on the input data in the start intent. onCreate gets the view model, builds the views
 * and subscribes to the streams, then posts an Init action with that input data, so the uiEvents
 * subscription already exists when Init is sent. Button clicks become UI actions posted as events.
 * Adapter events go to the view model, except smooth-scroll requests, which are handled here. View
 * states and route events come back on the main scheduler to handleState and the router.
 */
package com.selmetec.youla.active_seller_vas.presentation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.adapter.VasPromotionAdapter
import com.selmetec.youla.adapter.VasUIEvent
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.item_decorators.HorizontalOffsetItemDecoration
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.payments.SpreadingFeature
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.utils.ViewType
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.getDpToPx
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.view_model.ViewModelRequest
import com.selmetec.youla.presentation.view.YRecyclerView
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class ActiveSellerVasActivity : BaseActivity(R.layout.vas_activity_active_seller),
    HasAndroidInjector,
    SpreadingFeature {
    @Inject
    lateinit var executors: YExecutors
    @Inject
    lateinit var imageLoader: ImageLoaderProvider
    @Inject
    internal lateinit var router: ActiveSellerVasRouter
    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<ActiveSellerVasViewModel>
    private lateinit var viewModel: ActiveSellerVasViewModel


    private lateinit var adapter: VasPromotionAdapter
    private lateinit var toolbar: Toolbar
    private lateinit var yRecyclerView: YRecyclerView
    private lateinit var recyclerView: RecyclerView
    private lateinit var footerButton: FooterButtonComponent
    private lateinit var actionButton: ButtonComponent

    /**
     * While loading, only the full-screen loader changes. Otherwise a non-null dummyItem replaces
     * the list. With no dummy, the list is updated and the action button is enabled only for a
     * non-empty items list, so zero items leaves it disabled. While a dummy shows, the button and
     * the list keep their previous state.
     */
    internal fun handleState(state: ActiveSellerVasViewState) {
        showFullScreenLoading(state.isLoading)
        if (state.isLoading) return
        if (state.dummyItem != null) {
            yRecyclerView.showDummy(state.dummyItem)
        } else {
            yRecyclerView.hideDummy()
            actionButton.setEnabled(state.items.isNotEmpty())
            adapter.setItems(state.items)
        }
    }

    /**
     * Reads the input data under the class's simple name, the same key
     * createActiveSellerVasActivity writes, and the non-null assertion throws if the activity was
     * started without it. BACK selects the back arrow, and any other toolbarIcon value selects the
     * close icon.
     */
    private fun initViews() {
        // API 33 and above use the typed getParcelableExtra overload, while older versions fall
        // back to the generic one.
        val inputData: ActiveSellerVasInputData? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    ActiveSellerVasInputData::class.simpleName,
                    ActiveSellerVasInputData::class.java
                )
            } else {
                intent.getParcelableExtra<ActiveSellerVasInputData>(ActiveSellerVasInputData::class.simpleName)
            }
        val toolbarIconRes = if (inputData!!.toolbarIcon == ActiveSellerVasToolbarIcon.BACK) {
            com.selmetec.youla.base.design.R.drawable.ic_back_24_accent
        } else {
            com.selmetec.youla.base.design.R.drawable.ic_close
        }

        // These lateinit fields must be bound before setupRecyclerView and setClickListeners,
        // which use them.
        toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationIcon(toolbarIconRes)
        yRecyclerView = findViewById(R.id.recycler_view)
        recyclerView = yRecyclerView.recyclerView
        footerButton = findViewById(R.id.action_btn)
        actionButton = footerButton.button
        setupRecyclerView()
        setClickListeners()
    }

    /**
     * Each listener only posts a fresh UI action. Through the uiEvents subscription, the view
     * model does the handling.
     */
    private fun setClickListeners() {
        toolbar.setNavigationOnClickListener { onBackClick() }
        actionButton.setOnClickListener { onPromoteClick() }
        yRecyclerView.setDummyButtonListener { onRefreshClick() }
    }

    private fun onBackClick() {
        postEvent(ActiveSellerVasUiAction.Back())
    }

    private fun onPromoteClick() {
        postEvent(ActiveSellerVasUiAction.Promote())
    }

    private fun onRefreshClick() {
        postEvent(ActiveSellerVasUiAction.Refresh())
    }

    /**
     * The decoration gives VAS_PROMOTION_CARD items an offset pair of 4 dp and 12 dp, converted to
     * pixels. Pull-to-refresh is turned off, so a refresh comes only from the dummy button.
     */
    private fun setupRecyclerView() {
        adapter = VasPromotionAdapter(
            executors.workerExecutor,
            imageLoader,
        )
        recyclerView.addItemDecoration(
            HorizontalOffsetItemDecoration(
                mapOf(
                    setOf(ViewType.VAS_PROMOTION_CARD) to (getDpToPx(4) to getDpToPx(
                        12
                    ))
                )
            )
        )
        yRecyclerView.setRefreshingEnabled(false)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.setAdapter(adapter)
    }

    private fun subscribe() {
        // A SmoothScroll event scrolls the list vertically by event.dy without reaching the view
        // model. Every other adapter event is cast to UIEvent and passed on.
        disposables += adapter.events
            .subscribe { event ->
                if (event is VasUIEvent.SmoothScroll) {
                    recyclerView.smoothScrollBy(0, event.dy)
                } else {
                    viewModel.accept(event as UIEvent?)
                }
            }

        disposables += uiEvents.subscribe(
            viewModel::accept
        )

        // States are observed on the main scheduler because handleState changes views.
        disposables += viewModel.viewStates
            .observeOn(schedulersFactory.main)
            .subscribe(::handleState)

        disposables += viewModel.getRouteEvents()
            .observeOn(schedulersFactory.main)
            .subscribe(router::accept)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before subscribe reads it. initViews must also run before
        // subscribe, because subscribe uses the adapter built in setupRecyclerView.
        viewModel = ViewModelRequest(viewModelFactory, ActiveSellerVasViewModel::class.java).of(this)
        initViews()
        subscribe()
        // Reads the input again with the same key. If it were absent, the assertion in initViews
        // would already have thrown.
        val activeSellerVasInputData: ActiveSellerVasInputData? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    ActiveSellerVasInputData::class.simpleName,
                    ActiveSellerVasInputData::class.java
                )
            } else {
                intent.getParcelableExtra<ActiveSellerVasInputData>(ActiveSellerVasInputData::class.simpleName)
            }

        postEvent(
            ActiveSellerVasUiAction.Init(
                activeSellerVasInputData!!
            )
        )
    }
}

/**
 * Builds the start intent and stores the input data under the class's simple name, the key the
 * activity reads back.
 */
fun createActiveSellerVasActivity(
    context: Context,
    activeSellerVasInputData: ActiveSellerVasInputData
): Intent {
    val intent = Intent(context, ActiveSellerVasActivity::class.java)
    intent.putExtra(ActiveSellerVasInputData::class.simpleName, activeSellerVasInputData)
    return intent
}
