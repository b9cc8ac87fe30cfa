/*
 * Screen that shows the deployment amount list with an action button and reports user actions back
 * to its ViewModel. The fragment reads the alias argument and starts the ViewModel in onCreate.
 * Once the view exists it subscribes to the ViewModel's state stream and rebuilds the list,
 * button, title, bottom view and padding from each state. Clicks go back to the same ViewModel as
 * UI events, and the ViewModel also takes item events through the adapter.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment_amount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.createEdgeEffectFactory
import com.selmetec.youla.base.utils.ktx.getColor
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecoration
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.payments.TariffFeature
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.events.BaseUiEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class DeploymentAmountFragment : Fragment(), Injectable, TariffFeature {

    @Inject lateinit var schedulersFactory: SchedulersFactory
    @Inject lateinit var viewModelFactory: ViewModelFactory<DeploymentAmountViewModel>

    private lateinit var viewModel: DeploymentAmountViewModel
    private lateinit var adapter: DeploymentAmountAdapter

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The ViewModel comes from the activity's store, not the fragment's, so it outlives this
        // fragment and is shared with anything else in the activity that asks for the same class.
        viewModel = ViewModelProvider(
            (activity as FragmentActivity).viewModelStore,
            viewModelFactory
        )
            .get(DeploymentAmountViewModel::class.java)

        // The !! throws if the fragment was created without a "key_alias" string, so it must be
        // built through createDeploymentAmountFragment or given that argument some other way.
        viewModel.init(arguments?.getString("key_alias")!!)

        // The ViewModel is passed as the consumer, so events from list rows reach it just like the
        // fragment's own click events.
        adapter = DeploymentAmountAdapter(consumer = viewModel, layoutInflater = layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tariff_fragment_deployment_amount, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the state subscription that holds this view's widgets but leaves the
        // container usable, so the next onViewCreated can add a new subscription to it.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionButton: ButtonComponent = view.findViewById(R.id.action_btn)

        val textInfo: TextComponent = view.findViewById(R.id.tariff_info_tc)

        val bottomView: View = view.findViewById(R.id.bottom_view)
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
        val toolbarView: Toolbar = view.findViewById(R.id.toolbar_view)

        actionButton.setOnClickListener(::onPayClick)
        textInfo.setOnClickListener(::onInfoClick)

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.createEdgeEffectFactory(colorId = com.selmetec.youla.base.design_resources.R.color.ui_accent)
        val padding =
            recyclerView.resources.getDimensionPixelOffset(R.dimen.tariff_default_padding)

        val dividerColor = recyclerView.resources.getColor(
            recyclerView.context,
            com.selmetec.youla.base.design_resources.R.color.ui_divider
        )

        val backgroundColor = recyclerView.resources.getColor(
            recyclerView.context,
            com.selmetec.youla.base.design_resources.R.color.ui_foreground
        )
        // Dividers use the ui_divider colour, and their start padding is filled with the
        // ui_foreground colour so the inset matches the row background.
        val itemDecoration = DividerItemDecoration.Builder()
            .setDividerColor(dividerColor)
            .setEndPositionOffset(1)
            .setStartPadding(padding, backgroundColor)
            .setStartPositionOffset(1)
            .build()

        recyclerView.addItemDecoration(itemDecoration)

        toolbarView.setNavigationOnClickListener(::onNavigateBackClick)

        toolbarView.applyInsets(sides = InsetsSides.TOP_ONLY)
        view.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        // Every emitted state rebinds the whole screen, and observeOn moves this work to the main
        // thread because it touches views.
        disposables += viewModel.statesFlowable
            .observeOn(schedulersFactory.main)
            .subscribe { state: DeploymentAmountState ->
                adapter.setItems(state.items)
                // The whole list is redrawn on each state rather than diffed, so any state change
                // refreshes every row.
                adapter.notifyDataSetChanged()
                actionButton.setComponentButtonStyle(state.button.style)
                actionButton.updateText(state.button.title)

                // The button is set visible whenever a state arrives, whatever that state holds.
                actionButton.isVisible = true

                toolbarView.title = state.title

                bottomView.isVisible = state.bottomViewVisibility

                // Only the bottom padding comes from the state, and the current left, top and
                // right padding are kept.
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    recyclerView.paddingTop,
                    recyclerView.paddingRight,
                    state.listPadding
                )
            }
    }

    private fun onPayClick(view: View) {
        viewModel.accept(DeploymentAmountUiEvent.Pay())
    }

    private fun onInfoClick(view: View) {
        viewModel.accept(DeploymentAmountUiEvent.ItemClick.Info())
    }

    private fun onNavigateBackClick(view: View) {
        viewModel.accept(BaseUiEvent.NavigationBack())
    }
}
