/*
 * Shows a searchable geo list. It sends search text, back navigation and an Init event carrying
 * its arguments to a GeoViewModel scoped to the host activity, and loads the items of each emitted
 * state into GeoAdapter. The view model and adapter live as long as the fragment, while the
 * subscriptions last only as long as its view.
 */
package com.selmetec.youla.tariff.presentation.screen.geo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.createEdgeEffectFactory
import com.selmetec.youla.base.utils.ktx.getColor
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecoration
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.Feature
import com.selmetec.youla.di.feature.FeatureComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.utils.ktx.afterTextChangeEvents
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GeoFragment : Fragment(), Injectable, Feature {

    override fun getFeatureComponents(): List<Class<out FeatureComponent>> =
            listOf(FeatureComponent.TariffComponent::class.java)

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<GeoViewModel>

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var workExecutor: Executor

    /**
     * Holds the subscriptions made in onViewCreated.
     */
    private val disposables = CompositeDisposable()

    private lateinit var viewModel: GeoViewModel
    private lateinit var adapter: GeoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the activity's ViewModelStore, so this GeoViewModel instance is shared with other
        // users of that store and outlives this fragment. The fragment must be attached when this
        // runs.
        viewModel = ViewModelProvider((activity as FragmentActivity).viewModelStore, viewModelFactory)
            .get(GeoViewModel::class.java)
        // The view model is also the adapter's event consumer, so row events go through the same
        // accept as the toolbar and search events.
        adapter = GeoAdapter(viewModel, layoutInflater, workExecutor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.tariff_fragment_geo, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the current subscriptions but leaves the container usable for the next
        // onViewCreated; dispose would make later additions be disposed at once.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        val searchEditText = view.findViewById<EditText>(R.id.search_et)

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.createEdgeEffectFactory(com.selmetec.youla.base.design_resources.R.color.ui_accent)
        recyclerView.addItemDecoration(
            DividerItemDecoration.Builder()
                .setDividerColor(
                    recyclerView.resources.getColor(
                        recyclerView.context,
                        com.selmetec.youla.base.design_resources.R.color.ui_divider
                    )
                )
                .setStartPadding(
                    recyclerView.resources.getDimensionPixelOffset(
                        R.dimen.tariff_default_padding
                    )
                ).build()
        )

        view.findViewById<Toolbar>(R.id.toolbar_view).setNavigationOnClickListener {
            viewModel.accept(BaseUiEvent.NavigationBack())
        }

        view.findViewById<View>(R.id.app_bar).apply {
            // Only the app bar takes the top inset, while the root view below takes the bottom
            // one.
            applyInsets(sides = InsetsSides.TOP_ONLY)
        }

        // The bottom padding covers the system bars, the display cutout and the keyboard, so the
        // end of the list stays above the IME.
        view.applyInsets(
            type = WindowInsetsCompat.Type.systemBars()
                .or(WindowInsetsCompat.Type.displayCutout())
                .or(WindowInsetsCompat.Type.ime()),
            sides = InsetsSides.BOTTOM_ONLY
        )

        // A text event is passed on only after 100 ms with no newer event; typing three letters
        // quickly sends just the last change.
        disposables += searchEditText
            .afterTextChangeEvents()
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(schedulersFactory.main)
            .subscribe {
                viewModel.accept(it)
            }
        disposables += viewModel.getStatesFlowable()
            .observeOn(schedulersFactory.main)
            .subscribe {
                // Each state replaces the adapter's whole list, and the diff runs on workExecutor.
                adapter.setItems(it.items)
            }
        // Init is sent last, after both subscriptions exist, so states produced in response reach
        // the adapter. requireArguments throws if no arguments were set.
        viewModel.accept(BaseUiEvent.Init(requireArguments()))
    }
}
