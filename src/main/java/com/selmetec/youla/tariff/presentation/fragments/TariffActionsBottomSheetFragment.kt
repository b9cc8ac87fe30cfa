/*
 * Shows a bottom sheet of tariff actions to choose from, wiring a list adapter to a view model
 * shared through the activity. In onCreate the adapter's events flow into the view model, view
 * states flow back to the adapter on the main scheduler, and route events go to the router.
 * onViewCreated then attaches the adapter to the RecyclerView and sends an Init event built from
 * the fragment arguments. Because the adapter exists from onCreate, states that arrive before the
 * view exists still reach it.
 */
package com.selmetec.youla.tariff.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.BundleFactory
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.payment_services.domain.model.TariffActionChoice
import com.selmetec.youla.tariff.domain.router.ChargedServicesListRouter
import com.selmetec.youla.tariff.models.domain.TariffActionsInitData
import com.selmetec.youla.tariff.presentation.adapters.TariffActionsAdapter
import com.selmetec.youla.tariff.presentation.viewmodels.TariffActionsBottomSheetViewModel
import com.selmetec.youla.tariff.presentation.viewmodels.TariffActionsBottomSheetViewState
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Фрагмент для отображения набора действий к выбору с тарифом.
 */
class TariffActionsBottomSheetFragment : BaseFragment(R.layout.tariff_bottom_sheet_actions), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TariffActionsBottomSheetViewModel>

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var workExecutor: Executor

    @Inject
    lateinit var router: ChargedServicesListRouter

    @Inject
    lateinit var bundleFactory: BundleFactory

    private lateinit var viewModel: TariffActionsBottomSheetViewModel
    private lateinit var recyclerView: RecyclerView

    private lateinit var adapter: TariffActionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity's store, so the same instance outlives this fragment and is
        // shared with anything else in that activity that asks for this class.
        viewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(TariffActionsBottomSheetViewModel::class.java)
        adapter = TariffActionsAdapter(workExecutor)

        disposables += adapter
                .events
                .subscribe(viewModel)

        // Switched to the main scheduler because applyState updates the adapter, which must happen
        // on the UI thread.
        disposables += viewModel.viewStates
                .observeOn(schedulersFactory.main)
                .subscribe { state -> applyState(state) }

        disposables += viewModel.getRouteEvents()
                .subscribe(router)
    }

    private fun applyState(state: TariffActionsBottomSheetViewState) {
        adapter.setItems(state.actions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            addItemDecoration(DividerItemDecorator(com.selmetec.youla.base.design_resources.R.drawable.layer_divider_horizontal_offset_16))
            // The qualified this is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@TariffActionsBottomSheetFragment.adapter
        }

        // Init is sent on each view creation, so a recreated view sends it again. Missing
        // arguments become an empty type and an empty choice list, while the price set and tariff
        // ids may stay null.
        viewModel.accept(BaseUiEvent.Init(bundleFactory.create(
            obj = TariffActionsInitData(
            type = requireArguments().getString("y_extra_key_interactor_type").orEmpty(),
            choiceActions = requireArguments().getParcelableArrayList<TariffActionChoice>("tariff_choices_data_extra").orEmpty(),
            priceSetId = requireArguments().getString("tariff_price_set_data_extra"),
            tariffId = requireArguments().getString("tariff_id_data_extra")
        ))))
    }
}
