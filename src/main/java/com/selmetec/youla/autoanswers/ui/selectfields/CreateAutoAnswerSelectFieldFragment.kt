/*
 * Shows a list of fields for an auto answer and connects it to a view model shared through the
 * activity's store. In onCreate it subscribes to service events and view states on the main
 * scheduler. It also forwards its own UI events, merged with the adapter's events, into the view
 * model. onViewCreated binds the list and the apply button, then sends Init with the arguments.
 * Results go back through the activity's fragment manager under the event's request key.
 */
package com.selmetec.youla.autoanswers.ui.selectfields

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.autoanswers.R
import com.selmetec.youla.autoanswers.ui.AutoAnswersServiceEvent
import com.selmetec.youla.autoanswers.ui.AutoAnswersUiEvent
import com.selmetec.youla.autoanswers.ui.selectfields.adapter.CreateAutoAnswerSelectFieldsAdapter
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecoration
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import java.util.concurrent.Executor
import javax.inject.Inject

class CreateAutoAnswerSelectFieldFragment :
    BaseFragment(R.layout.fragment_create_auto_answer_select_fields), Injectable {

    @Inject
    lateinit var workExecutor: Executor
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CreateAutoAnswerSelectFieldsViewModel>
    @Inject
    lateinit var diffConfig: AdapterItemAsyncDiffConfig

    private lateinit var viewModel: CreateAutoAnswerSelectFieldsViewModel
    private lateinit var recyclerView: RecyclerView

    /**
     * The adapter is built on first access, which is the merge in onCreate, so the injected
     * diffConfig and imageLoader are read only at that point.
     */
    private val adapter: CreateAutoAnswerSelectFieldsAdapter by lazy { createAdapter() }

    private fun createAdapter(): CreateAutoAnswerSelectFieldsAdapter {
        return CreateAutoAnswerSelectFieldsAdapter(diffConfig.get(), imageLoader)
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        when (event) {
            is AutoAnswersServiceEvent.SendResult -> {
                // Because the result is set on the activity's fragment manager, a listener
                // registered there for the same requestKey receives event.bundle.
                requireActivity().supportFragmentManager.setFragmentResult(
                    event.requestKey,
                    event.bundle
                )
            }
        }
    }

    private fun handleViewState(state: CreateAutoAnswerSelectFieldsViewState) {
        // Each state with this flag set adds one more divider decoration, and none are removed
        // here.
        if (state.shouldAddItemDecorator) {
            // Dividers start 52dp in when items have left icons, and 16dp in otherwise.
            val startPadding = if (state.haveLeftIcons) 52.getDpToPx() else 16.getDpToPx()
            recyclerView.addItemDecoration(
                DividerItemDecoration.Builder()
                    .setDividerColor(
                        ContextCompat.getColor(
                            requireContext(),
                            com.selmetec.youla.base.design_resources.R.color.ui_divider
                        )
                    )
                    .setStartPadding(startPadding)
                    .build()
            )
        }
        adapter.setItems(state.items)
    }

    /**
     * The clicked view is ignored, and every click sends a new Apply event.
     */
    private fun onApplyClick(view: View) {
        viewModel.accept(AutoAnswersUiEvent.Click.Apply())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using the activity's viewModelStore returns the same instance to any caller that asks
        // that store for this class, so the view model lives beyond this fragment.
        viewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
            .get(CreateAutoAnswerSelectFieldsViewModel::class.java)

        disposables += viewModel.getServiceEvents()
            .observeOn(schedulersFactory.main)
            .subscribe { handleServiceEvent(it) }

        // distinctUntilChanged drops a state equal to the previous one, so a repeated state
        // neither adds another decoration nor resets the items.
        disposables += viewModel.viewStates
            .distinctUntilChanged()
            .observeOn(schedulersFactory.main)
            .subscribe { handleViewState(it) }

        // UI events from the fragment and item events from the adapter share one stream, which the
        // view model consumes directly.
        disposables += uiEvents
            .mergeWith(adapter.events)
            .subscribe(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.list_rw)
        recyclerView.adapter = adapter
        recyclerView.applyInsets(sides = InsetsSides.BOTTOM_ONLY)
        with(view.findViewById<FooterButtonComponent>(R.id.apply_fbc)) {
            button.setOnClickListener { onApplyClick(it) }
        }

        // Arguments from the factory take precedence, and saved state is used only when there are
        // none. An empty bundle keeps Init from ever getting null.
        viewModel.accept(BaseUiEvent.Init(arguments ?: savedInstanceState ?: Bundle.EMPTY))
    }
}

// The bundle is stored under the simple name of its class
fun getCreateAutoAnswerSelectFieldFragment(
    requestKey: String,
    resultKey: String,
    items: List<CreateAutoAnswerSelectFieldsBundle.Item>,
    itemsSelected: Set<Int>
): BaseFragment {
    // Arguments are attached before the fragment is shown, so onViewCreated finds them and passes
    // them on in Init.
    return CreateAutoAnswerSelectFieldFragment().apply {
        arguments = Bundle().apply {
            putParcelable(
                CreateAutoAnswerSelectFieldsBundle::class.simpleName,
                CreateAutoAnswerSelectFieldsBundle(requestKey, resultKey, items, itemsSelected)
            )
        }
    }
}
