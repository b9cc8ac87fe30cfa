/*
 * Shows a list of tariff packets and an action button, both driven by PacketsViewModel. The view
 * model pushes states that set the button's visibility and, in data states, the adapter's items.
 * User actions travel back the other way: a button click and every adapter event both go into
 * viewModel.accept. The adapter and view model are created in onCreate, before onViewCreated binds
 * the views to them.
 */
package com.selmetec.youla.tariff.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.fragments.BaseFragment
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.tariff.presentation.adapters.TariffAdapter
import com.selmetec.youla.tariff.presentation.viewmodels.PacketsViewModel
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.rx.SchedulersFactory

import javax.inject.Inject

class PacketsListFragment : BaseFragment(), Injectable {
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<PacketsViewModel>
    @Inject
    internal lateinit var schedulersFactory: SchedulersFactory
    @Inject
    internal lateinit var imageLoaderProvider: ImageLoaderProvider

    private lateinit var viewModel: PacketsViewModel
    private lateinit var adapter: TariffAdapter
    private lateinit var coordinator: ViewGroup
    private lateinit var recyclerView: RecyclerView
    private lateinit var actionBtn: Button
    private lateinit var actionBtnGradient: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is requested against the host activity, not this fragment. The !! throws
        // if onCreate runs while the fragment has no activity.
        viewModel = ViewModelRequest(viewModelFactory, PacketsViewModel::class.java).of(activity!!)
        // AsyncDifferConfig lets the adapter diff old and new item lists on a background thread,
        // using AdapterItemDiffItemCallback to match items.
        adapter = TariffAdapter(
            imageLoaderProvider,
            layoutInflater = layoutInflater,
            config = AsyncDifferConfig.Builder(AdapterItemDiffItemCallback()).build()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.packets_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        coordinator = view.findViewById(R.id.container)
        recyclerView = view.findViewById(R.id.recycler_view)
        actionBtn = view.findViewById(R.id.action_btn)
        actionBtnGradient = view.findViewById(R.id.btn_gradient_view)

        // The adapter is attached before subscribe() runs, so the first state emitted already has
        // a list to fill.
        recyclerView.adapter = adapter
        actionBtn.setOnClickListener {
            viewModel.accept(TariffUIEvent.CreatePacket())
        }

        subscribe()
    }

    private fun subscribe() {
        // State updates touch views, so they are moved to the main scheduler first. plusAssign
        // hands each subscription to the base fragment.
        plusAssign(viewModel.states.observeOn(schedulersFactory.main).subscribe { state ->
            actionBtn.visibility = if (state.showEditBtn) View.VISIBLE else View.GONE
            actionBtnGradient.visibility = if (!state.showEditBtn) View.GONE else View.VISIBLE

            // Only data states replace the list. Other states change just the button and its
            // gradient, which always share one visibility.
            state.doIfDataState {
                adapter.items = state.items
            }
        })

        // Adapter events are passed to the view model unchanged, the same way as the CreatePacket
        // click.
        plusAssign(adapter.events.subscribe {
            viewModel.accept(it)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
