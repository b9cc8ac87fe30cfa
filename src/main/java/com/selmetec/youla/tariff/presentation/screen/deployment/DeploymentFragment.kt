/*
 * Shows the deployment screen as a toolbar over a recycler list, both drawn from the states of
 * DeploymentViewModel. onCreate gets the view model from the activity's store and builds the
 * adapter. onViewCreated then sets up the list and toolbar, subscribes to statesFlowable on the
 * main scheduler and only then calls init with the fragment arguments. Each state sets the toolbar
 * title and hands the items to the adapter, and onDestroyView drops the subscription.
 * createDeploymentFragment builds the fragment with the two string arguments that init receives.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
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
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.Executor
import javax.inject.Inject

class DeploymentFragment : Fragment(), Injectable, Feature {
    /**
     * These lateinit fields must be injected before onCreate reads them, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory<DeploymentViewModel>
    @Inject lateinit var workExecutor: Executor
    @Inject lateinit var schedulersFactory: SchedulersFactory
    private lateinit var viewModel: DeploymentViewModel
    /**
     * The fragment calls clear instead of dispose, so the same container can take new
     * subscriptions when the view is created again.
     */
    private val disposables = CompositeDisposable()
    private lateinit var adapter: DeploymentAdapter

    override fun getFeatureComponents(): List<Class<out FeatureComponent>>
            = listOf(FeatureComponent.TariffComponent::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment uses the activity's viewModelStore, so the view model outlives this
        // fragment and is shared with anything else that asks the same activity's store for
        // DeploymentViewModel.
        viewModel = ViewModelProvider((activity as FragmentActivity).viewModelStore, viewModelFactory)
            .get(DeploymentViewModel::class.java)
        adapter = DeploymentAdapter(viewModel, layoutInflater, workExecutor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.tariff_fragment_deployment, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Setup rv
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            // The qualified this is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@DeploymentFragment.adapter
            layoutManager = LinearLayoutManager(context)
            createEdgeEffectFactory(com.selmetec.youla.base.design_resources.R.color.ui_accent)
            val padding = resources.getDimensionPixelOffset(R.dimen.tariff_default_padding)
            addItemDecoration(
                DividerItemDecoration.Builder()
                    .setDividerColor(resources.getColor(context, com.selmetec.youla.base.design_resources.R.color.ui_divider))
                    .setStartPadding(padding, resources.getColor(context, com.selmetec.youla.base.design_resources.R.color.ui_foreground))
                    .setStartPositionOffset(1)
                    .build()
            )
        }
        //Setup toolbar
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar_view).apply {
            setNavigationOnClickListener { navigateBack() }
        }

        toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
        view.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        //Subscribe to state
        disposables += viewModel.statesFlowable
            .observeOn(schedulersFactory.main)
            .subscribe {
                renderState(toolbar, it)
            }

        //Send args
        viewModel.init(requireArguments())
    }

    /**
     * This runs once per emitted state. The adapter diffs the new items against the current list
     * instead of rebinding all of them.
     */
    private fun renderState(
        toolbar: Toolbar,
        state: DeploymentState
    ) {
        toolbar.title = state.title
        adapter.setItems(state.items)
    }

    /**
     * Back navigation is sent to the view model as an event, and the fragment does not pop itself.
     */
    private fun navigateBack() {
        viewModel.accept(BaseUiEvent.NavigationBack())
    }
}

/**
 * Stores type and alias under the two keys in the bundle that onViewCreated passes to init.
 */
fun createDeploymentFragment(
    type: String,
    alias: String
): Fragment {
    return DeploymentFragment().apply {
        arguments = Bundle().apply {
            putString("y_extra_key_interactor_type", type)
            putString("y_extra_key_alias", alias)
        }
    }
}
