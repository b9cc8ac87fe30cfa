/*
 * Shows tariff categories driven by CategoriesViewModel. createCategoriesFragment puts the type
 * string into the arguments. onCreate takes the view model from the activity's store and builds
 * the adapter. onViewCreated sets up the list and toolbar, subscribes to states on the main
 * scheduler and then sends Init with those arguments. Each state replaces the adapter's items, and
 * onDestroyView drops the subscription.
 */
package com.selmetec.youla.tariff.presentation.screen.categories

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
import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.base.image_loader.api.ImageLoader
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
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.Executor
import javax.inject.Inject

internal fun createCategoriesFragment(type: String): Fragment {
    return CategoriesFragment().apply {
        arguments = Bundle().apply {
            putString("y_extra_key_interactor_type", type)
        }
    }
}

internal class CategoriesFragment : Fragment(), Injectable, Feature {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CategoriesViewModel>

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var workExecutor: Executor

    private val disposables = CompositeDisposable()

    private lateinit var viewModel: CategoriesViewModel

    private lateinit var adapter: CategoriesAdapter

    override fun getFeatureComponents(): List<Class<out FeatureComponent>> =
            listOf(FeatureComponent.TariffComponent::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity's ViewModelStore, so it outlives this fragment
        // and is shared with anything else in the activity that asks for CategoriesViewModel.
        viewModel = ViewModelProvider((activity as FragmentActivity).viewModelStore, viewModelFactory)
                .get(CategoriesViewModel::class.java)
        // The adapter is built once per fragment instance, not once per view, so it survives view
        // recreation. The view model acts as the Consumer<UIEvent> for row events.
        adapter = CategoriesAdapter(viewModel, imageLoader, layoutInflater, workExecutor)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.tariff_fragment_categories, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the subscription but keeps the container usable. That lets onViewCreated
        // add a fresh subscription on recreation, and stops the old one rendering into a dead
        // view.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recycler_view).let { recyclerView ->
            with(recyclerView) {

                adapter = this@CategoriesFragment.adapter

                layoutManager = LinearLayoutManager(context)

                createEdgeEffectFactory(DesignR.color.ui_accent)

                addItemDecoration(
                        DividerItemDecoration.Builder()
                                .setDividerColor(resources.getColor(context, DesignR.color.ui_divider))
                                .setStartPadding(resources.getDimensionPixelOffset(R.dimen.tariff_start_padding_large))
                                .build()
                )
            }
        }

        view.findViewById<Toolbar>(R.id.toolbar_view).also { toolbar ->

            toolbar.setNavigationOnClickListener(this::handleNavigationBack)

            // The toolbar takes only the top inset and the root view only the bottom, so each
            // inset is applied in one place.
            toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
        }

        view.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        // The subscription is made before Init is sent, so states produced in reply to Init reach
        // renderState even if statesFlowable does not replay. observeOn keeps rendering on the
        // main thread.
        disposables += viewModel.statesFlowable
                .observeOn(schedulersFactory.main)
                .subscribe(Consumer(this::renderState))

        // requireArguments throws if the fragment has no arguments, for example if it was not made
        // through createCategoriesFragment. Init is sent on every view creation, so a recreated
        // view sends it again.
        viewModel.accept(BaseUiEvent.Init(requireArguments()))
    }

    private fun renderState(state: CategoriesState) {
        // The whole list is handed over each time, and the async differ works out the changes on
        // workExecutor.
        adapter.setItems(state.items)
    }

    /**
     * The clicked view is ignored; the event carries no data from it.
     */
    private fun handleNavigationBack(navigationView: View) {
        viewModel.accept(BaseUiEvent.NavigationBack())
    }

}
