/*
 * Shows the delivery points of a view model as a list and passes a tapped point back to it.
 * onViewCreated wires up the list, subscribes to row clicks coming from the adapter, and
 * subscribes to the view model's screen data, adding both subscriptions to the fragment's
 * disposables. Screen data is handled on the main scheduler: an empty list shows a placeholder,
 * and otherwise the adapter is refilled. The view model belongs to the activity, so other
 * fragments of that activity share its state.
 */
package com.selmetec.youla.features.delivery.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.R
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.delivery.presentation.adapter.DeliveryPointAdapter
import com.selmetec.youla.features.delivery.presentation.model.DeliveryPointClick
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.models.delivery.DeliveryPointScreenData
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.design.view.recycler.layoutmanager.NpaLinearLayoutManager
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.vm.DeliveryPointViewModel
import javax.inject.Inject

class ListDeliveryPointFragment : BaseFragment(), Injectable {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DeliveryPointViewModel>
    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    /**
     * These three fields are only assigned in onViewCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: DeliveryPointViewModel
    private lateinit var recyclerView: YRecyclerView
    private lateinit var adapter: DeliveryPointAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_list_delivery_point, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.delivery_point_rv)
        adapter = DeliveryPointAdapter()

        recyclerView.apply {
            layoutManager = NpaLinearLayoutManager(requireContext())
            // Pull-to-refresh is turned off for the user, but its indicator is still driven from
            // code below as a loading spinner.
            swipeRefreshLayout.isEnabled = false
            // The qualified name picks the fragment's adapter field, because inside apply an
            // unqualified name resolves against the list view first.
            adapter = this@ListDeliveryPointFragment.adapter
        }

        // Scoping to requireActivity returns the same view model instance for every fragment of
        // this activity, and it outlives this fragment's view.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[DeliveryPointViewModel::class.java]

        // ofType drops every other UI event the adapter emits, so only row taps reach
        // onChooseDeliveryPoint.
        disposables += adapter.events.ofType(DeliveryPointClick::class.java)
            .map { it.point }
            .subscribe {
                viewModel.onChooseDeliveryPoint(it)
            }

        // The spinner starts at subscription and stops on the first emission. observeOn(main) is
        // needed because doOnNext and showScreenData both touch views.
        disposables += viewModel.screenDataObservable()
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { recyclerView.swipeRefreshLayout.isRefreshing = true }
            .doOnNext { recyclerView.swipeRefreshLayout.isRefreshing = false }
            .subscribe(::showScreenData)
    }

    private fun showScreenData(screenData: DeliveryPointScreenData) {
        // An empty list only swaps in the placeholder and leaves the adapter alone; setData would
        // also do nothing here, since displayedItems is null for an empty list.
        if (screenData.deliveryPointList.isEmpty()) {
            recyclerView.showDummy(
                EmptyDummyItem(com.selmetec.youla.base.design.R.drawable.pic_empty_delivery_info,
                    getString(R.string.no_delivery_points),
                    getString(R.string.no_delivery_points_description)))
        } else {
            recyclerView.hideDummy()
            // setData stores allowChoose before rebuilding the rows, so rows bound during this
            // refresh read the new flag.
            adapter.setData(screenData)
        }
    }
}
