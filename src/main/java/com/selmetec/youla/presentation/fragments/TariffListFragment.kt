/*
 * Shows a list of tariffs with a toolbar and an edit button, driven by states from a
 * TariffViewModel. onCreateView binds the views, then onActivityCreated obtains the view model,
 * wires the clicks, creates the adapter and subscribes. States carrying data go through
 * calculateDiff, so the adapter gets a DiffUtil result together with the new items. Other states
 * are observed on the main scheduler without a diff. Both subscriptions are handed to the host's
 * DisposableDelegate, which onAttach requires, and adapter events are passed back to the view
 * model.
 */
package com.selmetec.youla.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.TariffFeature
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.TariffEvent
import com.selmetec.youla.presentation.adapters.TariffAdapter
import com.selmetec.youla.presentation.diff.TariffDiffUtils
import com.selmetec.youla.presentation.viewmodels.TariffViewModel
import com.selmetec.youla.presentation.viewmodels.TariffViewState
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.ErrorDelegate
import com.selmetec.youla.utils.delegates.LoadingDelegate
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import javax.inject.Inject

class TariffListFragment : Fragment(), Injectable, TariffFeature {

    private lateinit var coordinator: ViewGroup
    private lateinit var toolbarView: Toolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var actionBtn: Button
    /**
     * Shown or hidden as a whole on every state, according to showEditBtn.
     */
    internal lateinit var actionBtnGroup: Group

    private lateinit var viewModel: TariffViewModel
    internal lateinit var adapter: TariffAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TariffViewModel>

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var imageLoaderProvider: ImageLoaderProvider

    /**
     * Set in onAttach and dereferenced with !! in subscribe, so attach must come before
     * onActivityCreated, which the fragment lifecycle provides.
     */
    private var disposableDelegate: DisposableDelegate? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.tariff_list_fragment, container, false).apply {
            coordinator = findViewById(R.id.container)
            toolbarView = findViewById(R.id.toolbar)
            recyclerView = findViewById(R.id.recycler_view)
            actionBtn = findViewById(R.id.action_btn)
            actionBtnGroup = findViewById(R.id.action_btn_group)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Requested against the host activity rather than this fragment.
        viewModel = ViewModelRequest(viewModelFactory, TariffViewModel::class.java)
                .of(activity!!)

        toolbarView.setTitle(R.string.tariff_activity_title)
        toolbarView.setNavigationOnClickListener { activity!!.onBackPressed() }

        actionBtn.setOnClickListener {
            viewModel.handleEvent(TariffEvent.EditTariff())
        }

        // Must be created before subscribe, since calculateDiff reads its current items and the
        // second subscription reads its events.
        adapter = TariffAdapter(layoutInflater, imageLoaderProvider)
        recyclerView.adapter = adapter

        subscribe()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without DisposableDelegate fails here at attach time, not later at the !! in
        // subscribe.
        if (context is DisposableDelegate) {
            disposableDelegate = context
        } else {
            throw IllegalStateException("activity not implement DisposableDelegate")
        }
    }

    private fun subscribe() {
        // Two filters split one stream. Non-data states skip diffing. Data states are mapped
        // through calculateDiff and then through transform with the schedulers factory, and the
        // two branches are merged into one subscriber.
        disposableDelegate!!.addDisposable(
                viewModel.states
                        .filter { !it.isDataState }
                        .observeOn(schedulersFactory.main)
                        .mergeWith(
                                viewModel.states
                                        .filter { it.isDataState }
                                        .map { calculateDiff(it) }
                                        .transform(schedulersFactory)
                        )
                        .subscribe { state ->
                            (activity as? LoadingDelegate)?.showFullScreenLoading(state.isLoading)

                            actionBtnGroup.visibility = if (state.showEditBtn) View.VISIBLE else View.GONE

                            // Runs only for states that carry a diff, so the items and their
                            // matching diff reach the adapter together.
                            state.doIfDataDiff {
                                adapter.updateItems(state.items, state.diff)
                            }

                            state.doIfError { (activity as? ErrorDelegate)?.displayLoadingError(it) }
                        }
        )

        // Clicks and other adapter events go straight back into the view model, which may emit new
        // states into the first subscription.
        disposableDelegate!!.addDisposable(
                adapter.events
                        .observeOn(schedulersFactory.main)
                        .subscribe { viewModel.handleEvent(it) }
        )
    }

    /**
     * Diffs the adapter's current items against the incoming ones, treating null as an empty list.
     * For example, an empty adapter and three new items give three insertions. Moves are not
     * detected, so a reordered item shows up as a removal plus an insertion. The returned state
     * carries only items, diff and showEditBtn from the incoming one.
     */
    private fun calculateDiff(state: TariffViewState): TariffViewState {
        val oldItems = adapter.items ?: emptyList()
        val newItems = state.items ?: emptyList()

        val diffUtils = TariffDiffUtils(
                oldList = oldItems,
                newList =  newItems
        )

        return TariffViewState(items = state.items,
                diff = DiffUtil.calculateDiff(diffUtils, false), showEditBtn = state.showEditBtn)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
