/*
 * Shows a store promo screen. A factory function packs a StorePromoEntity into the fragment's
 * arguments, and in onCreate the fragment hands those arguments to its view model as an Init
 * event. onViewCreated finds the views and sets up the subscriptions. Toolbar, button and adapter
 * events are merged and fed to the view model. View states update the button text and list items,
 * route events go to the router, and service events drive the loading overlay or error display.
 */
package com.selmetec.youla.store.store_promo.presentation.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.store.R
import com.selmetec.youla.store.store_promo.domain.StorePromoEntity
import com.selmetec.youla.store.store_promo.presentation.adapter.StorePromoAdapter
import com.selmetec.youla.store.store_promo.presentation.model.StorePromoUiEvent
import com.selmetec.youla.store.store_promo.presentation.view_model.StorePromoViewModel
import com.selmetec.youla.store.store_promo.presentation.view_state.StorePromoViewState
import com.selmetec.youla.store.store_promo.router.StorePromoRouter
import javax.inject.Inject

/**
 * The entity is stored under the class's simple name as key, so any code reading it back from the
 * arguments must use the same key.
 */
fun createStorePromoFragment(
    entity: StorePromoEntity
) = StorePromoFragment().apply {
    val args = Bundle()
    args.putParcelable(StorePromoEntity::class.simpleName, entity)

    arguments = args
}

class StorePromoFragment : BaseFragment(R.layout.store_promo_fragment),
    Injectable {

    @Inject
    lateinit var executors: YExecutors

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StorePromoViewModel>

    @Inject
    lateinit var router: StorePromoRouter

    /**
     * Lazy so that executors is read only on first use, after injection has filled it, rather than
     * at construction.
     */
    private val adapter by lazy {
        StorePromoAdapter(executors.workerExecutor)
    }

    private lateinit var viewModel: StorePromoViewModel
    private lateinit var listRv: RecyclerView
    private lateinit var button: ButtonComponent
    private lateinit var overlayView: View
    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from this fragment's viewModelStore, so it can outlive a view
        // recreation, while Init is sent again on every onCreate with the current arguments.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)
            .get(StorePromoViewModel::class.java)
        viewModel.accept(
            BaseUiEvent.Init(
                requireArguments()
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listRv = view.findViewById(R.id.list_rv)
        listRv.setHasFixedSize(true)
        listRv.adapter = adapter

        button = view.findViewById(R.id.action_bc)
        button.setOnClickListener {
            // The activity result is set before the click event is posted, so it is already
            // RESULT_OK by the time the view model and router react.
            requireActivity().setResult(Activity.RESULT_OK)
            postEvent(StorePromoUiEvent.ActionButtonClick())
        }
        overlayView = view.findViewById(R.id.overlay_v)
        toolbar = view.findViewById(R.id.toolbar_view)
        toolbar.setNavigationOnClickListener {
            postEvent(BaseUiEvent.Back())
        }
        toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
        view.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        disposables += viewModel.viewStates
            .distinctUntilChanged()
            .subscribe(this::handleState)
        disposables += uiEvents
            .mergeWith(adapter.events)
            .subscribe(viewModel::accept)
        disposables += viewModel.getRouteEvents()
            .subscribe(router::accept)
        disposables += viewModel.getServiceEvents()
            .subscribe(this::handleServiceEvent)
    }

    private fun handleState(state: StorePromoViewState) {
        button.updateText(state.buttonText)
        adapter.items = state.items
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // Only Loading and Error are handled; any other service event is ignored.
        when (event) {
            is Loading -> showFullScreenLoading(event.isLoading)
            is Error -> displayLoadingError(event.throwable)
            else -> Unit
        }
    }

}
