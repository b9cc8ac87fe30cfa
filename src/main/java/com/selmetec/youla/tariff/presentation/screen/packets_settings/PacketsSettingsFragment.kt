/*
 * Shows the package settings screen, with a toolbar, an offer block, a list of settings items and
 * an action button, all driven by a PacketsSettingsViewModel taken from the host activity's store.
 * Clicks from the toolbar, the button, the adapter and the offer view holder all go into
 * viewModel.accept. Rendered state comes back through viewModel.states on the main scheduler.
 * onCreate must run before onViewCreated, because the view wiring uses the view model and adapter
 * created there. View subscriptions last until the view is destroyed.
 */
package com.selmetec.youla.tariff.presentation.screen.packets_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.tariff.presentation.screen.tariff_settings.TariffSettingsAdapter
import com.selmetec.youla.tariff.presentation.viewholders.TariffOffertViewHolder
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.views.TintToolbar
import com.selmetec.youla.adapters.UIEvent
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Builds the fragment with its argument bundle. The key must match the one read in
 * PacketsSettingsViewModel.init, where a missing key reads as false.
 */
fun createPacketsSettingsFragment(enableChangeParams: Boolean): PacketsSettingsFragment {
    return PacketsSettingsFragment().apply {
        arguments = Bundle().apply {
            putBoolean("y_extra_key_package_settings_enable_change_params", enableChangeParams)
        }
    }
}

class PacketsSettingsFragment : Fragment(), Injectable {

    /**
     * Holds the view-bound subscriptions. It is cleared in onDestroyView rather than disposed, so
     * it can take new subscriptions when the view is recreated.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Carries events from the offer view holder to the view model; see subscribe.
     */
    private val processor: PublishProcessor<UIEvent> = PublishProcessor.create()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PacketsSettingsViewModel>

    @Inject
    lateinit var imageLoaderProvider: ImageLoaderProvider

    @Inject
    lateinit var workExecutor: Executor
    
    @Inject
    lateinit var schedulersFactory: SchedulersFactory


    private lateinit var viewModel: PacketsSettingsViewModel

    private lateinit var recyclerView: RecyclerView
    private lateinit var toolbar: TintToolbar
    private lateinit var offerViewHolder: TariffOffertViewHolder

    private lateinit var actionBtn: Button
    private lateinit var actionBtnGroup: Group

    private lateinit var adapter: TariffSettingsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity's store, so the instance outlives this fragment's view and is
        // shared with anything else in that activity that asks for the same class.
        viewModel = ViewModelProvider(activity!!.viewModelStore, viewModelFactory)
                .get(PacketsSettingsViewModel::class.java)

        adapter = TariffSettingsAdapter(layoutInflater, imageLoaderProvider, workExecutor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tariff_fragment_packets_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar_view)
        recyclerView = view.findViewById(R.id.recycler_view)
        actionBtn = view.findViewById(R.id.action_btn)
        actionBtnGroup = view.findViewById(R.id.action_btn_group)
        // The offer view holder is built over the whole fragment view and pushes its events into
        // processor.
        offerViewHolder = TariffOffertViewHolder(view, processor)

        toolbar.setTitle(R.string.packets_package_settings)
        actionBtn.setText(R.string.packets_package_settings_action)

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        toolbar.setNavigationOnClickListener {
            viewModel.accept(TariffUIEvent.Back)
        }


        actionBtn.setOnClickListener {
            viewModel.accept(TariffUIEvent.AcceptEdit())
        }

        // Subscribing before init gives the first state from load a listener. The view model's
        // BehaviorProcessor would replay the latest state to a later subscriber anyway.
        subscribe()

        // Runs on every view creation, so a recreated view triggers a fresh load. The !! fails if
        // the fragment was created without arguments, as happens when
        // createPacketsSettingsFragment is not used.
        viewModel.init(arguments!!)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
    }

    private fun subscribe() {
        compositeDisposable += viewModel.states
                .observeOn(schedulersFactory.main)
                .subscribe { state ->
                    state.items?.let {
                        // A state with null items is ignored, such as the empty one the view model
                        // emits when loading fails, so the last rendered content stays on screen.
                        // The action button group is shown only when the list has at least one
                        // item, and the offer block is rebound only when the state carries an
                        // offer.
                        actionBtnGroup.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                        state.offerItem?.let { offerViewHolder.bind(it) }
                        adapter.setItems(state.items) {}
                    }
                }
        // Events from list items go straight to the view model, the same as toolbar and button
        // clicks.
        compositeDisposable += adapter.events
                .subscribe {
                    viewModel.accept(it)
                }

        compositeDisposable += processor
                .subscribe {
                    viewModel.accept(it)
                }
    }
}
